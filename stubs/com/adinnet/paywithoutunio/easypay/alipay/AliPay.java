// Stand-in for the easypay library's Alipay payment (com.adinnet.paywithoutunio.easypay, outside
// code not served here): no Alipay service is reachable, so a payment is never made and pay()
// answers cancel() on the main looper. Only a test may switch it to answer success().
package com.adinnet.paywithoutunio.easypay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adinnet.paywithoutunio.easypay.callback.IPayCallback;

public class AliPay {

    private static boolean testResultPaid;

    /**
     * For tests only: true makes every later payment answer success(); false (the default) makes
     * it answer cancel().
     */
    public static void setTestResultPaid(boolean paid) {
        testResultPaid = paid;
    }

    public void pay(Activity activity, AlipayInfoImpli payInfo, final IPayCallback callback) {
        if (callback == null) {
            return;
        }
        final boolean paid = testResultPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                callback.success();
            } else {
                callback.cancel();
            }
        });
    }
}

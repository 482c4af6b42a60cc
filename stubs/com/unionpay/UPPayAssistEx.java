// Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx, outside code not served
// here): no UnionPay service is reachable, so a payment is never made. startPay hands the calling
// activity, on the main looper, the result Intent the plugin would return: extra
// pay_result=cancel. Only a test may switch it to answer pay_result=success.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {

    private static final String TAG = "UPPayAssistEx";
    /** The request code the plugin starts its payment screen with. */
    private static final int REQUEST_CODE = 10;

    private static boolean testResultPaid;

    private UPPayAssistEx() {
    }

    /**
     * For tests only: true makes every later payment answer pay_result=success; false (the
     * default) makes it answer pay_result=cancel.
     */
    public static void setTestResultPaid(boolean paid) {
        testResultPaid = paid;
    }

    /**
     * Returns 0 (plugin present); the result arrives in the activity's onActivityResult.
     */
    public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        final boolean paid = testResultPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            data.putExtra("pay_result", paid ? "success" : "cancel");
            deliverResult(activity, paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        });
        // Always 0, and tn and mode go unused; UnionPay's plugin returns a nonzero code when it
        // cannot start.
        return 0;
    }

    /**
     * There is no payment screen to return from, so the result is handed to the activity's own
     * onActivityResult as the framework would.
     */
    private static void deliverResult(Activity activity, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE, resultCode, data);
        } catch (InvocationTargetException e) {
            // A failure inside the activity's own handler is the activity's, so it goes on up.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot deliver the pay result", e);
        }
    }
}

/*
 * Shows the launch screen and, on a first launch, a consent dialog whose agreement and privacy
 * links open ProtocolCommonAct. Agreeing records a flag and continues, while cancel or the delete
 * button finishes the activity. After consent, or straight away on later launches, toHome waits
 * one second and then opens the tab home screen. onDestroy unsubscribes the pending timer.
 */
package com.cyreto.compass.carbuy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.common.ProtocolCommonAct;
import com.cyreto.compass.carbuy.utils.userprivacy.DialogUtil;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashAct extends BaseAppActivity {
    private Subscription toHomeTimer;

    @Override
    protected int[] getLayoutResource() {
        // Sets fullscreen on the window as a side effect of supplying the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏模式
        return new int[]{R.layout.act_splash};
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        // 被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The "isNotFirst" flag stays false until the user taps the positive button, so declining
        // shows the dialog again on the next launch.
        if (!DataManager.getInstance(activity).readBooleanTempData("isNotFirst")) {
            new UIAlertDialog(activity).builder().setTextStyle()
                    .setMsg(DialogUtil.getText(activity, (view, o) -> {
                        // The link callback receives the tapped label, and any label other than
                        // the user agreement opens the privacy policy.
                        if ("用户协议".equals(o)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "用户协议");
                            gotoActivity(ProtocolCommonAct.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "隐私政策");
                            gotoActivity(ProtocolCommonAct.class, bundle);
                        }
                    }))
                    .setNegativeButton("取消", view -> {
                        finish();
                    })
                    .setPositiveButton("同意", view -> {
                        DataManager.getInstance(SplashAct.this).saveBooleanTempData("isNotFirst", true);
                        toHome();
                    })
                    .setDeleteButton(view -> {
                        finish();
                    })
                    .show();
        } else {
            toHome();
        }

    }

    private void toHome() {
        // Observable.timer emits once after one second and completes. doOnCompleted then navigates
        // on the main thread and finishes the splash, so pressing back does not return to it.
        toHomeTimer = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    gotoActivity(TabHomeActivity.class);
                    finish();
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the timer if the activity is destroyed within that second, so no
        // navigation starts from a dead activity.
        if (toHomeTimer != null) {
            toHomeTimer.unsubscribe();
        }
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }
}

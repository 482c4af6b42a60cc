// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 line; outside code not served
// here): answers from the real permission state (ContextCompat.checkSelfPermission) and shows no
// dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true once if every permission is granted, otherwise false. The state is read when the
     * Observable is subscribed.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> Observable.just(allGranted(permissions)));
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            // Ungranted gives false without asking; RxPermissions shows the system dialog.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

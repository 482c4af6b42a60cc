/*
 * Tells whether a given app is installed by asking the package manager for its package info and
 * reading a not-found error as false.
 */
package com.cyreto.compass.carbuy.ui;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether the pay apps are installed, asking the package manager.
 */
public class PayAppUtil {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

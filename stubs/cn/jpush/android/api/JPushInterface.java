// Stand-in for JPush (cn.jpush.android.api.JPushInterface, outside code not served here): no push
// service is reachable, so it only keeps the settings and the alias it is given.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init");
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        // Set at once here, while JPush sets an alias asynchronously and reports the result to a
        // receiver.
        alias = newAlias;
        if (debugMode) {
            Log.d(TAG, "setAlias sequence=" + sequence + " alias=" + newAlias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        if (debugMode) {
            Log.d(TAG, "deleteAlias sequence=" + sequence);
        }
    }

    /**
     * The alias kept from the last setAlias, or null after deleteAlias (or before any).
     */
    public static String getCurrentAlias() {
        return alias;
    }
}

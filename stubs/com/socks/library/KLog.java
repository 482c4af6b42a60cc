// Stand-in for KLog (com.socks.library, outside code not served here): writes log lines through
// android.util.Log, tagged with the calling class's simple name.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    /**
     * The caller sits two frames above this method: callerTag ← e ← caller.
     */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "KLog";
        }
        String className = stack[2].getClassName();
        int dot = className.lastIndexOf('.');
        return dot >= 0 ? className.substring(dot + 1) : className;
    }
}

// Stand-in for Bugtags (com.bugtags.library, outside code not served here): no crash-report
// service is reachable, so start does nothing.
package com.bugtags.library;

import android.app.Application;

public final class Bugtags {

    private Bugtags() {
    }

    public static void start(String appKey, Application application, int invocationEvent, BugtagsOptions options) {
    }
}

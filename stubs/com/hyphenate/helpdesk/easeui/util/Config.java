// Stand-in for the Hyphenate customer-service EaseUI kit (com.hyphenate.helpdesk.easeui, outside
// code not served here): the Intent extra keys IntentBuilder writes and the chat screen reads.
package com.hyphenate.helpdesk.easeui.util;

public final class Config {

    /** String: the service IM number (also the conversation id). */
    public static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    /** Serializable VisitorInfo. */
    public static final String EXTRA_VISITOR_INFO = "visitor_info";
    /** Serializable QueueIdentityInfo. */
    public static final String EXTRA_QUEUE_INFO = "queue_info";
    /** String: the title of the chat screen. */
    public static final String EXTRA_TITLE_NAME = "title_name";
    /** boolean: whether user nicks are shown. */
    public static final String EXTRA_SHOW_NICK = "show_nick";
    /** Bundle: the caller's own extras. */
    public static final String EXTRA_BUNDLE = "bundle";

    private Config() {
    }
}

// Stand-in for the Hyphenate customer-service EaseUI kit (com.hyphenate.helpdesk.easeui, outside
// code not served here): builds the Intent that opens the chat screen, carrying the given values
// under the Config extra keys. Without setTargetClass it names the app's own
// com.cyreto.compass.carbuy.ui.huanxin.ChatActivity in the context's package.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private static final String DEFAULT_CHAT_ACTIVITY = "com.cyreto.compass.carbuy.ui.huanxin.ChatActivity";

    private final Context context;
    private Class<?> targetClass;
    private VisitorInfo visitorInfo;
    private String serviceIMNumber;
    private QueueIdentityInfo queueIdentityInfo;
    private String titleName;
    private boolean showUserNick;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo queueIdentityInfo) {
        this.queueIdentityInfo = queueIdentityInfo;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent();
        // Falls back to a class of the calling app, unlike the EaseUI kit, whose default target is
        // its own chat screen.
        String className = targetClass != null ? targetClass.getName() : DEFAULT_CHAT_ACTIVITY;
        intent.setClassName(context.getPackageName(), className);
        intent.putExtra(Config.EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        intent.putExtra(Config.EXTRA_VISITOR_INFO, visitorInfo);
        intent.putExtra(Config.EXTRA_QUEUE_INFO, queueIdentityInfo);
        intent.putExtra(Config.EXTRA_TITLE_NAME, titleName);
        intent.putExtra(Config.EXTRA_SHOW_NICK, showUserNick);
        if (bundle != null) {
            intent.putExtra(Config.EXTRA_BUNDLE, bundle);
        }
        return intent;
    }
}

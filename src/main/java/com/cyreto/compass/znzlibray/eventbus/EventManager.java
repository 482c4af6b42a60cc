package com.cyreto.compass.znzlibray.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration helper over the default EventBus; events themselves are posted to
 * EventBus.getDefault() directly.
 */
public class EventManager {

    /**
     * EventBus throws when a subscriber is registered twice, so an already registered one is
     * skipped here.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Does nothing when the subscriber is not registered.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}

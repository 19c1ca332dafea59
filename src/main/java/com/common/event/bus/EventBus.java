package com.common.event.bus;

import com.hwangjr.rxbus.RxBus;

/**
 * The app's event bus, on RxBus: objects register their @Subscribe methods and receive what is posted.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        RxBus.get().register(subscriber);
    }

    public void unregister(Object subscriber) {
        RxBus.get().unregister(subscriber);
    }

    public void post(Object event) {
        RxBus.get().post(event);
    }
}

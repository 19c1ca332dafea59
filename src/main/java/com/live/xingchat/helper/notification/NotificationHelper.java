/*
 * Cancels the app's notification with the given id through the system NotificationManager, reached
 * from the application context.
 */
package com.live.xingchat.helper.notification;

import android.app.NotificationManager;

import com.ixnetor.common.base.BaseApplication;

public class NotificationHelper {
    public static void removeNotifycation(int id) {
        BaseApplication.getAppContext().getSystemService(NotificationManager.class).cancel(id);
    }
}

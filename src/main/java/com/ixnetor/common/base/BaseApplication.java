/*
 * Keeps the application context in a static field that is set in onCreate, so getAppContext
 * returns null before then; commonHandler posts to the main thread.
 */
package com.ixnetor.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {
    public static Handler commonHandler = new Handler(Looper.getMainLooper());
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }
}

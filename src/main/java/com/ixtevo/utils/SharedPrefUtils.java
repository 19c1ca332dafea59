/*
 * Reads and writes long values in one private preferences file through the application context. A
 * missing key reads as 0, and writes are saved to disk asynchronously by apply.
 */
package com.ixtevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.base.BaseApplication;

/** The app's shared preferences file. */
public class SharedPrefUtils {
    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("yz_shared", Context.MODE_PRIVATE);
    }

    public static long readLong(String key) {
        return prefs().getLong(key, 0);
    }

    public static void write(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}

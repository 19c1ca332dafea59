/*
 * Each id gets its own private preferences file, so id 7 reads and writes "yz_7". A missing key
 * reads as 0, and write applies asynchronously.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** Longs in a preferences file named from the id. */
public class YzSharedPreferenceHelper {
    private final SharedPreferences preferences;

    public YzSharedPreferenceHelper(int id, Context context) {
        preferences = context.getSharedPreferences("yz_" + id, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void write(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}

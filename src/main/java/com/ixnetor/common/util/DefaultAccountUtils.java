/*
 * Stores country code, country name and phone as separate strings in the "default_account" file.
 * Each setter writes only its own key and applies it asynchronously, so the three values can be
 * set independently. Every call needs the application context that is set in the application's
 * onCreate.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.base.BaseApplication;

/** The last phone account used, in preferences; null until set. */
public class DefaultAccountUtils {
    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("default_account", Context.MODE_PRIVATE);
    }

    private static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getDefaultCountryCode() {
        return prefs().getString("country_code", null);
    }

    public static void setDefaultCountryCode(String code) {
        set("country_code", code);
    }

    public static String getDefaultCountryName() {
        return prefs().getString("country_name", null);
    }

    public static void setDefaultCountryName(String name) {
        set("country_name", name);
    }

    public static String getDefaultPhone() {
        return prefs().getString("phone", null);
    }

    public static void setDefaultPhone(String phone) {
        set("phone", phone);
    }
}

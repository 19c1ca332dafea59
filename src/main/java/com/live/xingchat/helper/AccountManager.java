/*
 * Keeps the uid and token in the preferences file "account" and in the fields of one shared
 * instance. initLogin copies the stored pair into the fields, and the getters return those copies,
 * which are null until initLogin has run.
 */
package com.live.xingchat.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.base.BaseApplication;

/**
 * The logged-in account (uid and token), kept in preferences.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private String uid;
    private String token;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Loads the saved account; true if there is one.
     */
    public boolean initLogin() {
        uid = preferences().getString("uid", null);
        token = preferences().getString("token", null);
        return uid != null;
    }

    /**
     * Writes in the background through apply and leaves the fields alone, so getUid shows the new
     * value only after the next initLogin.
     */
    public void save(String uid, String token) {
        preferences().edit().putString("uid", uid).putString("token", token).apply();
    }

    /**
     * Removes every key, so a later initLogin returns false.
     */
    public void clear() {
        preferences().edit().clear().apply();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}

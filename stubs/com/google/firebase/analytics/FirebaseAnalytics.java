/*
 * Stand-in for Firebase Analytics (not on the registries reached here): keeps the last parameters
 * logged per event name instead of sending them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {
    public static final Map<String, Bundle> logged = new HashMap<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        logged.put(name, params);
    }
}

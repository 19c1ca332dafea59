/*
 * Stand-in for the push SDK's PushManager (not served by any registry): initialize assigns this
 * device a client id and keeps it; getClientid gives it, null before initialize and while the
 * user refuses the privacy policy.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private boolean consent = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public void setPrivacyPolicyStrategy(Context context, boolean granted) {
        consent = granted;
    }

    public String getClientid(Context context) {
        return consent ? clientId : null;
    }
}

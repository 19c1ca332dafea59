/*
 * Logs a Firebase Analytics event named enter_room_first_chat, with the user id and room id as
 * string parameters.
 */
package com.live.xingchat.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FALogEvenHelper {
    public static void logEnterRoomFirstChatEvent(Context context, String uid, String roomId) {
        Bundle params = new Bundle();
        params.putString("uid", uid);
        params.putString("room_id", roomId);
        FirebaseAnalytics.getInstance(context).logEvent("enter_room_first_chat", params);
    }
}

/*
 * Fetches the gift list from /gift/list unless the last successful fetch, whose time is kept in
 * shared preferences, is at most a day old. getGifts returns the list held in memory, which is
 * null in a process where no download has succeeded.
 */
package com.live.xingchat.helper;

import com.google.gson.JsonArray;
import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.SharedPrefUtils;

/** Downloads the gift list at most once a day. */
public class GiftDownLoadTimeUtils {
    private static final GiftDownLoadTimeUtils INSTANCE = new GiftDownLoadTimeUtils();
    private static final String KEY = "lastDownloadGiftTime";
    private JsonArray gifts;

    static class Resp extends BaseBean {
        JsonArray gifts;
    }

    public static GiftDownLoadTimeUtils instance() {
        return INSTANCE;
    }

    public JsonArray getGifts() {
        return gifts;
    }

    public void checkNeedToDownLoadGift() {
        // The limit is 86,400,000 ms. A time stored 23 hours ago returns here, and one stored 25
        // hours ago goes on to the request.
        if (System.currentTimeMillis() - SharedPrefUtils.readLong(KEY) <= 24 * 60 * 60 * 1000L) {
            return;
        }
        HttpRequest.post("/gift/list", Resp.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<Resp>() {
            @Override
            public void onSuccess(Resp resp) {
                // Only a reply the server marks successful stores the list and the time, so after
                // a failure the next call tries again.
                if (resp.httpRequestSuccess()) {
                    gifts = resp.gifts;
                    SharedPrefUtils.write(KEY, System.currentTimeMillis());
                }
            }
        });
    }
}

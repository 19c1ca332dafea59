/*
 * Fetches the broadcast text from /config/broadcast on every call, with no time check of its own,
 * and keeps the content and its arrival time in one shared instance. The time is also written to
 * shared preferences under its own key, which getLastTime does not read.
 */
package com.live.xingchat.helper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.SharedPrefUtils;

/** Keeps the loop broadcast text and when it was fetched. */
public class LoopBroadcastHelper {
    private static final LoopBroadcastHelper INSTANCE = new LoopBroadcastHelper();
    private long lastTime;
    private String content;

    static class Resp extends BaseBean {
        String content;
    }

    public static LoopBroadcastHelper getInstance() {
        return INSTANCE;
    }

    /** Time of the last fetch in this process, 0 when none. */
    public long getLastTime() {
        return lastTime;
    }

    public String getContent() {
        return content;
    }

    public void getLoopBroadcast() {
        HttpRequest.post("/config/broadcast", Resp.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<Resp>() {
            @Override
            public void onSuccess(Resp resp) {
                // The content and the time change together, and a reply the server does not mark
                // successful leaves both as they were.
                if (resp.httpRequestSuccess()) {
                    content = resp.content;
                    lastTime = System.currentTimeMillis();
                    SharedPrefUtils.write("lastgetBroadcastTime", lastTime);
                }
            }
        });
    }
}

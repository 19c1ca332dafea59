/*
 * Returns the POST to /config/content, which takes no parameters, as an ObservableWrapper typed to
 * RespCommonContentConfig for the caller to subscribe to.
 */
package com.live.xingchat.helper;

import com.ixtevo.entity.hotdata.entity.RespCommonContentConfig;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.rx.ObservableWrapper;

public class SyncInfoUtils {
    public static ObservableWrapper<RespCommonContentConfig> getCommonContentConfig() {
        return HttpRequest.post("/config/content", RespCommonContentConfig.class);
    }
}

/*
 * Builds two push POST requests: the cid goes to /push/cid, and a push type with an event type
 * goes to /push/log. Each reply is read as a plain BaseBean and returned for the caller to
 * subscribe to.
 */
package com.live.xingchat.net;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.rx.ObservableWrapper;

public class HttpUtils {
    public static ObservableWrapper<BaseBean> requestSendGeTuiCid(String cid) {
        return HttpRequest.post("/push/cid", BaseBean.class, "cid", cid);
    }

    public static ObservableWrapper<BaseBean> requestSendGetuiFCMLog(int pushType, int eventType) {
        return HttpRequest.post("/push/log", BaseBean.class, "pushType", pushType, "eventType", eventType);
    }
}

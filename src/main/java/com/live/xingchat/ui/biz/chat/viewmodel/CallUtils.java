/*
 * Sends a command number to another user through /chat/cmd at once. The reply goes to a default
 * NetRxCallback, and nothing is returned to the caller.
 */
package com.live.xingchat.ui.biz.chat.viewmodel;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.rx.NetRxCallback;

public class CallUtils {
    public static void sendCmdMessage(int cmd, String uid) {
        HttpRequest.post("/chat/cmd", BaseBean.class, "cmd", cmd, "toUid", uid).subscribeUiHttpRequest(new NetRxCallback<>());
    }
}

/*
 * Checks the push client ID upload, the sample topic-push JSON, how HTTP results reach the Rx
 * callback, and log records arriving at the test server. Each test drives app-level helpers
 * directly and then reads what the server recorded for a path. Requests finish asynchronously, so
 * the tests wait with waitFor.
 */
package com.ixnetor.community.pakage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.ixnetor.common.base.BaseApplication;
import com.ixtevo.analytics.YzLogReporter;
import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.NetRxCallback;
import com.live.xingchat.AppTestBase;
import com.live.xingchat.YzApplication;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.helper.YzConfig;
import com.live.xingchat.net.HttpUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetworkTest extends AppTestBase {
    @Test
    public void launchWhenLoggedInSendsTheClientIdForTheUser() throws Exception {
        login("13800000001");
        ((YzApplication) BaseApplication.getAppContext()).onCreate();
        waitFor(() -> server.last("/push/cid") != null);
        assertEquals(PushManager.getInstance().getClientid(null), server.last("/push/cid").get("cid"));
        assertEquals("10001", server.last("/push/cid").get("uid"));
    }

    @Test
    public void refusedPrivacyPolicyLeavesNoClientIdToSend() throws Exception {
        login("13800000001");
        GeTuiHelper.INSTANCE.initializeGeTuiService();
        // With the privacy policy refused, the upload still happens but carries no cid; accepting
        // the policy again makes the next upload carry one.
        GeTuiHelper.INSTANCE.setPrivacyPolicyStrategy(BaseApplication.getAppContext(), false);
        GeTuiHelper.INSTANCE.requestSendGeTuiCid();
        waitFor(() -> server.count("/push/cid") == 1);
        assertNull(server.last("/push/cid").get("cid"));
        GeTuiHelper.INSTANCE.setPrivacyPolicyStrategy(BaseApplication.getAppContext(), true);
        GeTuiHelper.INSTANCE.requestSendGeTuiCid();
        waitFor(() -> server.count("/push/cid") == 2);
        assertNotNull(server.last("/push/cid").get("cid"));
    }

    @Test
    public void tempBeanIsTheJsonOfATopicPush() {
        JsonObject bean = JsonParser.parseString(GeTuiHelper.INSTANCE.getTempBean()).getAsJsonObject();
        JsonObject data = bean.getAsJsonObject("data");
        assertEquals(4, bean.get("type").getAsInt());
        assertEquals("129604", data.get("userId").getAsString());
        assertEquals("76214129604", data.get("topicId").getAsString());
        assertEquals("79444", data.get("commentId").getAsString());
    }

    @Test
    public void failureCodeReachesOnSuccessAndADownServerOnFailed() {
        // A stale token makes the server answer with code -100. The callback still gets onSuccess
        // with that code, and the app marks the user offline.
        AccountManager.getInstance().save("10001", "stale-token");
        List<Object> results = new ArrayList<>();
        NetRxCallback<BaseBean> callback = new NetRxCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                results.add(bean.code);
            }

            @Override
            public void onFailed(Throwable throwable) {
                results.add(throwable);
            }
        };
        HttpUtils.requestSendGeTuiCid("cid").subscribeUiHttpRequest(callback);
        waitFor(() -> results.size() == 1);
        assertEquals(-100, results.get(0));
        assertTrue(YzConfig.INSTANCE.getUserOffline());
        // With the server stopped the request cannot connect, so the same callback now gets
        // onFailed with the throwable.
        server.stop();
        HttpUtils.requestSendGetuiFCMLog(3, 1).subscribeUiHttpRequest(callback);
        waitFor(() -> results.size() == 2);
        assertTrue(results.get(1) instanceof Throwable);
    }

    @Test
    public void logRecordsReachTheServer() {
        // The four arguments land in order in the key, msg, code and extra fields of the log
        // record.
        YzLogReporter.INSTANCE.logNormal("4-3", "busy", "-5", "138");
        waitFor(() -> server.last("/log") != null);
        Map<String, String> log = server.last("/log");
        assertEquals("4-3 busy -5 138", log.get("key") + " " + log.get("msg") + " " + log.get("code") + " " + log.get("extra"));
        // The timed variant sends the key, the duration as time and the extra JSON; the two null
        // arguments are not checked.
        YzLogReporter.INSTANCE.logNormalTime("0_1", null, null, 60000L, "{}");
        waitFor(() -> server.count("/log") == 2);
        assertEquals("0_1 60000 {}", server.last("/log").get("key") + " " + server.last("/log").get("time") + " " + server.last("/log").get("extra"));
    }
}

/*
 * Checks that RoomMulticontentHelper picks the content for the device language and falls back to
 * the given default "d". Also checks that SimpleWebViewListener's callbacks do nothing unless
 * overridden.
 */
package com.live.xingchat.util;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.callback.*;
import com.ixtevo.entity.live.MultiContentsBean;
import com.ixtevo.entity.webview.*;
import com.live.xingchat.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

public class RoomMulticontentHelperTest extends AppTestBase {
    private static String pick(List<MultiContentsBean> list) {
        return RoomMulticontentHelper.INSTANCE.getContentByLanguage(list, "d");
    }

    @Test
    public void picksFirstEntryOfDeviceLanguage() {
        List<MultiContentsBean> list = Arrays.asList(new MultiContentsBean(1, "hi"), new MultiContentsBean(4, "ja"), new MultiContentsBean(4, "ja2"));
        RuntimeEnvironment.setQualifiers("ja");
        // Under "ja" the earlier of the two 4-entries wins. Under "th" the full list gives "hi",
        // while the two 4-entries alone give an empty string rather than "d", which only a null or
        // empty list yields.
        assertEquals("ja", pick(list));
        RuntimeEnvironment.setQualifiers("th");
        assertEquals("hi", pick(list));
        assertEquals("", pick(list.subList(1, 3)));
        assertEquals("d", pick(null));
        assertEquals("d", pick(Collections.emptyList()));
    }

    @Test
    public void webViewListenerActsOnlyOnOverride() {
        // Counts onPageFinish calls; it is held in an array so the anonymous class can change it.
        int[] n = {0};
        WebViewListener l = new SimpleWebViewListener() {
            @Override
            public void onPageFinish() {
                n[0]++;
            }
        };
        // Every other callback runs with fresh arguments and must leave the count alone.
        l.onShareOrHelp(new WebViewBeanShareOrHelp());
        l.onProgressChanged(new WebView(BaseApplication.getAppContext()), 50);
        l.gameStart(new WebViewGame());
        l.isCloseWebPage(new WebViewBeanCloseHalfWeb());
        l.onPageError(404);
        l.onCloseWebPage();
        l.onCloseVoice(1);
        l.onTitleReceived("t", true);
        l.webViewTitleMenu(new WebViewBeanWebViewTitleMenu());
        l.onPageFinish();
        assertEquals(1, n[0]);
    }
}

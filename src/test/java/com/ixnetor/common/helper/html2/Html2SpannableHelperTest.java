/*
 * Exercises the HTML span helper: the colour markup strings it builds, the clickable policy links
 * on the guide screen, and the default URL click listener that routes links to pages. The link
 * test launches the main activity and waits for its launch log. It then clicks spans on the guide
 * text and checks both the fragment pushed on top and the log record each click sends to the test
 * server.
 */
package com.ixnetor.common.helper.html2;

import static org.junit.Assert.*;

import android.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixtevo.span.Html2;
import com.live.xingchat.AppTestBase;
import com.live.xingchat.R;
import com.live.xingchat.ui.biz.main.activity.MainActivity;
import com.live.xingchat.ui.biz.main.fragment.WebPageFragment;
import com.live.xingchat.ui.biz.main.fragment.ZoneFragment;

import org.junit.Test;

public class Html2SpannableHelperTest extends AppTestBase {
    private static final Html2SpannableHelper H = Html2SpannableHelper.INSTANCE;

    @Test
    public void buildsColouredText() {
        // The integer colour keeps only its low six hex digits in the markup, so the FF alpha byte
        // does not appear; a string colour is inserted as given.
        assertEquals("<font color=#E53985 >a</font>", H.addColorToSpan("a", 0xFFE53985));
        assertEquals("<font color=red >a</font>", H.addColorToSpan("a", "red"));
    }

    @Test
    public void linkClicksOpenPages() {
        MainActivity a = launch(MainActivity.ACTION_MAIN);
        BaseView guide = (BaseView) a.getTopFragment();
        // The log counts below build on this one, so the launch report must arrive first or every
        // later count would be off by one.
        waitFor(() -> server.count("/log") == 1); // the launch report
        TextView tv = a.findViewById(R.id.tv_guide_policy);
        assertTrue(tv.getText().toString().contains("User Agreement"));
        // spans[0] opens a web page and logs one key, and spans[1] logs another key and loads the
        // server's /privacy path, as the asserts below show.
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        spans[0].onClick(tv);
        assertTrue(a.getTopFragment() instanceof WebPageFragment);
        waitFor(() -> server.count("/log") == 2);
        assertEquals("1_12", server.last("/log").get("key"));
        spans[1].onClick(tv);
        waitFor(() -> server.count("/log") == 3);
        assertEquals("1_11", server.last("/log").get("key"));
        assertEquals(server.url() + "/privacy", a.getTopFragment().getArguments().getString("url"));

        // Each of the three URLs below differs from the accepted form in one part (scheme, host or
        // click_type), and none may change the top fragment. Only the fourth, which matches in all
        // three, replaces the top fragment, yet onClick still returns false for it.
        Html2.ClickUrlListener l = H.getDefaultUrlClickListener(guide);
        Fragment top = a.getTopFragment();
        for (String url : new String[]{"http://firefly.live?click_type=4", "firefly://x.live?click_type=4", "firefly://firefly.live?click_type=5"}) {
            assertFalse(l.onClick(url));
        }
        assertSame(top, a.getTopFragment());
        assertFalse(l.onClick("firefly://firefly.live?click_type=4"));
        assertNotSame(top, a.getTopFragment());

        String[] url = new String[1];
        // The lambda only captures the URL that the zone span emits, so that same URL can then be
        // fed to the default listener, which returns true and opens the zone page with uid 10002.
        Spanned zone = (Spanned) Html2.fromHtml(H.addGoZoneSpannable("Bob", "10002"), u -> (url[0] = u) != null);
        zone.getSpans(0, zone.length(), ClickableSpan.class)[0].onClick(tv);
        assertTrue(l.onClick(url[0]));
        assertTrue(a.getTopFragment() instanceof ZoneFragment);
        assertEquals("10002", a.getTopFragment().getArguments().getString("uid"));
        // Idling at the end shows that neither the rejected URLs nor the zone link sent another
        // log record: the count stays at three, one from launch and one from each span click.
        idle();
        assertEquals(3, server.count("/log"));
    }
}

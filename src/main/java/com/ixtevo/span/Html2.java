/*
 * Parses HTML in legacy mode and swaps every link span for a clickable span that reports the
 * link's URL to the given listener.
 */
package com.ixtevo.span;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/** HTML to text whose link clicks go to a listener instead of a browser. */
public class Html2 {
    public interface ClickUrlListener {
        /** True when the click was handled. */
        boolean onClick(String url);
    }

    public static CharSequence fromHtml(String html, ClickUrlListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The old span is removed first so that a tap reaches only the listener and not the
            // default URL handling. The new span covers the same range.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Receives the href exactly as written in the HTML. The listener must not be
                    // null by the time a link is tapped.
                    listener.onClick(span.getURL());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}

/*
 * A WebView that adds only the two-argument constructor that layouts use when they inflate it.
 */
package com.base.lib_check_email;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AwwWebView extends WebView {
    public AwwWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Passes the context and attributes straight to EditText; this is the constructor that layout
 * inflation calls.
 */
package com.live.xingchat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CenterEditText extends EditText {
    public CenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

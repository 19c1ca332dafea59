/*
 * Adds nothing to TextView beyond the constructor that layout inflation calls.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YzTextView extends TextView {
    public YzTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

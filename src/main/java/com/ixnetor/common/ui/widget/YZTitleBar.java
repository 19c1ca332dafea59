/*
 * A TextView with only the two-argument constructor that a layout uses when it inflates it.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YZTitleBar extends TextView {
    public YZTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

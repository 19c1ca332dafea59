/*
 * An ImageView that adds only the constructor used when inflating from a layout.
 */
package com.ixtevo.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YzImageView extends ImageView {
    public YzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A root LinearLayout that inspects each touch before its children do. The keyboard check runs
 * first and the event is always dispatched afterwards, so hiding the keyboard never consumes a
 * touch.
 */
package com.common.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Hides the soft keyboard on a touch outside the focused EditText. */
public class KeyboardHideRootLayout extends LinearLayout {
    public KeyboardHideRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focus = findFocus();
        Rect r = new Rect();
        // Only ACTION_DOWN counts. Raw screen coordinates are tested against the field's global
        // visible rect, and a field with nothing visible counts as outside.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText
                && !(focus.getGlobalVisibleRect(r) && r.contains((int) ev.getRawX(), (int) ev.getRawY()))) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}

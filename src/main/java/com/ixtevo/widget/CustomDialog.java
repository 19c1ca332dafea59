/*
 * A Dialog subclass that adds nothing to the platform Dialog.
 */
package com.ixtevo.widget;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }
}

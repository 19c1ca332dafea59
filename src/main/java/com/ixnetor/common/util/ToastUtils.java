package com.ixnetor.common.util;

import android.widget.Toast;

import com.ixnetor.common.base.BaseApplication;

public class ToastUtils {
    /**
     * Shows the text on the main thread, from any thread.
     */
    public static void show(String text) {
        BaseApplication.commonHandler.post(() -> Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show());
    }
}

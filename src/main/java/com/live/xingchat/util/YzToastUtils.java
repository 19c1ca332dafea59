/*
 * Shows a toast by handing the text unchanged to the common ToastUtils.
 */
package com.live.xingchat.util;

import com.ixnetor.common.util.ToastUtils;

public class YzToastUtils {
    public static void show(String text) {
        ToastUtils.show(text);
    }
}

/*
 * The reply envelope: code 1 means success, and toastDetail shows msg without using the context.
 */
package com.ixtevo.base;

import android.content.Context;

import com.ixnetor.common.util.ToastUtils;

public class BaseBean {
    public int code;
    public String msg;

    public boolean httpRequestSuccess() {
        return code == 1;
    }

    public void toastDetail(Context context) {
        ToastUtils.show(msg);
    }
}

/*
 * Declares one call that takes a screen, a url and a flag.
 */
package com.ixnetor.common.provider;

import com.ixnetor.common.base.BaseView;

public interface IProviderWebView {
    void goWebDefault(BaseView view, String url, boolean flag);
}

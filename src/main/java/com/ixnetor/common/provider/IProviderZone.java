/*
 * Declares one call that takes a screen and a uid.
 */
package com.ixnetor.common.provider;

import com.ixnetor.common.base.BaseView;

public interface IProviderZone {
    void goZonePage(BaseView view, String uid);
}

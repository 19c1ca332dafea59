package com.ixtevo.center.data;

import com.ixnetor.common.base.BaseApplication;
import com.live.xingchat.R;
import com.live.xingchat.helper.AccountManager;

public class AccountInfoUtils {
    /**
     * The saved account's uid, null when logged out.
     */
    public static String getCurrentUid() {
        AccountManager.getInstance().initLogin();
        return AccountManager.getInstance().getUid();
    }

    /**
     * The app's language code for the device locale (a resource per values-xx folder, 1 by default).
     */
    public static int getCurrentLanguage() {
        return BaseApplication.getAppContext().getResources().getInteger(R.integer.app_language);
    }
}

/*
 * Sets up process-wide services when the application starts. After the base setup, it registers
 * one AppProvider as the implementation of four provider interfaces and starts the push service.
 * Only when a saved login is restored does it send the push client id.
 */
package com.live.xingchat;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.provider.IProviderMoment;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.community.pakage.GeTuiHelper;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.provider.AppProvider;

public class YzApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // One instance serves all four interfaces, so any state it keeps is shared between them.
        AppProvider provider = new AppProvider();
        SingletonServiceHelper.getInstance().register(IProviderMain.class, provider);
        SingletonServiceHelper.getInstance().register(IProviderMoment.class, provider);
        SingletonServiceHelper.getInstance().register(IProviderWebView.class, provider);
        SingletonServiceHelper.getInstance().register(IProviderZone.class, provider);
        GeTuiHelper.INSTANCE.initializeGeTuiService();
        if (AccountManager.getInstance().initLogin()) {
            GeTuiHelper.INSTANCE.requestSendGeTuiCid();
        }
    }
}

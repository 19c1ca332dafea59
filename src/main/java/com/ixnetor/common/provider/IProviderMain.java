/*
 * Declares what the main screen offers: its launch intent, whether it exists, and its view model
 * for a given activity.
 */
package com.ixnetor.common.provider;

import android.app.Activity;

import com.allen.fragmentstack.FragmentIntent;
import com.live.xingchat.ui.biz.main.viewmodel.HomeMainViewModel;

public interface IProviderMain {
    FragmentIntent getMainFragmentIntent();

    boolean mainFragmentExist();

    HomeMainViewModel getHomeMainViewModel(Activity activity);
}

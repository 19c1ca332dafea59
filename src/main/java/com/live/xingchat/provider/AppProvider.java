/*
 * Serves the main, moment, web and zone provider interfaces by building FragmentIntents for plain
 * screens, starting them on the view passed in where a method takes one. One HomeMainViewModel
 * lives here and goes to every caller, whatever activity it names. HomeFragment sets and clears
 * that model's homeShown flag, which mainFragmentExist reports. Zone pages go through
 * BusinessHelper, so both routes build the same intent.
 */
package com.live.xingchat.provider;

import android.app.Activity;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.provider.IProviderMoment;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.provider.IProviderZone;
import com.live.xingchat.ui.biz.main.fragment.HomeFragment;
import com.live.xingchat.ui.biz.main.fragment.MomentDetailFragment;
import com.live.xingchat.ui.biz.main.fragment.WebPageFragment;
import com.live.xingchat.ui.biz.main.viewmodel.HomeMainViewModel;
import com.live.xingchat.util.BusinessHelper;

public class AppProvider implements IProviderMain, IProviderMoment, IProviderWebView, IProviderZone {
    /** One: MainActivity is the only host. */
    private final HomeMainViewModel homeModel = new HomeMainViewModel();

    @Override
    public FragmentIntent getMainFragmentIntent() {
        return new FragmentIntent(HomeFragment.class);
    }

    @Override
    public boolean mainFragmentExist() {
        // This is false until HomeFragment.initView first runs, and false again after its
        // onDestroy.
        return homeModel.homeShown;
    }

    @Override
    public HomeMainViewModel getHomeMainViewModel(Activity activity) {
        return homeModel;
    }

    @Override
    public FragmentIntent getMomentDetailFragmentIntent(String topicId, boolean flag, String commentId) {
        // Both ids go in as text arguments, a null commentId included, and the moment screen lists
        // them when it shows.
        FragmentIntent intent = new FragmentIntent(MomentDetailFragment.class);
        intent.putString("topicId", topicId);
        intent.putString("commentId", commentId);
        return intent;
    }

    @Override
    public void goWebDefault(BaseView view, String url, boolean flag) {
        FragmentIntent intent = new FragmentIntent(WebPageFragment.class);
        intent.putString("url", url);
        view.startFragment(intent);
    }

    @Override
    public void goZonePage(BaseView view, String uid) {
        BusinessHelper.getInstance().goZonePage(view, uid);
    }
}

/*
 * The home screen: a button opens PostDynamicsFragment, and a text shows the refreshed message
 * whenever the shared HomeMainViewModel's refresh LiveData emits. initView takes that model from
 * the IProviderMain singleton and marks the screen shown. When the arguments carry an "fcminfo"
 * bundle, initView hands it to FCMHelper. onDestroy clears the flag and removes the observer.
 */
package com.live.xingchat.ui.biz.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixtevo.post.fragment.PostDynamicsFragment;
import com.live.xingchat.R;
import com.live.xingchat.fcm.FCMHelper;
import com.live.xingchat.ui.biz.main.viewmodel.HomeMainViewModel;

public class HomeFragment extends BaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    private HomeMainViewModel model;
    private TextView text;
    /**
     * Kept in a field so that onDestroy removes this same observer instance.
     */
    private final Observer<Boolean> onRefresh = refresh -> text.setText(R.string.route_home_refreshed);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View root) {
        text = root.findViewById(R.id.home_text);
        root.findViewById(R.id.home_post).setOnClickListener(v -> startFragment(new FragmentIntent(PostDynamicsFragment.class)));
        model = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getHomeMainViewModel(getActivity());
        model.homeShown = true;
        // observeForever is not tied to a lifecycle, so without the removal in onDestroy the model
        // would keep calling into this fragment after it is destroyed.
        model.getNeedRefrashHome().observeForever(onRefresh);
        Bundle push = getArguments().getBundle("fcminfo");
        if (push != null) {
            FCMHelper.getInstance().toTargetFragment(push, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // model is set only in initView, so it is null if the fragment is destroyed before its
        // view is built.
        if (model != null) {
            model.homeShown = false;
            model.getNeedRefrashHome().removeObserver(onRefresh);
        }
    }
}

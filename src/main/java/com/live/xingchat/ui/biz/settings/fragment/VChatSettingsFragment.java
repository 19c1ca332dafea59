/*
 * initView sets this fragment as the binding's fragment variable, so expressions in
 * fragment_vchat_price_settings can call into it.
 */
package com.live.xingchat.ui.biz.settings.fragment;

import android.view.View;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.live.xingchat.R;
import com.live.xingchat.databinding.FragmentVchatPriceSettingsBinding;

/** The call price settings screen; its layout binds the screen itself. */
public class VChatSettingsFragment extends BaseFragment<FragmentVchatPriceSettingsBinding, NullModel, NullPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vchat_price_settings;
    }

    @Override
    protected void initView(View root) {
        binding.setFragment(this);
    }
}

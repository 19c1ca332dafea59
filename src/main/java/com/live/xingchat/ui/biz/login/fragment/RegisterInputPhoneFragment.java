/*
 * initView puts the country code and then the number from its arguments into the
 * login_register_phone string and shows it on tv_register_phone. The fragment must be started with
 * arguments, because getArguments() is read without a null check.
 */
package com.live.xingchat.ui.biz.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.live.xingchat.R;

/** Registration of a new phone: shows the phone it was given. */
public class RegisterInputPhoneFragment extends BaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_input_phone;
    }

    @Override
    protected void initView(View root) {
        ((TextView) root.findViewById(R.id.tv_register_phone)).setText(getString(R.string.login_register_phone,
                getArguments().getString("extra_phone_country_code"), getArguments().getString("extra_phone_num")));
    }
}

/*
 * First step of phone login: the user enters a number under a country code and name set from
 * resources. The button passes all three to the presenter's nextVerify, which decides what comes
 * next. The layout binding also receives this fragment as its loginView.
 */
package com.live.xingchat.ui.biz.login.fragment;

import android.view.View;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.util.ToastUtils;
import com.live.xingchat.R;
import com.live.xingchat.databinding.FragmentUserLoginOrRegisterBinding;
import com.live.xingchat.ui.biz.login.contract.UserLoginContract;
import com.live.xingchat.ui.biz.login.presenter.UserLoginPresenter;

/** Phone first: the server says whether to log in, register or verify. */
public class UserLoginOrRegisterFragment extends BaseFragment<FragmentUserLoginOrRegisterBinding, NullModel, UserLoginPresenter>
        implements UserLoginContract.View, IThirdLogin {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_login_or_register;
    }

    @Override
    protected void initView(View root) {
        binding.setLoginView(this);
        binding.yztvCountryCode.setText(R.string.login_country_code);
        binding.tvCountryName.setText(R.string.login_country_name);
        binding.btnLogin.setOnClickListener(v -> {
            String code = binding.yztvCountryCode.getText().toString();
            // The phone text is read through the presenter, while the code and the name are the
            // labels' current text.
            String phone = presenter.getEditTextString(binding.etAccount);
            presenter.nextVerify(code, phone, binding.tvCountryName.getText().toString(), this);
        });
    }

    /** Only a failed request reaches here. */
    @Override
    public void onLoginResult(boolean success, Throwable throwable) {
        // Shows the network error whatever values success and throwable hold.
        ToastUtils.show(getString(R.string.login_network_error));
    }

    @Override
    public void onPhoneNoRegister() {
    }
}

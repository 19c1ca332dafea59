/*
 * Second step for a registered phone: the screen opens with the number and country code from its
 * arguments and a country name from DefaultAccountUtils, and it sends the password login through
 * the presenter. onLoginResult opens MainActivity on success and otherwise picks the toast by
 * whether a throwable came back.
 */
package com.live.xingchat.ui.biz.login.fragment;

import android.view.View;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ToastUtils;
import com.live.xingchat.R;
import com.live.xingchat.databinding.FragmentUserPhoneLoginBinding;
import com.live.xingchat.ui.biz.login.contract.UserLoginContract;
import com.live.xingchat.ui.biz.login.presenter.UserLoginPresenter;
import com.live.xingchat.ui.biz.main.activity.MainActivity;

/** Password login for a registered phone. */
public class UserPhoneLoginFragment extends BaseFragment<FragmentUserPhoneLoginBinding, NullModel, UserLoginPresenter>
        implements UserLoginContract.View, IThirdLogin {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_phone_login;
    }

    @Override
    protected void initView(View root) {
        binding.setLoginView(this);
        binding.setAccount(getArguments().getString("extra_phone_num"));
        // Applies the bound account to the views now instead of on the next frame, so the field
        // already holds the number when initView ends.
        binding.executePendingBindings();
        binding.yztvCountryCode.setText(getArguments().getString("extra_phone_country_code"));
        String name = DefaultAccountUtils.getDefaultCountryName();
        // A null default name falls back to the login_country_name resource.
        binding.tvCountryName.setText(name != null ? name : getString(R.string.login_country_name));
        // The text of etSmscode is passed as the pwd argument. The order is name, code, phone and
        // password, then this fragment.
        binding.btnLogin.setOnClickListener(v -> presenter.login(binding.tvCountryName.getText().toString(),
                binding.yztvCountryCode.getText().toString(), presenter.getEditTextString(binding.etAccount),
                presenter.getEditTextString(binding.etSmscode), this));
    }

    @Override
    public void onLoginResult(boolean success, Throwable throwable) {
        if (success) {
            MainActivity.start(getBaseActivity(), MainActivity.ACTION_MAIN);
        } else {
            // A refusal with a null throwable shows login_wrong_password, and a failed request
            // shows login_network_error.
            ToastUtils.show(getString(throwable == null ? R.string.login_wrong_password : R.string.login_network_error));
        }
    }

    /** The presenter shows the server's message. */
    @Override
    public void onPhoneNoRegister() {
    }
}

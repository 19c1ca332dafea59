/*
 * Pairs a login view with its presenter: the presenter runs the phone check and the password login
 * and answers through onLoginResult or onPhoneNoRegister. UserLoginOrRegisterFragment and
 * UserPhoneLoginFragment both implement View over a UserLoginPresenter and read field text through
 * getEditTextString.
 */
package com.live.xingchat.ui.biz.login.contract;

import android.widget.EditText;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;

public interface UserLoginContract {
    interface View extends BaseView {
        /** throwable is null when the server refused the login, set when the request failed. */
        void onLoginResult(boolean success, Throwable throwable);

        void onPhoneNoRegister();
    }

    abstract class Presenter extends BasePresenter<NullModel, View> {
        public abstract void login(String countryName, String countryCode, String phone, String pwd, BaseFragment fragment);

        public abstract void nextVerify(String countryCode, String phone, String countryName, BaseFragment fragment);

        public abstract String getEditTextString(EditText editText);
    }
}

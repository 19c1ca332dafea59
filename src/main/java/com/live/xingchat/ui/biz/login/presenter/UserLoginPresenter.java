/*
 * Runs the two phone login flows for a view contract: a password login, and a phone-first check
 * that either opens the login or register screen or hands off to AwwHelper for extra verification.
 * Both flows share one LoginHelper, built from the fragment given on the first call. Results reach
 * the view through onLoginResult, onPhoneNoRegister, loading toggles or fragment navigation. A
 * successful password login saves the country code, area name and phone as account defaults.
 * nextVerify fills the fragment it opens with the country code and phone it was given. mAwwId
 * carries an id from AwwHelper into every later nextVerify request.
 */
package com.live.xingchat.ui.biz.login.presenter;

import android.os.Bundle;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.base.lib_check_email.AwwHelper;
import com.ixtevo.analytics.YzLogReporter;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.widget.CustomDialog;
import com.live.xingchat.entity.net.RespLogin;
import com.live.xingchat.helper.LoginHelper;
import com.live.xingchat.ui.biz.login.contract.UserLoginContract;
import com.live.xingchat.ui.biz.login.fragment.RegisterInputPhoneFragment;
import com.live.xingchat.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.live.xingchat.ui.biz.login.utils.ThirdLoginUtils;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ToastUtils;

public class UserLoginPresenter extends UserLoginContract.Presenter {

    /**
     * Built lazily by login or nextVerify from the fragment passed at that time; later calls reuse
     * it even when they pass a different fragment.
     */
    private LoginHelper loginHelper;
    private CustomDialog mCustomDialog;
    private int loginType;
    /**
     * Starts empty and is sent with every startCommonLoginOrRegister call; only AwwHelper's getId
     * callback changes it in this class, so a captured id stays in use for all later requests.
     */
    public String mAwwId = "";

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // 注册登录回调接口
        ThirdLoginUtils.Companion.getInstance().bindOnCreateLoginCallBack(view, getContext());
    }

    @Override
    public void login(final String countryName, final String countryCode, final String phone, final String pwd, final BaseFragment fragment) {
        if (loginHelper == null) {
            loginHelper = new LoginHelper(fragment);
        }
        view.showLoading();
        // hideLoading is called from onNext, onError and onComplete, so the spinner is hidden
        // whichever way the stream ends, even if that means hiding it twice.
        loginHelper.startCommonLogin(countryCode, phone, pwd).subscribe(new RxSubscriber<RespLogin>(manage) {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.onLoginResult(false, e);
            }

            @Override
            public void onNext(RespLogin respLogin) {
                view.hideLoading();
                if (respLogin.httpRequestSuccess()) {
                    DefaultAccountUtils.setDefaultCountryCode(countryCode);
                    DefaultAccountUtils.setDefaultCountryName(countryName);
                    DefaultAccountUtils.setDefaultPhone(phone);
                    view.onLoginResult(true, null);
                } else {
                    // This code gets onPhoneNoRegister plus a toast of the server message instead
                    // of onLoginResult; any other failure code reports false with a null
                    // throwable, which the view sees as different from a thrown error.
                    if (respLogin.code == -17) {
                        //手机未注册
                        view.onPhoneNoRegister();
                        ToastUtils.show(respLogin.msg);
                    } else {
                        view.onLoginResult(false, null);
                    }
                }
            }
        });
    }


    @Override
    public void nextVerify(final String countryCode, final String phone, final String countryName, final BaseFragment fragment) {
        if (loginHelper == null) {
            loginHelper = new LoginHelper(fragment);
        }
        loginHelper.startCommonLoginOrRegister(countryCode, phone, mAwwId)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLogin>() {
                    @Override
                    public void onSuccess(RespLogin respLogin) {

                        view.hideLoading();
                        if (respLogin.code == -24) {
                            FragmentIntent intent = new FragmentIntent(UserPhoneLoginFragment.class);
                            // The next screen is filled from the country code and phone passed in.
                            if (countryCode != null && phone != null) {
                                intent.putString("extra_phone_country_code", countryCode);
                                intent.putString("extra_phone_num", phone);
                                fragment.startFragment(intent);
                                YzLogReporter.INSTANCE.logNormal("4-4", null, null, phone);
                                view.finish();
                            }
                        } else if (respLogin.code == 1) {
                            FragmentIntent intent = new FragmentIntent(RegisterInputPhoneFragment.class);
                            if (countryCode != null && phone != null) {
                                intent.putString("extra_phone_country_code", countryCode);
                                intent.putString("extra_phone_num", phone);
                                YzLogReporter.INSTANCE.logNormal("4-5", null, null, phone);
                                fragment.startFragment(intent);
                                view.finish();
                            }
                        } else if (respLogin.code == -95) {
                            // AwwHelper's success callback runs nextVerify again for the verified
                            // number, so the request repeats with the id getId has stored by then.
                            AwwHelper.Companion.getInstance().setFrom(1);
                            AwwHelper.Companion.getInstance().chooseOpen(respLogin.type, countryCode, phone, view, respLogin.url, new AwwHelper.AwwCallBack() {
                                @Override
                                public void success(String number, String url) {
                                    UserLoginPresenter.this.nextVerify(countryCode, number, countryName, fragment);
                                }

                                @Override
                                public void getId(String id) {
                                    mAwwId = id;
                                }
                            });
                        } else {
                            // Any other code is logged with the message and the code as a string,
                            // then the response shows its own toast.
                            YzLogReporter.INSTANCE.logNormal("4-3", respLogin.msg, respLogin.code + "", phone);
                            respLogin.toastDetail(getContext());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // The base handling runs first; then the spinner is hidden and the view
                        // gets the throwable as a failed login.
                        super.onFailed(throwable);
                        view.hideLoading();
                        view.onLoginResult(false, throwable);
                    }
                });
        view.showLoading();
    }

    /**
     * 处理editText 文本
     */
    @Override
    public String getEditTextString(EditText editText) {
        // A null field yields an empty string; otherwise leading and trailing whitespace is
        // trimmed, so "  138 " becomes "138".
        if (editText != null) {
            return editText.getText().toString().trim();
        }
        return "";
    }


}

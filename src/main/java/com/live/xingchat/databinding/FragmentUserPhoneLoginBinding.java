/*
 * Declares the typed handle for the phone-login layout: eleven views exposed as final fields,
 * including editable account and SMS-code fields, plus bindable account, password and IThirdLogin
 * values whose setters the concrete subclass supplies. Static inflate and bind methods produce an
 * instance for fragment_user_phone_login. The getters read back the protected fields that those
 * setters, and the subclass's edit listeners, fill in.
 */
package com.live.xingchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.live.xingchat.R;
import com.live.xingchat.ui.biz.login.fragment.IThirdLogin;
import com.live.xingchat.ui.widget.CenterEditText;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class FragmentUserPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnLogin;

  @NonNull
  public final CenterEditText etAccount;

  /**
   * The subclass binds this field both ways to the password value, so getPassword returns what was
   * typed here.
   */
  @NonNull
  public final CenterEditText etSmscode;

  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final YzImageView passwordClear;

  @NonNull
  public final YzImageView phoneClear;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final YZTitleBar yzTitleBarPhoneLogin;

  @NonNull
  public final YzTextView yztvCountryCode;

  @NonNull
  public final YzTextView yztvForgetPwd;

  @NonNull
  public final YzTextView yztvRegister;

  /**
   * The subclass keeps this in step with etAccount in both directions.
   */
  @Bindable
  protected String mAccount;

  /**
   * Mirrors the text of etSmscode in both directions through the subclass.
   */
  @Bindable
  protected String mPassword;

  @Bindable
  protected IThirdLogin mLoginView;

  /**
   * Arguments follow a fixed order that matches the subclass's slot reads. passwordClear and
   * phoneClear share a type, as do several YzTextView arguments, so a swap would not be caught by
   * a cast.
   */
  protected FragmentUserPhoneLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView btnLogin, CenterEditText etAccount,
      CenterEditText etSmscode, LinearLayout llSelectCountry, YzImageView passwordClear,
      YzImageView phoneClear, TextView tvCountryName, YZTitleBar yzTitleBarPhoneLogin,
      YzTextView yztvCountryCode, YzTextView yztvForgetPwd, YzTextView yztvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etSmscode = etSmscode;
    this.llSelectCountry = llSelectCountry;
    this.passwordClear = passwordClear;
    this.phoneClear = phoneClear;
    this.tvCountryName = tvCountryName;
    this.yzTitleBarPhoneLogin = yzTitleBarPhoneLogin;
    this.yztvCountryCode = yztvCountryCode;
    this.yztvForgetPwd = yztvForgetPwd;
    this.yztvRegister = yztvRegister;
  }

  public abstract void setAccount(@Nullable String Account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  /**
   * The subclass implements this by passing the handler on to the included third-login binding.
   */
  public abstract void setLoginView(@Nullable IThirdLogin LoginView);

  @Nullable
  public IThirdLogin getLoginView() {
    return mLoginView;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_user_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result has no layout parameters until it is added to one.
   */
  @NonNull
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_user_phone_login, null, false, component);
  }

  /**
   * Wraps a root view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentUserPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserPhoneLoginBinding)bind(component, view, R.layout.fragment_user_phone_login);
  }
}

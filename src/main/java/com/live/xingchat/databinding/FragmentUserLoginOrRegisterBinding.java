/*
 * Declares the typed handle for the login-or-register layout: nine views exposed as final fields,
 * plus bindable account, password and IThirdLogin values whose setters a concrete subclass must
 * supply. Callers get an instance through the static inflate or bind methods, which all end in
 * ViewDataBinding with the same layout resource. They then assign values through the setters, and
 * the getters read back the protected fields that those setters fill. The view references are
 * fixed at construction, so they stay valid for the life of the binding.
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

import com.base.lib_check_email.AwwWebView;
import com.ixtevo.image.YzImageView;
import com.live.xingchat.R;
import com.live.xingchat.ui.biz.login.fragment.IThirdLogin;
import com.live.xingchat.ui.widget.CenterEditText;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class FragmentUserLoginOrRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AwwWebView awwView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CenterEditText etAccount;

  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final YzImageView phoneClear;

  @NonNull
  public final TextView tvAdult;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final YZTitleBar yzTitleBarPhoneLogin;

  @NonNull
  public final YzTextView yztvCountryCode;

  /**
   * Holds the last account value set through setAccount; the subclass also writes it when the user
   * edits the account field, so getAccount reflects typed text.
   */
  @Bindable
  protected String mAccount;

  @Bindable
  protected String mPassword;

  /**
   * The subclass forwards this handler to the included third-login binding through its setView.
   */
  @Bindable
  protected IThirdLogin mLoginView;

  /**
   * Views arrive in the order the subclass reads them from its slot array; several arguments share
   * a type, so swapping two of them would point a field at the wrong view without any cast
   * failing.
   */
  protected FragmentUserLoginOrRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AwwWebView awwView, TextView btnLogin, CenterEditText etAccount,
      LinearLayout llSelectCountry, YzImageView phoneClear, TextView tvAdult,
      TextView tvCountryName, YZTitleBar yzTitleBarPhoneLogin, YzTextView yztvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awwView = awwView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.llSelectCountry = llSelectCountry;
    this.phoneClear = phoneClear;
    this.tvAdult = tvAdult;
    this.tvCountryName = tvCountryName;
    this.yzTitleBarPhoneLogin = yzTitleBarPhoneLogin;
    this.yztvCountryCode = yztvCountryCode;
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

  public abstract void setLoginView(@Nullable IThirdLogin LoginView);

  @Nullable
  public IThirdLogin getLoginView() {
    return mLoginView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentUserLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserLoginOrRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_login_or_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserLoginOrRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_login_or_register, null, false, component);
  }

  /**
   * Expects a root view already inflated from this same layout resource, rather than inflating a
   * new one.
   */
  public static FragmentUserLoginOrRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserLoginOrRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserLoginOrRegisterBinding)bind(component, view, R.layout.fragment_user_login_or_register);
  }
}

/*
 * Declares the typed handle for the fragment_vchat_price_settings layout, which exposes no view
 * fields and a single bindable VChatSettingsFragment. The concrete subclass implements
 * setFragment. Callers obtain instances through static inflate or bind methods, all of which
 * resolve to the same layout resource.
 */
package com.live.xingchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.xingchat.R;
import com.live.xingchat.ui.biz.settings.fragment.VChatSettingsFragment;

public abstract class FragmentVchatPriceSettingsBinding extends ViewDataBinding {
  /**
   * getFragment returns null until setFragment has stored a value here.
   */
  @Bindable
  protected VChatSettingsFragment mFragment;

  /**
   * Receives no views, so only the root from ViewDataBinding is reachable; the local field count
   * is passed straight through.
   */
  protected FragmentVchatPriceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which stores the fragment and decides how the change reaches the views.
   */
  public abstract void setFragment(@Nullable VChatSettingsFragment Fragment);

  @Nullable
  public VChatSettingsFragment getFragment() {
    return mFragment;
  }

  /**
   * attachToRoot true adds the inflated views to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentVchatPriceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVchatPriceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVchatPriceSettingsBinding>inflateInternal(inflater, R.layout.fragment_vchat_price_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVchatPriceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVchatPriceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVchatPriceSettingsBinding>inflateInternal(inflater, R.layout.fragment_vchat_price_settings, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one, using the default
   * component.
   */
  public static FragmentVchatPriceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVchatPriceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVchatPriceSettingsBinding)bind(component, view, R.layout.fragment_vchat_price_settings);
  }
}

/*
 * Abstract binding for item_third_login that holds the IThirdLogin view variable in mView. getView
 * returns it, and the implementing class supplies setView.
 */
package com.live.xingchat.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.xingchat.ui.biz.login.fragment.IThirdLogin;

public abstract class ItemThirdLoginBinding extends ViewDataBinding {
  @Bindable
  protected IThirdLogin mView;

  protected ItemThirdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable IThirdLogin View);

  @Nullable
  public IThirdLogin getView() {
    return mView;
  }
}

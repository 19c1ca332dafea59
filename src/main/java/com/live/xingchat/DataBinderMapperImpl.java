/*
 * Maps this module's five data-bound layouts to their binding classes, and binding variable ids to
 * their names, for the data-binding runtime. getDataBinder looks up the layout id, checks that the
 * root view carries the matching tag of the form layout/name_0, then builds that layout's binding.
 * getLayoutId runs the same table in reverse, starting from a tag.
 */
package com.live.xingchat;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.live.xingchat.databinding.ActivityMainBindingImpl;
import com.live.xingchat.databinding.FragmentUserLoginOrRegisterBindingImpl;
import com.live.xingchat.databinding.FragmentUserPhoneLoginBindingImpl;
import com.live.xingchat.databinding.FragmentVchatPriceSettingsBindingImpl;
import com.live.xingchat.databinding.ItemThirdLoginBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout id to layout name. Both lookups derive tags from these names, so a layout missing
   * here gets no binding.
   */
  private static final SparseArray<String> LAYOUTS = new SparseArray<String>(5);

  /**
   * Maps variable id to name and is read only by convertBrIdToString. Ids 42 and 104 are the ones
   * the price-settings and third-login bindings accept in setVariable.
   */
  private static final SparseArray<String> BR_KEYS = new SparseArray<String>(6);

  static {
    LAYOUTS.put(R.layout.activity_main, "activity_main");
    LAYOUTS.put(R.layout.fragment_user_login_or_register, "fragment_user_login_or_register");
    LAYOUTS.put(R.layout.fragment_user_phone_login, "fragment_user_phone_login");
    LAYOUTS.put(R.layout.fragment_vchat_price_settings, "fragment_vchat_price_settings");
    LAYOUTS.put(R.layout.item_third_login, "item_third_login");
    BR_KEYS.put(0, "_all");
    BR_KEYS.put(1, "account");
    BR_KEYS.put(42, "fragment");
    BR_KEYS.put(64, "loginView");
    BR_KEYS.put(73, "password");
    BR_KEYS.put(104, "view");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = LAYOUTS.get(layoutId);
    if (name == null) {
      // An unknown layout returns null rather than throwing.
      return null;
    }
    Object tag = view.getTag();
    // activity_main must carry the tag layout/activity_main_0. Any other tag, null included,
    // throws.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_main) {
      return new ActivityMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_user_login_or_register) {
      return new FragmentUserLoginOrRegisterBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_user_phone_login) {
      return new FragmentUserPhoneLoginBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_vchat_price_settings) {
      return new FragmentVchatPriceSettingsBindingImpl(component, view);
    }
    // Reached only for item_third_login, the one known layout left after the four checks above;
    // unknown ids have already returned.
    return new ItemThirdLoginBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Scans the table linearly, comparing the tag built from each name.
    for (int i = 0; i < LAYOUTS.size(); i++) {
      if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
        return LAYOUTS.keyAt(i);
      }
    }
    // Returns 0 when no known layout has that tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in BR_KEYS.
    return BR_KEYS.get(localId);
  }
}

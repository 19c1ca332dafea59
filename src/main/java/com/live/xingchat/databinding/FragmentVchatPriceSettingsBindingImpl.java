/*
 * Concrete binding for fragment_vchat_price_settings, whose root is a YZTitleBar and whose one
 * variable is the VChatSettingsFragment. setVariable routes id 42 to setFragment and returns false
 * for every other id. setFragment only stores the fragment and marks nothing dirty, so no rebind
 * follows, and executeBindings only clears the dirty flags.
 */
package com.live.xingchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVchatPriceSettingsBindingImpl extends FragmentVchatPriceSettingsBinding  {

    @NonNull
    private final com.ixnetor.common.ui.widget.YZTitleBar mboundView0;

    public FragmentVchatPriceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentVchatPriceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root view cast to the title bar. A root of any other type throws
        // ClassCastException.
        this.mboundView0 = (com.ixnetor.common.ui.widget.YZTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2 makes hasPendingBindings true until executeBindings
                // clears them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable(42, fragment) stores it and returns true. A value with id 42 that is not a
        // VChatSettingsFragment fails the cast, while null is accepted.
        if (42 == variableId) {
            setFragment((com.live.xingchat.ui.biz.settings.fragment.VChatSettingsFragment) variable);
        }
        else {
            // For any other id, such as 1, nothing is stored and the call returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.live.xingchat.ui.biz.settings.fragment.VChatSettingsFragment Fragment) {
        // Only the field changes; nothing is marked dirty, so no rebind is requested.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

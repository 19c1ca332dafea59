package com.live.xingchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for item_third_login, whose root is a LinearLayout and whose one variable is an
 * IThirdLogin. setVariable routes id 104 to setView and returns false for every other id. setView
 * stores the value without marking anything dirty, and executeBindings only resets the flags, so
 * this class never writes the variable into the layout.
 */
public class ItemThirdLoginBindingImpl extends ItemThirdLoginBinding  {

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemThirdLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemThirdLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root view found by mapBindings, cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests one rebind, and executeBindings then clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // setVariable(104, login) stores it and returns true. A non-IThirdLogin value with id 104
        // fails the cast.
        if (104 == variableId) {
            setView((com.live.xingchat.ui.biz.login.fragment.IThirdLogin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.live.xingchat.ui.biz.login.fragment.IThirdLogin View) {
        // Only mView changes, so hasPendingBindings keeps its previous answer.
        this.mView = View;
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
     * All bits stay set until the constructor's invalidateAll writes 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

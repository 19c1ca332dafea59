/*
 * Links the phone-login layout to its bindable values, with two-way bindings on the account and
 * SMS-code fields. The constructor collects views into a fourteen-slot array, hands them to the
 * parent and requests a first full bind. Each setter raises its own dirty bit and schedules a
 * rebind, and executeBindings takes and clears the bits under the object lock to write only
 * affected values. Inverse listeners feed typed text back through setAccount and setPassword. The
 * included third-login binding inside the inner RelativeLayout follows this binding's
 * invalidation, pending checks and lifecycle owner.
 */
package com.live.xingchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.xingchat.R;

public class FragmentUserPhoneLoginBindingImpl extends FragmentUserPhoneLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included item_third_login sits inside slot 1, the RelativeLayout, not inside the
        // root, and its binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"item_third_login"},
            new int[] {4},
            new int[] {R.layout.item_third_login});
        // Slots 5 to 13 are located by resource id; slots 0 to 3 (the root, the RelativeLayout and
        // both edit fields) are absent here and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar_phone_login, 5);
        sViewsWithIds.put(R.id.ll_select_country, 6);
        sViewsWithIds.put(R.id.tv_country_name, 7);
        sViewsWithIds.put(R.id.yztv_country_code, 8);
        sViewsWithIds.put(R.id.phone_clear, 9);
        sViewsWithIds.put(R.id.password_clear, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.yztv_register, 12);
        sViewsWithIds.put(R.id.yztv_forget_pwd, 13);
    }
    // views
    @NonNull
    private final com.common.keyboard.KeyboardHideRootLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.live.xingchat.databinding.ItemThirdLoginBinding mboundView11;

    public FragmentUserPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array inside the delegating call, because the parent
        // constructor needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUserPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[11]
            , (com.live.xingchat.ui.widget.CenterEditText) bindings[2]
            , (com.live.xingchat.ui.widget.CenterEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (com.ixtevo.image.YzImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[13]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[12]
            );
        this.etAccount.setTag(null);
        this.etSmscode.setTag(null);
        this.mboundView0 = (com.common.keyboard.KeyboardHideRootLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.live.xingchat.databinding.ItemThirdLoginBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // This first invalidation installs both text watchers and pushes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the single full-refresh bit, which all three
                // masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 sets the password, 64 the handler and 1 the account; any other id returns false
        // and changes nothing, and a value of the wrong type fails the cast.
        if (73 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setLoginView((com.live.xingchat.ui.biz.login.fragment.IThirdLogin) variable);
        }
        else if (1 == variableId) {
            setAccount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x1 drives the etSmscode text, so setting the password rewrites that field on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks learn of the change at once, but the field only changes when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setLoginView(@Nullable com.live.xingchat.ui.biz.login.fragment.IThirdLogin LoginView) {
        this.mLoginView = LoginView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setAccount(@Nullable java.lang.String Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter called mid-bind leave its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String password = mPassword;
        com.live.xingchat.ui.biz.login.fragment.IThirdLogin loginView = mLoginView;
        java.lang.String account = mAccount;
        // Each mask pairs a value's bit with the full-refresh bit 0x8. For example, after
        // setPassword alone the flags are 0x1. Then 0x1 & 0x9 is nonzero and etSmscode is
        // rewritten, while 0x1 & 0xa and 0x1 & 0xc are zero, so the other values are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, account);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full refresh, so ordinary value updates do not
            // re-register them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmscode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmscodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmscode, password);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView11.setView(loginView);
        }
        // Runs the included binding's pending work after its handler was refreshed above.
        executeBindingsOn(mboundView11);
    }
    /**
     * Typed account text returns through setAccount and marks 0x4. The adapter's setText then
     * finds the text unchanged and leaves the field alone, so the exchange stops after one round.
     */
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAccount
            //         is mAccount = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            setAccount(callbackArg_0);
        }
    };
    /**
     * The SMS-code field takes the same reverse path, feeding setPassword and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener etSmscodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword
            //         is mPassword = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmscode);
            setPassword(callbackArg_0);
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): loginView
        flag 2 (0x4L): Account
        flag 3 (0x8L): null
    flag mapping end*/
}

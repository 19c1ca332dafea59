/*
 * Connects the login-or-register layout to its bindable values. The constructor collects views
 * into an eleven-slot array, hands them to the parent and requests a first full bind. Setters
 * raise a dirty bit and request a rebind, and executeBindings takes and clears those bits under
 * the object lock to push only affected values into the views. An inverse listener carries typed
 * account text back into setAccount. The included third-login binding shares the invalidation,
 * pending checks and lifecycle owner, and runs after this binding's views.
 */
package com.live.xingchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.xingchat.R;

public class FragmentUserLoginOrRegisterBindingImpl extends FragmentUserLoginOrRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one included item_third_login layout, and that layout's
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_third_login"},
            new int[] {2},
            new int[] {R.layout.item_third_login});
        // Views are found by resource id and each is paired with its slot; slot 1, the account
        // field, is absent here and is located through its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar_phone_login, 3);
        sViewsWithIds.put(R.id.ll_select_country, 4);
        sViewsWithIds.put(R.id.tv_country_name, 5);
        sViewsWithIds.put(R.id.yztv_country_code, 6);
        sViewsWithIds.put(R.id.phone_clear, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.tv_adult, 9);
        sViewsWithIds.put(R.id.aww_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.live.xingchat.databinding.ItemThirdLoginBinding mboundView01;

    public FragmentUserLoginOrRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array inside the delegating call, because the parent
        // constructor needs the views as arguments before any other statement can run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserLoginOrRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.lib_check_email.AwwWebView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.live.xingchat.ui.widget.CenterEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            );
        this.etAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.live.xingchat.databinding.ItemThirdLoginBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Without this first invalidation, nothing installs the text watcher or pushes the initial
        // account and handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the single
                // full-refresh bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; an unlisted id returns false to tell the caller
        // the variable is not part of this layout, and a value of the wrong type fails the cast.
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
        // Property-change callbacks hear of the change at once, but the views only change when the
        // scheduled rebind runs executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // binding leaves a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.xingchat.ui.biz.login.fragment.IThirdLogin loginView = mLoginView;
        java.lang.String account = mAccount;
        // Each mask pairs a value's bit with the full-refresh bit 0x8. After construction the
        // flags are 0x8, so 0x8 & 0xc is nonzero and the account is written. A later setAccount
        // alone leaves 0x4, which passes this test but not the watcher test below.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, account);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is attached only on a full refresh, so ordinary account updates
            // do not re-register it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setView(loginView);
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * Typed text flows back through setAccount, which marks 0x4 and rebinds. The adapter's setText
     * then leaves the field alone because its text already matches, so the round trip stops.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): loginView
        flag 2 (0x4L): Account
        flag 3 (0x8L): null
    flag mapping end*/
}

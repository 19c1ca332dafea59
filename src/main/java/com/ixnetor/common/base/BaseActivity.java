/*
 * Gives each screen its layout binding, a presenter built from the class's generic arguments, and
 * a hand-kept list of fragments that mirrors what was added to the container. Fragment screens
 * reach navigation, loading and dialogs through this activity. Back pops screens and leaves the
 * activity only when one or none remain.
 */
package com.ixnetor.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.permission.manager.PermissionMananger;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the layout, makes the presenter with its model, and stacks screens in the container: launch
 * flag 2 reuses the screen on top when it is of the same class, flag 4 clears the stack first.
 */
public abstract class BaseActivity<B extends ViewDataBinding, M, P extends BasePresenter> extends Activity implements BaseView {
    protected B binding;
    protected P presenter;
    /**
     * Fragments in the order they were added, with the last as the top screen. Only startFragment
     * adds entries, and only finishFragment or a flag 4 launch removes them.
     */
    private final List<Fragment> stack = new ArrayList<>();
    /**
     * Keeps at most one dialog per id, so a new one under the same id dismisses and replaces the
     * old one.
     */
    private final SparseArray<Dialog> dialogs = new SparseArray<>();
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected abstract int getContainerId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The presenter is null when the generic argument is not a concrete class, which is why
        // onDestroy checks it.
        presenter = (P) BasePresenter.join(this, this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    protected void startFragment(Class<?> cls) {
        startFragment(new FragmentIntent(cls));
    }

    @Override
    public void startFragment(FragmentIntent intent) {
        Fragment top = getTopFragment();
        // With flag 2 and the same class already on top, no new screen is made and the top's
        // arguments take the new extras. For example, launching the same class a second time only
        // updates its arguments.
        if (intent.getLaunchFlag() == 2 && top != null && top.getClass() == intent.cls) {
            top.getArguments().putAll(intent.getExtras());
            return;
        }
        if (intent.getLaunchFlag() == 4) {
            // Removes screens from the top down, committing each removal at once before the new
            // screen is added.
            while (!stack.isEmpty()) {
                getFragmentManager().beginTransaction().remove(stack.remove(stack.size() - 1)).commitNowAllowingStateLoss();
            }
        }
        try {
            // The class needs an accessible no-argument constructor, and any reflection failure
            // becomes an IllegalArgumentException.
            Fragment fragment = (Fragment) intent.cls.newInstance();
            fragment.setArguments(intent.getExtras());
            stack.add(fragment);
            // Committed immediately, even after state is saved, so getTopFragment matches the
            // container as soon as this call returns.
            getFragmentManager().beginTransaction().add(getContainerId(), fragment).commitNowAllowingStateLoss();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Takes the screen off the stack; refreshHome runs once the root screen is on top again.
     */
    public void finishFragment(Fragment fragment) {
        // A fragment that is not in the list is ignored and nothing is committed.
        if (stack.remove(fragment)) {
            getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            if (stack.size() == 1) {
                refreshHome();
            }
        }
    }

    public Fragment getTopFragment() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    protected void refreshHome() {
    }

    @Override
    public void onBackPressed() {
        // Pops the top screen while more than one remains; with one or none, the activity handles
        // back itself.
        if (stack.size() > 1) {
            finishFragment(getTopFragment());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionMananger.getInstances().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // One progress dialog is made on first use and reused by each later call.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void hideLoading2() {
        hideLoading();
    }

    @Override
    public void showDialog(Dialog dialog, int id) {
        // Any dialog already kept under this id is dismissed first.
        cancelDialog(id);
        dialogs.put(id, dialog);
        dialog.show();
    }

    @Override
    public void cancelDialog(int id) {
        Dialog dialog = dialogs.get(id);
        if (dialog != null) {
            dialog.dismiss();
            dialogs.remove(id);
        }
    }
}

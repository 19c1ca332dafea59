package com.ixnetor.common.base;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;

/**
 * A screen on the activity's stack: binds its layout (null binding for a layout without one), makes
 * its presenter with the model, and hands loading, dialogs and navigation to the activity.
 */
public abstract class BaseFragment<B extends ViewDataBinding, M, P extends BasePresenter> extends Fragment implements BaseView {
    protected B binding;
    protected P presenter;
    private BaseActivity activity;

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is bound and the presenter made.
     */
    protected void initView(View root) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View root = binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
        presenter = (P) BasePresenter.join(this, this, savedInstanceState);
        initView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    /**
     * The activity the screen was attached to, still known once the screen has finished.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public void showLoading2() {
        getBaseActivity().showLoading2();
    }

    @Override
    public void hideLoading2() {
        getBaseActivity().hideLoading2();
    }

    @Override
    public void showDialog(Dialog dialog, int id) {
        getBaseActivity().showDialog(dialog, id);
    }

    @Override
    public void cancelDialog(int id) {
        getBaseActivity().cancelDialog(id);
    }

    @Override
    public void startFragment(FragmentIntent intent) {
        getBaseActivity().startFragment(intent);
    }

    @Override
    public void finish() {
        getBaseActivity().finishFragment(this);
    }
}

/*
 * What a screen offers its presenter: its activity, loading indicators, dialogs kept by id, and
 * navigation to and away from screens.
 */
package com.ixnetor.common.base;

import android.app.Dialog;

import com.allen.fragmentstack.FragmentIntent;

public interface BaseView {
    BaseActivity getBaseActivity();

    void showLoading();

    void hideLoading();

    void showLoading2();

    void hideLoading2();

    void showDialog(Dialog dialog, int id);

    void cancelDialog(int id);

    void startFragment(FragmentIntent intent);

    void finish();
}

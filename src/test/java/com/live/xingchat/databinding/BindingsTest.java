/*
 * Checks the generated data bindings for the two login layouts, the root-tag check in bind, and
 * that the VChat price settings fragment puts itself on its binding. Two-way binding is tested in
 * both directions. First a view is edited and the variable read, then the variable is set, pending
 * bindings are executed and the view is read.
 */
package com.live.xingchat.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseApplication;
import com.live.xingchat.AppTestBase;
import com.live.xingchat.R;
import com.live.xingchat.ui.biz.login.fragment.IThirdLogin;
import com.live.xingchat.ui.biz.main.activity.MainActivity;
import com.live.xingchat.ui.biz.settings.fragment.VChatSettingsFragment;

import org.junit.Test;

public class BindingsTest extends AppTestBase {
    /**
     * An empty implementation is enough, since the tests only compare this instance with what
     * included items hold.
     */
    private final IThirdLogin login = new IThirdLogin() {};

    /** The included item's binding: child i of the group. */
    private static ItemThirdLoginBinding item(View group, int i) {
        // getBinding returns the binding already attached to that child view, so child i must be
        // the root of an included layout.
        return DataBindingUtil.getBinding(((ViewGroup) group).getChildAt(i));
    }

    @Test
    public void loginBindingsWorkBothWays() {
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getAppContext());
        FragmentUserLoginOrRegisterBinding a = FragmentUserLoginOrRegisterBinding.inflate(inflater);
        // Executing pending bindings first puts the inverse text listeners in place before text is
        // typed into the fields.
        a.executePendingBindings();
        a.etAccount.setText("13800000001");
        assertEquals("13800000001", a.getAccount());
        a.setAccount("139");
        a.setLoginView(login);
        a.executePendingBindings();
        assertEquals("139", a.etAccount.getText().toString());
        // The third-login item is child 5 of the root here; in the phone layout below it is child
        // 0 inside the root's child 1.
        assertSame(login, item(a.getRoot(), 5).getView());

        FragmentUserPhoneLoginBinding p = FragmentUserPhoneLoginBinding.inflate(inflater);
        p.executePendingBindings();
        p.etAccount.setText("13800000002");
        p.etSmscode.setText("123456");
        assertEquals("13800000002", p.getAccount());
        assertEquals("123456", p.getPassword());
        p.setAccount("1");
        p.setPassword("pw");
        p.setLoginView(login);
        p.executePendingBindings();
        assertEquals("1", p.etAccount.getText().toString());
        assertEquals("pw", p.etSmscode.getText().toString());
        assertSame(login, item(((ViewGroup) p.getRoot()).getChildAt(1), 0).getView());
    }

    @Test
    public void bindChecksTheRootTag() {
        View v = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.item_third_login, null);
        // The item layout's root tag does not match the price settings layout, so that binding's
        // bind throws, while DataBindingUtil picks the matching item binding.
        assertThrows(IllegalArgumentException.class, () -> FragmentVchatPriceSettingsBinding.bind(v));
        assertTrue(DataBindingUtil.bind(v) instanceof ItemThirdLoginBinding);
    }

    @Test
    public void vchatSettingsBindsItself() {
        MainActivity a = launch(MainActivity.ACTION_MAIN);
        a.startFragment(new FragmentIntent(VChatSettingsFragment.class));
        VChatSettingsFragment f = (VChatSettingsFragment) a.getTopFragment();
        FragmentVchatPriceSettingsBinding b = DataBindingUtil.getBinding(f.getView());
        assertSame(f, b.getFragment());
    }
}

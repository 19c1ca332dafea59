/*
 * Walks the login flow from the guide screen. Entering a phone number asks the server whether it
 * is registered, and the answer opens either password login or the registration screen. Password
 * login is checked for unregistered, wrong-password and successful cases. open launches the main
 * activity and taps the guide's login button, next types a phone and taps login, and toast waits
 * until the latest toast has the given text.
 */
package com.live.xingchat.ui.biz.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.live.xingchat.AppTestBase;
import com.live.xingchat.R;
import com.live.xingchat.databinding.FragmentUserLoginOrRegisterBinding;
import com.live.xingchat.databinding.FragmentUserPhoneLoginBinding;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.ui.biz.login.fragment.*;
import com.live.xingchat.ui.biz.login.presenter.UserLoginPresenter;
import com.live.xingchat.ui.biz.login.utils.ThirdLoginUtils;
import com.live.xingchat.ui.biz.main.activity.MainActivity;
import com.live.xingchat.ui.biz.main.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserLoginTest extends AppTestBase {
    private MainActivity a;

    /** Launches logged out and taps through the guide screen. */
    private UserLoginOrRegisterFragment open() {
        a = launch(MainActivity.ACTION_MAIN);
        a.findViewById(R.id.btn_guide_login).performClick();
        return (UserLoginOrRegisterFragment) a.getTopFragment();
    }

    private void next(UserLoginOrRegisterFragment f, String phone) {
        FragmentUserLoginOrRegisterBinding b = DataBindingUtil.getBinding(f.getView());
        b.etAccount.setText(phone);
        b.btnLogin.performClick();
    }

    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registeredPhoneOpensPasswordLogin() {
        UserLoginOrRegisterFragment f = open();
        assertSame(f, ThirdLoginUtils.Companion.getInstance().getView());
        // A null edit text yields an empty string instead of throwing.
        assertEquals("", new UserLoginPresenter().getEditTextString(null));
        // Saved defaults that differ from the entry show that the next screen takes the entered
        // number and code 86, not these values.
        DefaultAccountUtils.setDefaultCountryCode("1"); // the screen is filled from the phone entered
        DefaultAccountUtils.setDefaultPhone("13800000002");
        // Spaces around the number are trimmed before the check request, as the recorded phone
        // shows.
        next(f, "  13800000001 ");
        waitFor(() -> a.getTopFragment() instanceof UserPhoneLoginFragment);
        assertEquals("13800000001", server.last("/user/checkPhone").get("phone"));
        FragmentUserPhoneLoginBinding b = DataBindingUtil.getBinding(a.getTopFragment().getView());
        assertEquals("13800000001", b.etAccount.getText().toString());
        assertEquals("86", b.yztvCountryCode.getText().toString());
    }

    @Test
    public void phoneToVerifyGoesThroughAwwToRegister() {
        next(open(), "13900000009");
        waitFor(() -> a.getTopFragment() instanceof RegisterInputPhoneFragment);
        assertEquals("13900000009", server.last("/user/checkPhone").get("phone"));
        // An unregistered number is checked with an awwId beginning with aww sent along with the
        // phone.
        assertTrue(server.last("/user/checkPhone").get("awwId").startsWith("aww"));
        TextView phone = a.findViewById(R.id.tv_register_phone);
        // The registration screen shows the entered number after the country code 86 as +86.
        assertEquals("+86 13900000009", phone.getText().toString());
    }

    @Test
    public void otherCodeIsLoggedAndFailureReported() {
        UserLoginOrRegisterFragment f = open();
        waitFor(() -> server.count("/log") == 1); // the launch's own report
        // A stale token makes the check answer with code -100: the login-expired toast shows and a
        // log record with key 4-3 and that code is sent.
        AccountManager.getInstance().save("10001", "stale");
        next(f, "13800000001");
        toast("login expired");
        waitFor(() -> server.count("/log") == 2);
        assertEquals("4-3", server.last("/log").get("key"));
        assertEquals("-100", server.last("/log").get("code"));
        // With the server stopped the failure is a network error, and its own string is toasted.
        server.stop();
        next(f, "13800000001");
        toast(a.getString(R.string.login_network_error));
    }

    @Test
    public void passwordLogin() {
        a = launch(MainActivity.ACTION_MAIN);
        FragmentIntent i = new FragmentIntent(UserPhoneLoginFragment.class);
        // The extras prefill the country code and an unregistered number, so the first tap fails
        // with the not-registered toast.
        i.putString("extra_phone_country_code", "86");
        i.putString("extra_phone_num", "13800000099");
        a.startFragment(i);
        FragmentUserPhoneLoginBinding b = DataBindingUtil.getBinding(a.getTopFragment().getView());
        b.etSmscode.setText("123456");
        b.btnLogin.performClick();
        toast("phone not registered");
        b.etAccount.setText("13800000001");
        b.etSmscode.setText("bad");
        b.btnLogin.performClick();
        toast(a.getString(R.string.login_wrong_password));
        b.etSmscode.setText("123456");
        b.btnLogin.performClick();
        // Success starts MainActivity again with the main action and saves the country code,
        // country name and phone as defaults.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.ACTION_MAIN, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals("86 China 13800000001", DefaultAccountUtils.getDefaultCountryCode() + " "
                + DefaultAccountUtils.getDefaultCountryName() + " " + DefaultAccountUtils.getDefaultPhone());
        // A fresh launch after login opens on home instead of the guide.
        assertTrue(launch(MainActivity.ACTION_MAIN).getTopFragment() instanceof HomeFragment);
    }
}

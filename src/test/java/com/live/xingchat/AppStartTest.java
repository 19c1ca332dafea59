/*
 * The default path uses the intent that the launcher activity starts, so MainActivity receives
 * what a normal start would send; a property action skips the launcher.
 */
package com.live.xingchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ixnetor.common.base.BaseApplication;

import com.live.xingchat.ui.biz.login.fragment.UserGuideFragment;
import com.live.xingchat.ui.biz.main.activity.LauncherActivity;
import com.live.xingchat.ui.biz.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does (or MainActivity with the app.action property) and prints the
 * screen on top and any toast or dialog shown.
 */
public class AppStartTest extends AppTestBase {
    @Test
    public void startShowsTheScreenOnTop() {
        String action = System.getProperty("app.action", "");
        Intent intent;
        if (action.isEmpty()) {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            intent = shadowOf(launcher).getNextStartedActivity();
        } else {
            intent = new Intent(BaseApplication.getAppContext(), MainActivity.class).setAction(action);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets posted start-up work run before the top fragment, latest toast and dialog
        // are read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("screen on top: " + main.getTopFragment());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // A dialog that was created but is no longer showing prints as null.
        System.out.println("dialog: " + (dialog != null && dialog.isShowing() ? dialog : null));
        // Only the default start is asserted, and it must land on the user guide screen; custom
        // actions are printed and not checked.
        if (action.isEmpty()) {
            assertEquals(UserGuideFragment.class, main.getTopFragment().getClass());
        }
    }
}

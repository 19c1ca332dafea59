/*
 * Opens room and zone screens as plain fragments on a given view, and shows the expired-login
 * dialog on MainActivity. When the user confirms that dialog, showAuthFailDialog clears the stored
 * account and sends the app back to the user guide.
 */
package com.live.xingchat.util;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixtevo.entity.main.RoomEntity;
import com.live.xingchat.R;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.ui.biz.main.activity.MainActivity;
import com.live.xingchat.ui.biz.main.fragment.RoomFragment;
import com.live.xingchat.ui.biz.main.fragment.ZoneFragment;

public class BusinessHelper {
    private static final BusinessHelper INSTANCE = new BusinessHelper();

    public static BusinessHelper getInstance() {
        return INSTANCE;
    }

    /** The plain room screen shows only the room id. */
    public void goNormalRoom(BaseView view, RoomEntity room, String from, Bitmap cover, Object extra, int index, boolean a, boolean b) {
        FragmentIntent intent = new FragmentIntent(RoomFragment.class);
        intent.putString("roomId", String.valueOf(room.getRoomId()));
        view.startFragment(intent);
    }

    public void goNormalRoom(BaseView view, RoomEntity room, String from, Bitmap cover, Object extra, int index, boolean a) {
        // The shorter overload passes false for the last flag.
        goNormalRoom(view, room, from, cover, extra, index, a, false);
    }

    public void goZonePage(BaseView view, String uid) {
        FragmentIntent intent = new FragmentIntent(ZoneFragment.class);
        intent.putString("uid", uid);
        view.startFragment(intent);
    }

    public void showAuthFailDialog() {
        // The task is posted to BaseApplication.commonHandler, so MainActivity.getInstance is read
        // when it runs, not at the call. Each call posts its own dialog.
        BaseApplication.commonHandler.post(() -> {
            MainActivity activity = MainActivity.getInstance();
            // With no MainActivity at that moment, nothing is shown.
            if (activity != null) {
                // The dialog is not cancelable, so only the button closes it. The account is
                // cleared before the guide starts, so the guide opens with no saved account.
                new AlertDialog.Builder(activity).setMessage(R.string.route_login_expired).setCancelable(false)
                        .setPositiveButton(R.string.route_login_again, (dialog, which) -> {
                            AccountManager.getInstance().clear();
                            MainActivity.start(activity, MainActivity.ACTION_USER_GUIDE);
                        }).show();
            }
        });
    }
}

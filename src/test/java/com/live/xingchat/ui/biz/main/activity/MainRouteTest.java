/*
 * Robolectric tests of how MainActivity turns a start action and its extras into the top screen of
 * its fragment stack. Helpers call MainActivity.start from ctx and take the intent recorded on the
 * application. The first intent builds MainActivity and later ones go to newIntent, so later steps
 * route against an activity that already holds screens. Checks read the top fragment's class and
 * arguments, the fragment count and the requests the backend received; waitFor covers routes that
 * land later.
 */
package com.live.xingchat.ui.biz.main.activity;

import static com.live.xingchat.ui.biz.main.activity.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;

import com.allen.fragmentstack.FragmentIntent;
import com.common.event.bus.EventBus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.live.xingchat.*;
import com.live.xingchat.entity.biz.GeTuiTransmitMessageBean;
import com.live.xingchat.entity.net.RoomInfoEntity;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.ui.biz.chat.fragment.*;
import com.live.xingchat.ui.biz.login.fragment.UserGuideFragment;
import com.live.xingchat.ui.biz.main.fragment.*;
import com.live.xingchat.ui.biz.myinfo.fragment.TaskFragment;
import com.live.xingchat.util.MessageRecevieUtil;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

public class MainRouteTest extends AppTestBase {
    /**
     * Plain activity used as the context for MainActivity.start; its application records the
     * started intents.
     */
    private final Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
    private final Application app = ctx.getApplication();
    private ActivityController<MainActivity> act;

    @Before
    public void logIn() throws Exception {
        login("13800000001");
    }

    @After
    public void destroy() {
        if (act != null) act.destroy();
    }

    private MainActivity started() {
        // Takes the next recorded start, so each call consumes one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Reuse through newIntent is why fcmOpensHomeThenTarget can find the same home fragment at
        // index 0.
        if (act == null) act = Robolectric.buildActivity(MainActivity.class, intent).setup();
        else act.newIntent(intent);
        return act.get();
    }

    private MainActivity go(String action, Bundle extras) {
        MainActivity.start(ctx, action, extras);
        return started();
    }

    /**
     * Tests pass -1 when no push is involved; in goOthersRules, 1 and 0 lead to push logs with
     * eventType "1" and "2".
     */
    private MainActivity open(String action, FragmentIntent target, int pushEvent) {
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_FRAGMENT_INTENT, target);
        b.putInt("chat_push_event_type", pushEvent);
        return go(action, b);
    }

    private MainActivity open(Class<?> cls, int pushEvent) {
        return open(ACTION_GO_OTHERS, new FragmentIntent(cls), pushEvent);
    }

    /**
     * caller sets isCaller; with the camera refused, the caller must send command 16 and the
     * callee command 20.
     */
    private MainActivity call(boolean caller) {
        FragmentIntent call = new FragmentIntent(SingleChatCallFragment.class);
        call.putString("uid", "10002");
        call.getExtras().putBoolean("isCaller", caller);
        return open(ACTION_GO_CHAT_CALL, call, -1);
    }

    private static void second() {
        // Runs main-looper tasks due within 1000 ms; the call screen in goOthersRules appears only
        // after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private List<Fragment> screens() {
        return act.get().getFragmentManager().getFragments();
    }

    private Fragment top() {
        return act.get().getTopFragment();
    }

    private void on(Class<?> cls) {
        assertSame(cls, top().getClass());
    }

    private String arg(String key) {
        return top().getArguments().getString(key);
    }

    private void enter(String action, int id) {
        MainActivity.start(ctx, action, new RoomInfoEntity(id, null));
        started();
    }

    private String log(String path, String key) {
        // Null when path got no request.
        return server.last(path) == null ? null : server.last(path).get(key);
    }

    @Test
    public void guideWhenAskedOrLoggedOut() {
        go(ACTION_USER_GUIDE, null);
        on(UserGuideFragment.class);
        AccountManager.getInstance().clear();
        // Once the account is cleared, a zone entry shows the guide again: two fragments, with the
        // guide on top.
        enter(ACTION_ENTER_ZONE, 7);
        assertEquals(2, screens().size());
        on(UserGuideFragment.class);
    }

    @Test
    public void launcherOpensHomeWithExtras() {
        Robolectric.buildActivity(LauncherActivity.class, new Intent().putExtra("note", "hi")).setup();
        started();
        on(HomeFragment.class);
        assertEquals("hi", top().getArguments().getBundle("fcminfo").getString("note"));
        open(TaskFragment.class, -1);
        // ACTION_MAIN after a pushed TaskFragment leaves a single fragment.
        go(ACTION_MAIN, null);
        assertEquals(1, screens().size());
    }

    @Test
    public void fcmOpensHomeThenTarget() {
        Bundle push = new Bundle();
        push.putString("type", "2");
        // Type "2" opens TaskFragment; type "3" with a userId opens SingleChatFragment, and home
        // must stay the first fragment.
        go(ACTION_FCM, push);
        waitFor(() -> top() instanceof TaskFragment);
        Fragment home = screens().get(0);
        push.putString("type", "3");
        push.putString("userId", "10002");
        go(ACTION_FCM, push);
        waitFor(() -> top() instanceof SingleChatFragment && "10002".equals(arg("chat_uid")));
        assertSame(home, screens().get(0));
    }

    @Test
    public void goOthersRules() {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        // Opening a chat with push event 1 must cancel notification 100 and log pushType "3".
        nm.notify(100, new Notification.Builder(ctx, "chat").build());
        open(SingleChatFragment.class, 1);
        on(SingleChatFragment.class);
        assertNull(shadowOf(nm).getNotification(100));
        waitFor(() -> "1".equals(log("/push/log", "eventType")));
        assertEquals("3", log("/push/log", "pushType"));
        // A second chat open keeps one fragment.
        open(SingleChatFragment.class, 0);
        on(SingleChatFragment.class);
        assertEquals(1, screens().size());
        waitFor(() -> "2".equals(log("/push/log", "eventType")));
        // A call waits one second behind the chat; once the call is on top, a chat request leaves
        // it there, while TaskFragment still opens over it.
        open(SingleChatCallFragment.class, -1);
        on(SingleChatFragment.class);
        second();
        on(SingleChatCallFragment.class);
        open(SingleChatFragment.class, -1);
        on(SingleChatCallFragment.class);
        open(TaskFragment.class, -1);
        on(TaskFragment.class);
    }

    @Test
    public void chatCallNeedsCameraAndAudio() {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        call(true);
        assertTrue(MessageRecevieUtil.getInstance().isCalling());
        on(SingleChatCallFragment.class);
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        for (String cmd : new String[]{"16", "20"}) {
            MainActivity main = call(cmd.equals("16"));
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            // Answers with the first permission denied (-1 is PERMISSION_DENIED) and the second
            // granted; each call must then send its command to uid 10002 and show the permission
            // toast.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, 0});
            waitFor(() -> cmd.equals(log("/chat/cmd", "cmd")));
            assertEquals("10002", log("/chat/cmd", "toUid"));
            assertEquals(ctx.getString(R.string.accept_permission_before_use_function), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void enterRoomAndZone() {
        enter(ACTION_ENTER_ROOM, 321);
        on(RoomFragment.class);
        assertEquals("321", arg("roomId"));
        // The room id also reaches the enter_room_first_chat event logged to FirebaseAnalytics.
        assertEquals("321", FirebaseAnalytics.logged.get("enter_room_first_chat").getString("room_id"));
        enter(ACTION_ENTER_ZONE, 654);
        on(ZoneFragment.class);
        assertEquals("654", arg("uid"));
    }

    private static void push(int type, String id) {
        // Unquoted names and values rely on Gson reading leniently; push(1, "42") gives userId and
        // topicId 42, commentId c42 and pushEventType 11.
        String json = "{type:" + type + ",data:{userId:" + id + ",topicId:" + id + ",commentId:c" + id + ",pushEventType:" + (type + 10) + "}}";
        EventBus.get().post(new Gson().fromJson(json, GeTuiTransmitMessageBean.class));
    }

    @Test
    public void busOpensScreens() {
        go(ACTION_MAIN, null);
        EventBus.get().post(new FragmentIntent(ZoneFragment.class));
        waitFor(() -> top() instanceof ZoneFragment);
        push(1, "42");
        // Type 1 opens RoomFragment with userId as roomId and logs eventType 11; type 2 opens
        // TaskFragment, type 4 MomentDetailFragment and type 3 SingleChatFragment.
        waitFor(() -> top() instanceof RoomFragment && "42".equals(arg("roomId")) && "11".equals(log("/push/log", "eventType")));
        push(2, null);
        waitFor(() -> top() instanceof TaskFragment);
        push(4, "9");
        waitFor(() -> top() instanceof MomentDetailFragment && "c9".equals(arg("commentId")) && "9".equals(arg("topicId")));
        push(3, "10002");
        waitFor(() -> top() instanceof SingleChatFragment && "10002".equals(arg("uid")));
        open(SingleChatCallFragment.class, -1);
        second();
        // With a call on top, neither a chat message nor, once the account is cleared, a task
        // message replaces it.
        push(3, "10003");
        idle();
        on(SingleChatCallFragment.class);
        AccountManager.getInstance().clear();
        push(2, null);
        idle();
        on(SingleChatCallFragment.class);
    }
}

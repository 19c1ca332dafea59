/*
 * Covers MainActivity's lifecycle side effects: services started on create, saving the exit time,
 * the headset receiver and the report of the gap since the last exit. It also covers the
 * expired-login dialog, broadcast and gift fetches on resume, and the home refresh layout. sync
 * makes RxJava io work run inline so effects can be asserted right after a lifecycle call, and
 * resetRx undoes that after each test. later moves the shadow clock forward so elapsed time can be
 * measured without waiting.
 */
package com.live.xingchat.ui.biz.main.activity;

import static com.live.xingchat.ui.biz.main.activity.MainActivity.ACTION_MAIN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.*;
import android.widget.TextView;

import com.google.gson.*;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.timedowncount.TimeUtil;
import com.ixtevo.utils.SharedPrefUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.live.xingchat.*;
import com.live.xingchat.helper.*;
import com.live.xingchat.helper.live.room.SendGiftGuideHelper;
import com.live.xingchat.service.YzService;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class MainLifecycleTest extends AppTestBase {
    private final Context ctx = BaseApplication.getAppContext();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static void sync() {
        // Trampoline runs io work on the calling thread, so the results are in place when the
        // lifecycle call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    private static void later(int seconds) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
    }

    private ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).setAction(ACTION_MAIN)).setup();
    }

    @Test
    public void onCreateRunsServiceTasksAndGiftGuide() throws Exception {
        // Clearing the hot data and the guide text first means the values checked below come from
        // this launch.
        YzService.hotData = null;
        SendGiftGuideHelper.INSTANCE.setDescription(null);
        MainActivity main = launch(ACTION_MAIN);
        waitFor(() -> "Send a gift to start chatting".equals(SendGiftGuideHelper.INSTANCE.getDescription()));
        var done = new ArrayList<String>();
        // Each service intent the activity started is run in turn until the service stops itself,
        // recording its action and whether it went to the foreground.
        for (Intent i; (i = shadowOf(main).getNextStartedService()) != null; ) {
            YzService s = Robolectric.buildService(YzService.class, i).create().startCommand(0, 1).get();
            waitFor(() -> shadowOf(s).isStoppedBySelf());
            done.add(i.getAction() + (shadowOf(s).getLastForegroundNotification() != null ? " fg" : ""));
        }
        // Only the hot-data update runs in the foreground; the patch fetch writes patch_1.jar and
        // the icon check enables the festival alias.
        assertEquals(Arrays.asList(YzService.UPDATE_HOT_DATA + " fg", YzService.GET_HOT_FIX_PATCH, YzService.VERIFY_CHANGE_ICON), done);
        assertEquals("hot-v1", YzService.hotData);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, ctx.getPackageManager().getComponentEnabledSetting(new ComponentName(ctx, "com.live.xingchat.FestivalIcon")));
        assertEquals("patch-1", new String(Files.readAllBytes(ctx.getFilesDir().toPath().resolve("patch_1.jar"))));
    }

    @Test
    public void exitTimesHeadsetReceiverAndGapReport() {
        // The helper is opened on the same store the activity writes, so EXIT_APP_TIME can be read
        // back.
        var prefs = new YzSharedPreferenceHelper(65537, ctx);
        sync();
        var c = start();
        later(1);
        // Saving instance state and finishing each record the current elapsed time; advancing a
        // second between them shows that the second write replaces the first.
        c.saveInstanceState(new Bundle());
        assertEquals(SystemClock.elapsedRealtime(), prefs.getLong("EXIT_APP_TIME"));
        later(1);
        c.get().finish();
        assertEquals(SystemClock.elapsedRealtime(), prefs.getLong("EXIT_APP_TIME"));
        var audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        // While the activity lives, a headset plug broadcast turns the speakerphone off; after
        // destroy the receiver is gone and the speakerphone stays on.
        for (boolean alive : new boolean[]{true, false}) {
            audio.setSpeakerphoneOn(true);
            ctx.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
            idle();
            assertEquals(alive, !audio.isSpeakerphoneOn());
            if (alive) c.destroy();
        }
        // After 60 s a new launch reports the gap: two log records in all, the last with key 0_1,
        // a time of 60 s in ms, and extra holding the same gap and the formatted exit time.
        later(60);
        launch(ACTION_MAIN);
        assertEquals(2, server.count("/log"));
        var log = server.last("/log");
        assertEquals("0_1 60", log.get("key") + " " + Long.parseLong(log.get("time")) / 1000);
        var extra = new Gson().fromJson(log.get("extra"), JsonObject.class);
        assertEquals(log.get("time"), extra.get("timegap").getAsString());
        assertEquals(TimeUtil.sampleToDate(prefs.getLong("EXIT_APP_REAL_TIME")), extra.get("exittime").getAsString());
    }

    @Test
    public void expiredLoginShowsAuthFailDialogAfter5s() throws Exception {
        Thread.sleep(5100); // earlier tests' activity timers fire first, while the flag is clear
        AccountManager.getInstance().save("10001", "stale");
        launch(ACTION_MAIN);
        waitFor(YzConfig.INSTANCE::getUserOffline);
        // The offline flag is set at once, but the dialog is held back, so none shows until the
        // delay has passed.
        assertNull(ShadowDialog.getLatestDialog());
        Thread.sleep(4000);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void resumeFetchesBroadcastAndGifts() throws Exception {
        sync();
        var b = LoopBroadcastHelper.getInstance();
        var cached = b.getClass().getDeclaredField("lastTime");
        cached.setAccessible(true);
        // Resetting the helper's private lastTime to 0 forces a fetch, whatever earlier tests left
        // there.
        cached.setLong(b, 0);
        var c = start();
        idle();
        assertEquals("Welcome to the party room", b.getContent());
        cached.setLong(b, 0);
        // A fresh saved fetch time makes the resume skip the request even with lastTime reset, so
        // the count stays at 1.
        SharedPrefUtils.write("lastgetBroadcastTime", System.currentTimeMillis());
        c.pause().resume();
        assertEquals(1, server.count("/config/broadcast"));
        // A lastTime 31 minutes in the past lets the next resume fetch again, while the gift list
        // is fetched only once across all the resumes.
        cached.setLong(b, System.currentTimeMillis() - 31 * 60 * 1000);
        c.pause().resume();
        assertEquals(2, server.count("/config/broadcast"));
        assertEquals(1, server.count("/gift/list"));
        c.destroy();
    }

    @Test
    public void homeHasConfiguredRefreshLayoutSeesRefresh() throws Exception {
        login("13800000001");
        MainActivity main = launch(ACTION_MAIN);
        TwinklingRefreshLayout refresh = main.getTopFragment().getView().findViewById(R.id.home_refresh);
        // Home's refresh layout uses the custom header with load more and over-scroll off, and
        // refreshHome sets the header text to the refreshed string.
        assertTrue(refresh.getHeaderView() instanceof YzHeaderView);
        assertFalse(refresh.isAutoLoadMore() || refresh.isEnableLoadmore() || refresh.isEnableOverScroll());
        main.refreshHome();
        idle();
        assertEquals(ctx.getString(R.string.route_home_refreshed), ((TextView) refresh.findViewById(R.id.home_text)).getText().toString());
    }
}

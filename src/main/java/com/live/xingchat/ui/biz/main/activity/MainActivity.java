/*
 * Hosts the app's fragment stack and routes each launch or new intent by its action, after a login
 * check. Users who are not logged in always get the guide screen. It subscribes on the EventBus
 * for FragmentIntent events, which open fragments, and for push-message beans, which are logged
 * and then opened by type. onCreate starts YzService tasks, registers a headset-plug receiver and
 * reports how long the app was away. It gets that gap from exit times that finish and
 * onSaveInstanceState write to preferences. A static instance points to the live activity from the
 * end of onCreate until onDestroy. onResume refreshes the loop broadcast text at most once every
 * 30 minutes.
 */
package com.live.xingchat.ui.biz.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.common.event.bus.EventBus;
import com.ixtevo.analytics.YzLogReporter;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.RespCommonContentConfig;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.live.xingchat.R;
import com.live.xingchat.analytics.FALogEvenHelper;
import com.live.xingchat.broadcast.HeadsetDetectReceiver;
import com.live.xingchat.databinding.ActivityMainBinding;
import com.live.xingchat.entity.biz.GeTuiTransmitMessageBean;
import com.live.xingchat.entity.net.RoomInfoEntity;
import com.live.xingchat.fcm.FCMHelper;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.helper.GiftDownLoadTimeUtils;
import com.live.xingchat.helper.LoopBroadcastHelper;
import com.live.xingchat.helper.SyncInfoUtils;
import com.live.xingchat.helper.YzConfig;
import com.live.xingchat.helper.google.GoogleSignInHelper;
import com.live.xingchat.helper.live.room.SendGiftGuideHelper;
import com.live.xingchat.helper.notification.NotificationHelper;
import com.live.xingchat.net.HttpUtils;
import com.live.xingchat.service.YzService;
import com.live.xingchat.ui.biz.chat.fragment.SingleChatCallFragment;
import com.live.xingchat.ui.biz.chat.fragment.SingleChatFragment;
import com.live.xingchat.ui.biz.chat.viewmodel.CallUtils;
import com.live.xingchat.ui.biz.login.fragment.UserGuideFragment;
import com.live.xingchat.ui.biz.myinfo.fragment.TaskFragment;
import com.live.xingchat.util.BusinessHelper;
import com.live.xingchat.util.MessageRecevieUtil;
import com.live.xingchat.util.YzToastUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.provider.IProviderMoment;
import com.ixnetor.common.ui.widget.timedowncount.TimeUtil;
import com.ixnetor.common.util.ResourceUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<ActivityMainBinding, NullModel, NullPresenter> {


    /**
     * Each action string is matched by a case in yzPush; ACTION_USER_VERIFY has no case there, so
     * an intent with it falls through to default and opens nothing.
     */
    public static final String ACTION_MAIN = "com.xing.chat.ui.biz.main.activity.MainActivity.Main";
    public static final String ACTION_USER_GUIDE = "com.xing.chat.ui.biz.main.activity.MainActivity.User_Guide";
    public static final String ACTION_GO_OTHERS = "com.xing.chat.ui.biz.main.activity.MainActivity.SingleChat";
    public static final String ACTION_GO_CHAT_CALL = "com.xing.chat.ui.biz.main.activity.MainActivity.SingleChatCall";
    /**
     * Key of the parcelable FragmentIntent read by the ACTION_GO_OTHERS and ACTION_GO_CHAT_CALL
     * cases.
     */
    public static final String EXTRA_FRAGMENT_INTENT = "extra_fragment_intent";
    public static final String ACTION_FCM = "com.xing.chat.ui.biz.main.activity.MainActivity.FCM";
    public static final String ACTION_ENTER_ROOM = "com.xing.chat.enter_room";
    public static final String ACTION_ENTER_ZONE = "com.xing.chat.enter_zone";
    /**
     * Holds a Parcelable, not a bare id; the enter-room and enter-zone cases read it back as a
     * RoomInfoEntity.
     */
    public static final String EXTRA_ROOM_INFO = "extra_room_id";
    public static final String ACTION_USER_VERIFY = "otherFragment";

    /**
     * Stays null until onCreate builds it, which is why finish and onSaveInstanceState check for
     * null before writing exit times.
     */
    private YzSharedPreferenceHelper yzSharedPreferenceHelper = null;

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * Puts data under EXTRA_ROOM_INFO, the extra the ACTION_ENTER_ROOM and ACTION_ENTER_ZONE cases
     * read.
     */
    public static void start(Context context, String action, Parcelable data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        intent.putExtra(MainActivity.EXTRA_ROOM_INFO, data);
        context.startActivity(intent);
    }

    /**
     * Copies every bundle entry into the intent's extras; a null bundle starts the activity with
     * the action only.
     */
    public static void start(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    private HeadsetDetectReceiver headsetDetectReceiver;

    /**
     * Assigned at the end of onCreate and cleared in onDestroy, so getInstance returns null before
     * the first create and after destroy.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground: a broadcast-text refresh if the 30-minute window
        // has passed, plus the gift download check.
        super.onResume();
        getLoopBroadcastNow();
        GiftDownLoadTimeUtils.instance().checkNeedToDownLoadGift();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration is paired with the unregister in onDestroy; from here on, posted
        // FragmentIntent and push beans reach the onEvent handlers.
        EventBus.get().register(this);
        registerHeadsetDetectReceiver();
        // The launching intent is routed before instance is assigned, so code reached during
        // routing still sees the previous value of getInstance, null on a first launch.
        initIntent(getIntent());
        updateHotData();
        getHotFixPatch();
        getChangeIconInfo();
        instance = this;

        // Fires once, 5000 ms after creation, on the Timer's own background thread; it shows the
        // auth-fail dialog only if the user-offline flag is set at that moment, then ends the thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //要执行的代码
                //1.判断是否需要验证用户
                //2.弹框
                if (YzConfig.INSTANCE.getUserOffline()) {
                    BusinessHelper.getInstance().showAuthFailDialog();
                }
                timer.cancel();
            }
        }, 5000); // 5000毫秒后执行

        GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext());

        // Created here; from now on finish and onSaveInstanceState can store the exit times read
        // just below.
        yzSharedPreferenceHelper = new YzSharedPreferenceHelper(65537, BaseApplication.getAppContext());

        updateGiftGuide();
        // Gap since the stored exit, as a string: a stored EXIT_APP_TIME of 100000 with
        // elapsedRealtime now 160000 gives "60000". elapsedRealtime counts from boot, so the two
        // readings are only comparable within one boot.
        String timeGap = SystemClock.elapsedRealtime() - yzSharedPreferenceHelper.getLong("EXIT_APP_TIME") + "";
        // The stored wall-clock exit time, formatted by TimeUtil.sampleToDate for the report text.
        String exitRealTime = TimeUtil.sampleToDate(yzSharedPreferenceHelper.getLong("EXIT_APP_REAL_TIME"));
        String extraString = "{ \"timegap\":" + timeGap + ",\"exittime\":" + "\"" + exitRealTime + "\"}";
        // The numeric gap passed here comes from a fresh elapsedRealtime reading, so it can differ
        // by a few milliseconds from timeGap in the text.
        YzLogReporter.INSTANCE.logNormalTime("0_1", null, null, (SystemClock.elapsedRealtime() - yzSharedPreferenceHelper.getLong("EXIT_APP_TIME")), extraString);
    }

    /**
     * Fetches the common content config and passes its pay-tips text to SendGiftGuideHelper; only
     * success is handled here.
     */
    public void updateGiftGuide() {
        SyncInfoUtils.getCommonContentConfig().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCommonContentConfig>() {
            @Override
            public void onSuccess(RespCommonContentConfig respCommonContentConfig) {
                SendGiftGuideHelper.INSTANCE.setDescription(respCommonContentConfig.getGuidePayTipsContent());
            }
        });

    }

    /**
     * Listens for headset plug and unplug broadcasts while the activity exists; onDestroy
     * unregisters the receiver.
     */
    public void registerHeadsetDetectReceiver() {
        headsetDetectReceiver = new HeadsetDetectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        getBaseActivity().registerReceiver(headsetDetectReceiver, filter);
    }

    private void updateHotData() {
        // From API 26 the hot-data update uses startForegroundService; the icon and hot-fix
        // requests below always use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, YzService.class).setAction(YzService.UPDATE_HOT_DATA));
        } else {
            startService(new Intent(this, YzService.class).setAction(YzService.UPDATE_HOT_DATA));
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // For a TwinklingRefreshLayout tag the default view is dropped and a new instance is
        // returned, with the YzHeaderView header and auto load-more, load-more and overscroll all
        // off; every other tag keeps the default view.
        View view = super.onCreateView(name, context, attrs);
        if (name.equals(TwinklingRefreshLayout.class.getName())) {
            TwinklingRefreshLayout refreshLayout = new TwinklingRefreshLayout(context, attrs);
            refreshLayout.setHeaderView(new YzHeaderView(context));
            refreshLayout.setAutoLoadMore(false);
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setEnableOverScroll(false);
            return refreshLayout;
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent delivered to the running activity goes through the same routing as the first
        // launch.
        super.onNewIntent(intent);
        initIntent(intent);
    }

    void getChangeIconInfo() {
        startService(new Intent(this, YzService.class).setAction(YzService.VERIFY_CHANGE_ICON));
    }

    void getHotFixPatch() {
        startService(new Intent(this, YzService.class).setAction(YzService.GET_HOT_FIX_PATCH));
    }

    private void initIntent(Intent intent) {
        // The action is passed straight into yzPush's switch, so every intent routed here must
        // carry one.
        yzPush(intent, intent.getAction());
    }

    private void getLoopBroadcast() {
        // 第一次进入时获取广播文案
        LoopBroadcastHelper.getInstance().getLoopBroadcast();
    }

    /**
     * Refetches only when more than 30 * 1000 * 60 = 1,800,000 ms have passed. With a last fetch
     * at 10:00, a resume at 10:31 fetches and returns true, while one at 10:20 returns false.
     */
    private boolean getLoopBroadcastNow() {
        // 切换到前台首页时，30分钟获取一次广播文案
        long lastTime = LoopBroadcastHelper.getInstance().getLastTime();
        // cash读取不了就去sp读一次
        if (lastTime == 0L) {
            // Zero from LoopBroadcastHelper's cached value means none is held, so the time saved
            // under lastgetBroadcastTime is used instead.
            lastTime = SharedPrefUtils.readLong("lastgetBroadcastTime");
        }

        if (System.currentTimeMillis() - lastTime > 30 * 1000 * 60) {
            getLoopBroadcast();
            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is cleared before the bus and receiver are released, so getInstance returns
        // null while teardown finishes.
        instance = null;

        EventBus.get().unregister(this);
        unregisterReceiver(headsetDetectReceiver);
    }

    @Override
    public void finish() {
        // Writes both the boot-relative and the wall-clock exit time; the next onCreate reads them
        // to build the time-away report.
        super.finish();

        if (yzSharedPreferenceHelper != null) {
            yzSharedPreferenceHelper.write("EXIT_APP_TIME", SystemClock.elapsedRealtime());
            yzSharedPreferenceHelper.write("EXIT_APP_REAL_TIME", System.currentTimeMillis());
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same exit times as finish, so they are also stored when the activity is
        // stopped without finishing.
        if (yzSharedPreferenceHelper != null) {
            yzSharedPreferenceHelper.write("EXIT_APP_TIME", SystemClock.elapsedRealtime());
            yzSharedPreferenceHelper.write("EXIT_APP_REAL_TIME", System.currentTimeMillis());
        }

        // Removes any entry under the androidx saved-state registry key after the superclass
        // saves its state into outState.
        super.onSaveInstanceState(outState);
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");

    }

    /**
     * Lets any component post a FragmentIntent on the bus to open a screen here; a null event is
     * ignored.
     */
    @Subscribe
    public void onEvent(FragmentIntent fragmentIntent) {
        if (fragmentIntent != null) {
            startFragment(fragmentIntent);
        }
    }

    private void yzPush(Intent intent, String action) {
        // A user who is not logged in always gets the guide screen, whatever the action.
        if (!AccountManager.getInstance().initLogin()) {
            startFragment(UserGuideFragment.class);
        } else {
            switch (action) {
                case ACTION_MAIN:
                    // Opens the main fragment with launch flag 4 and attaches the whole extras
                    // bundle under fcminfo so the main screen can act on push data.
                    FragmentIntent mainFragmentIntent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
                    mainFragmentIntent.setLaunchFlag(4);
                    if (intent.getExtras() != null) {
                        mainFragmentIntent.putBundle("fcminfo", intent.getExtras());
                    }
                    startFragment(mainFragmentIntent);
                    break;
                case ACTION_FCM:
                    // If the main fragment already exists, FCMHelper goes straight to the target
                    // screen from the extras; if not, the main fragment starts as in ACTION_MAIN,
                    // carrying the extras.
                    if (SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).mainFragmentExist()) {
                        FCMHelper.getInstance().toTargetFragment(intent.getExtras(), this);
                    } else {
                        mainFragmentIntent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
                        mainFragmentIntent.setLaunchFlag(4);
                        if (intent.getExtras() != null) {
                            mainFragmentIntent.putBundle("fcminfo", intent.getExtras());
                        }
                        startFragment(mainFragmentIntent);
                    }
                    break;
                case ACTION_USER_GUIDE:
                    startFragment(UserGuideFragment.class);
                    break;
                case ACTION_GO_OTHERS:
                    FragmentIntent fragmentIntent = intent.getParcelableExtra(EXTRA_FRAGMENT_INTENT);
                    // Only chat-page intents get this handling: a push log when
                    // chat_push_event_type is present, then notification 100 is removed.
                    if (fragmentIntent != null && (fragmentIntent.cls == SingleChatFragment.class)) {
                        if (intent.getExtras() != null && intent.getExtras().getInt("chat_push_event_type", -1) != -1) {
                            // Logs push type 3 with 1 when the event type is 1 and 2 for any other
                            // value; event type 0 logs 2, and -1 means no log at all.
                            HttpUtils.requestSendGetuiFCMLog(3, (intent.getExtras().getInt("chat_push_event_type", -1) == 1) ? 1 : 2)
                                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                        }
                                    });
                        }
                        NotificationHelper.removeNotifycation(100);
                        // While a chat call screen is open, the switch ends here and the requested
                        // chat page does not open.
                        if (SingleChatCallFragment.getInstance() != null) {
                            break;
                        }
                        if (SingleChatFragment.getInstance() != null) {
                            // Any open chat page is finished first, so only the newly requested
                            // one stays on the stack.
                            SingleChatFragment.getInstance().finish();
                        }
                    }
                    if (fragmentIntent == null) {
                        break;
                    }
                    // A call screen opens after 1000 ms on the shared handler; every other
                    // fragment opens at once.
                    if (fragmentIntent.cls == SingleChatCallFragment.class) {
                        BaseApplication.commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startFragment(fragmentIntent);
                            }
                        }, 1000);
                    } else {
                        startFragment(fragmentIntent);
                    }
                    break;
                case ACTION_GO_CHAT_CALL:
                    FragmentIntent singleChatCallIntent = intent.getParcelableExtra(EXTRA_FRAGMENT_INTENT);
                    // The calling flag is cleared before the camera and audio permission request
                    // and set to true only once both are granted.
                    MessageRecevieUtil.getInstance().setCalling(false);
                    PermissionMananger.getInstances().requestCameraAndRecordAudio(permission -> {
                        if (permission) {
                            MessageRecevieUtil.getInstance().setCalling(true);
                            startFragment(singleChatCallIntent);
                        } else {
                            // When permission is refused, the intent's isCaller flag picks which
                            // command goes to the remote uid: 16 for the caller, 20 otherwise. A
                            // toast then asks for the permission.
                            boolean isCaller = singleChatCallIntent.getBoolean("isCaller");
                            String remoteUid = singleChatCallIntent.getString("uid");
                            if (isCaller) {
                                CallUtils.sendCmdMessage(16, remoteUid);
                            } else {
                                CallUtils.sendCmdMessage(20, remoteUid);
                            }
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, this);
                    break;

                case ACTION_ENTER_ROOM:
                    RoomInfoEntity roomInfoEntity = intent.getParcelableExtra(MainActivity.EXTRA_ROOM_INFO);
                    if (roomInfoEntity != null) {
                        // Logs the analytics event first, then enters the room with a RoomEntity
                        // built from the id alone and the entity's preloaded bitmap.
                        FALogEvenHelper.logEnterRoomFirstChatEvent(getContext(), AccountInfoUtils.getCurrentUid(), roomInfoEntity.getRoomId() + "");
                        BusinessHelper.getInstance().goNormalRoom(this, new RoomEntity.Builder().roomId(roomInfoEntity.getRoomId()).build(), "", roomInfoEntity.getLoadBitmap(), null, 0, false, false);
                    }
                    break;

                case ACTION_ENTER_ZONE:
                    RoomInfoEntity zoneRoomInfoEntity = intent.getParcelableExtra(MainActivity.EXTRA_ROOM_INFO);
                    if (zoneRoomInfoEntity != null) {
                        // Opens the zone page with the room id turned into a string.
                        BusinessHelper.getInstance().goZonePage(this, zoneRoomInfoEntity.getRoomId() + "");
                    }
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    protected void refreshHome() {
        super.refreshHome();
        // Posts true to the home view model's refresh LiveData; postValue hands the value to the
        // main thread, so this works from any thread.
        SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getHomeMainViewModel(this).getNeedRefrashHome().postValue(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Subscribe
    public void onEvent(GeTuiTransmitMessageBean geTuiTransmitMessageBean) {
        LogUtils.i("GeTuiHelper--->onGeTuiEvent");
        // Push beans are ignored when null or when nobody is logged in; requireNonNull then throws
        // if the bean has no data.
        if (geTuiTransmitMessageBean == null) {
            return;
        }
        if (!AccountManager.getInstance().initLogin()) {
            return;
        }
        // The push delivery is logged before any navigation; an empty success handler means the
        // reply is not used.
        HttpUtils.requestSendGetuiFCMLog(Objects.requireNonNull(geTuiTransmitMessageBean.getData()).getPushType(), geTuiTransmitMessageBean.getData().getPushEventType())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                    }
                });

        if (geTuiTransmitMessageBean.getType() == 1) {
            // Type 1 parses the data's userId as an int room id, so a non-numeric id throws
            // NumberFormatException before any room opens.
            BusinessHelper.getInstance().goNormalRoom(this,
                    new RoomEntity.Builder().roomId(Integer.parseInt(geTuiTransmitMessageBean.getData().getUserId())).build()
                    , "", null, null, 0, false);
        } else if (geTuiTransmitMessageBean.getType() == 2) {
            startFragment(TaskFragment.class);
        } else if (geTuiTransmitMessageBean.getType() == 3) {
            // Type 3 opens a chat page with launch flag 2, using the data's userId as both uid and
            // chat_uid.
            FragmentIntent singleChat = new FragmentIntent(SingleChatFragment.class);
            singleChat.setLaunchFlag(2);
            singleChat.putString("uid", geTuiTransmitMessageBean.getData().getUserId());
            singleChat.putString("chat_uid", geTuiTransmitMessageBean.getData().getUserId());

            // As with ACTION_GO_OTHERS, an open call screen blocks the chat page, and an existing
            // chat page is finished before the new one starts.
            if (SingleChatCallFragment.getInstance() != null) {
                return;
            }
            if (SingleChatFragment.getInstance() != null) {
                SingleChatFragment.getInstance().finish();
            }
            startFragment(singleChat);
        } else if (geTuiTransmitMessageBean.getType() == 4) {
            // Type 4 opens the moment detail for the data's topic and comment ids; types other
            // than 1 to 4 are only logged.
            startFragment(SingletonServiceHelper.getInstance().getSingleton(IProviderMoment.class)
                    .getMomentDetailFragmentIntent(geTuiTransmitMessageBean.getData().getTopicId(), false
                            , geTuiTransmitMessageBean.getData().getCommentId()));
        }
    }
}

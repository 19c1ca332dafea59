/*
 * Maps each of three start actions to a server path, fetches the reply and applies it. Hot data
 * text goes to the static hotData, an alias enables a component, and a name with a url saves a
 * downloaded file. Any other action stops this start at once.
 */
package com.live.xingchat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.ObservableWrapper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Background tasks MainActivity starts by action; each request runs off the main thread and the
 * service stops itself when it is done.
 */
public class YzService extends Service {
    public static final String UPDATE_HOT_DATA = "com.live.xingchat.service.UPDATE_HOT_DATA";
    public static final String VERIFY_CHANGE_ICON = "com.live.xingchat.service.VERIFY_CHANGE_ICON";
    public static final String GET_HOT_FIX_PATCH = "com.live.xingchat.service.GET_HOT_FIX_PATCH";
    /**
     * Volatile because the reply callback writes it while other threads may read it; it keeps the
     * last non-null data received in this process.
     */
    public static volatile String hotData;

    /** The replies of /hot/data, /config/icon and /patch/info. */
    static class Resp extends BaseBean {
        /**
         * Each reply fills only the fields its path returns; the rest stay null, and the steps
         * that need them are skipped.
         */
        String data, alias, name, url;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a null action matches no constant below, since equals is called on the
        // constants.
        String action = intent == null ? "" : intent.getAction();
        // Started through startForegroundService from API 26: it must go foreground.
        if (UPDATE_HOT_DATA.equals(action) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("yz_service", "Sync", NotificationManager.IMPORTANCE_LOW));
            // startForeground needs a non-zero id. Creating the channel again on each start only
            // updates its name.
            startForeground(1, new Notification.Builder(this, "yz_service").setSmallIcon(android.R.drawable.stat_notify_sync).build());
        }
        String path = UPDATE_HOT_DATA.equals(action) ? "/hot/data" : VERIFY_CHANGE_ICON.equals(action) ? "/config/icon"
                : GET_HOT_FIX_PATCH.equals(action) ? "/patch/info" : null;
        if (path == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ObservableWrapper.<Resp>create(emitter -> {
            Resp resp = HttpRequest.postNow(path, Resp.class);
            // The file takes its name from the reply and is written into getFilesDir, replacing
            // any file of that name. It is written before onNext, so onSuccess runs only once the
            // file is complete.
            if (resp.name != null && resp.url != null) {
                try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), resp.name))) {
                    out.write(HttpRequest.send(resp.url, null, null));
                }
            }
            emitter.onNext(resp);
            emitter.onComplete();
        }).subscribeUiHttpRequest(new NetRxCallback<Resp>() {
            @Override
            public void onSuccess(Resp resp) {
                if (resp.data != null) {
                    hotData = resp.data;
                }
                if (resp.alias != null) {
                    // Enables the component named by alias in this package; DONT_KILL_APP keeps
                    // the process running through the change.
                    getPackageManager().setComponentEnabledSetting(new ComponentName(YzService.this, resp.alias),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                // stopSelf(startId) stops the service only if no later start has arrived, so
                // overlapping actions each finish their own request first.
                stopSelf(startId);
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

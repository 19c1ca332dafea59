package com.live.xingchat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixnetor.common.base.BaseApplication;
import com.ixtevo.http.connection.HttpRequest;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.helper.YzConfig;
import com.live.xingchat.server.BackendServer;
import com.live.xingchat.ui.biz.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh backend stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();
    protected BackendServer server;

    /** Starts the server in process, unless the server.url property points at a running one. */
    @Before
    public void startServer() throws Exception {
        YzConfig.INSTANCE.setUserOffline(false);
        if (System.getProperty("server.url", "").isEmpty()) {
            server = BackendServer.start(0, "stubs/seed.json");
            HttpRequest.baseUrl = server.url();
        }
    }

    @After
    public void stopServer() {
        for (ActivityController<MainActivity> controller : launched) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // the test ended it itself
            }
        }
        launched.clear();
        YzConfig.INSTANCE.setUserOffline(false);
        if (server != null) {
            server.stop();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 5 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in through the server with the seed's password and saves the account. */
    protected static void login(String phone) throws Exception {
        JsonObject reply = HttpRequest.postNow("/user/login", JsonObject.class, "countryCode", "86", "phone", phone, "pwd", "123456");
        AccountManager.getInstance().save(reply.get("uid").getAsString(), reply.get("token").getAsString());
    }

    /** Launches MainActivity with the action; it is destroyed after the test. */
    protected static MainActivity launch(String action) {
        Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class).setAction(action);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        launched.add(controller);
        return controller.setup().get();
    }
}

package com.quarevex.mfwnlrlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quarevex.mfwnlrlt.net.ServerApi;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import almanac.server.AlmanacServer;
import app.ad.sdk.AdManager;

/**
 * Each test runs against a fresh almanac server stand-in and a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        AdManager.instance = null;
        forgetDatabase();
        server = AlmanacServer.start(0);
        ServerApi.setBaseUrl(serverUrl());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected static void forgetDatabase() throws Exception {
        Field database = MyRoomDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        database.set(null, null);
    }

    protected String serverUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/almanac";
    }

    /** Runs the main looper until the condition holds, while requests and database work go on. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Views under root of the given type, in layout order. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The interstitial cycle of a screen: a request on the first resume; the ad service's error
     * queues the next request 10 s later; pausing cancels it.
     */
    protected static void assertAdCycle(ActivityController<?> controller) {
        controller.setup();
        assertNotEquals("requested on first resume", 0, AdManager.getInstance().lastClickTime);
        idleFor(10);
        // The throttle reads the wall clock, which the paused looper does not move: clear it.
        AdManager.getInstance().lastClickTime = 0;
        idleFor(9000);
        assertEquals("nothing before 10 s", 0, AdManager.getInstance().lastClickTime);
        idleFor(1100);
        assertNotEquals("requested again 10 s after the error", 0, AdManager.getInstance().lastClickTime);
        idleFor(10);
        AdManager.getInstance().lastClickTime = 0;
        controller.pause();
        idleFor(20000);
        assertEquals("no request while paused", 0, AdManager.getInstance().lastClickTime);
    }
}

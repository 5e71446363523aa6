package com.calvibex.bestofdubsmashandvelfie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.calvibex.bestofdubsmashandvelfie.ui.HomeActivity;
import com.calvibex.bestofdubsmashandvelfie.ui.MainActivity;
import com.calvibex.bestofdubsmashandvelfie.utils.Constants;
import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in feed server of stubs/ and points the app's feed endpoint setting at it.
 */
public abstract class FeedTestSupport {
    protected HttpServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = (HttpServer) Class.forName("FeedServer").getMethod("start", int.class).invoke(null, 0);
        context.getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE).edit()
                .putString(Constants.SHARED_PREF_MAIN_URL, "http://127.0.0.1:" + server.getAddress().getPort())
                .commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper and its clock until the condition holds, for work on real threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Starts the app from its launcher with an email saved, and follows it to the home screen. */
    protected ActivityController<HomeActivity> startHome() {
        SharedPrefUtils.setUserEmail(context, "user@example.com");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /** Starts the home screen as {@link #startHome()} does and waits for its first page. */
    protected HomeActivity startHomeWithFeed() throws InterruptedException {
        final HomeActivity home = startHome().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.feed_list_recyclerView);
        waitFor(() -> list.getAdapter() != null);
        return home;
    }

    /** The home screen's action bar menu, once the main looper has built it. */
    protected static Menu homeMenu(HomeActivity home) {
        shadowOf(home.getMainLooper()).idle();
        return ((Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }
}

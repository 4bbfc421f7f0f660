/*
 * Base class for the Robolectric tests. Before each test it starts ApiStandIn, takes the
 * application, binds the services, clears the saved login token and the play services property,
 * and after each test it finishes background work. Subclasses call serveApp to set the content and
 * status the API returns, then launch to start MainActivity, shown to read the fragment in the
 * container, and idleUntil to wait for work that ends later. The tests call serveApp before
 * launch, so the launched activity receives that content.
 */
package com.lannoren.appmakerstorenative;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lannoren.appmakerstorenative.data.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import apphost.ApiStandIn;
import apphost.Host;

/**
 * Runs each test in the app's host: the API stand-in running and empty, ApiSpiceService bindable.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Positions run opposite to the ids, so a list ordered by position shows Stamps (id 2) before
     * About (id 1).
     */
    protected static final String GADGETS = "[{\"id\": 1, \"key\": \"about_us\", \"title\": \"About\", \"position\": 2},"
            + " {\"id\": 2, \"key\": \"stamp\", \"title\": \"Stamps\", \"position\": 1}]";

    protected ApiStandIn api;
    protected Application app;

    @Before
    public void startHost() throws IOException {
        api = ApiStandIn.start();
        app = RuntimeEnvironment.getApplication();
        Host.bindServices(app);
        // A token or property left by one test would otherwise change how the next launch behaves,
        // for example sending a protected app past its login.
        DataStore.LoginUser.setToken(null);
        System.clearProperty("playservices.status");
    }

    @After
    public void finishBackgroundWork() {
        Host.finishBackgroundWork();
    }

    /** Serves an app with these gadgets and sub gadgets, protected or not. */
    protected void serveApp(String theme, String gadgets, String subGadgets, int protection, int canRegister) {
        // The background image comes in a large size and an android_320 size with different paths,
        // so a test can tell from the request log which size was asked for.
        api.setContent("{\"id\": 1, \"name\": \"Test app\", \"mobile_theme\": \"" + theme + "\", \"background_color\": \"#336699\","
                + " \"background_image\": {\"large\": \"http://apphost.example/images/bg-large.png\","
                + " \"android_320\": \"http://apphost.example/images/bg-320.png\"},"
                + " \"gadgets\": " + gadgets + ", \"sub_gadgets\": " + subGadgets + "}");
        // Protection 1 makes a launch without a token show the login; canRegister is passed
        // through unchanged.
        api.setStatus("{\"id\": 1, \"protection\": " + protection + ", \"can_register\": " + canRegister + "}");
    }

    protected MainActivity launch() {
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static void idleUntil(BooleanSupplier condition) {
        Host.idleUntil(condition);
    }
}

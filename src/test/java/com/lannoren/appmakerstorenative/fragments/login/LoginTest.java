/*
 * Robolectric tests that drive MainActivity's login screens against the base class's test API:
 * signing in, a rejected password, sign-up across an activity recreation, and the profile screen's
 * refresh. Each test launches the activity and waits with idleUntil for the expected fragment. It
 * types into that fragment's fields through type. It then checks the outcome in the UI and in two
 * stores: the login_user row read back by storedToken, and the in-memory DataStore.LoginUser.
 * openProfile seeds a stored login row before launch, so the app opens past the login screen.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Finds the field inside the view of whichever fragment the activity shows at call time, so it
     * only reaches fields of the screen on display. The TextView cast also covers EditText fields.
     */
    private static void type(MainActivity activity, int id, String text) {
        ((TextView) shown(activity).getView().findViewById(id)).setText(text);
    }

    /**
     * Reads the token back through the app's content provider rather than DataStore, so the tests
     * can tell the persisted copy apart from the in-memory one.
     */
    private String storedToken() {
        Cursor cursor = app.getContentResolver().query(AppProvider.contentUri("login_user"), null, null, null, null);
        // An empty login_user table gives null, and only the first row is read. The cursor is
        // closed before returning.
        String token = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("token")) : null;
        cursor.close();
        return token;
    }

    @Test
    public void loginOpensTheListAndIsKeptForTheNextLaunch() {
        serveApp("light", GADGETS, "[]", 1, 0);
        // The token the API returns for the new user is kept so the tests can compare it with what
        // the app stores after signing in.
        String token = api.addUser("Ann", "ann@example.com", "secret");
        MainActivity activity = launch();
        idleUntil(() -> shown(activity) instanceof LoginFragment);
        // With this serveApp setup the sign-up button is expected to be hidden on the login
        // screen.
        assertEquals(android.view.View.GONE, shown(activity).getView().findViewById(R.id.login_sign_up).getVisibility());

        // Pressing sign in with empty fields must put an error on the e-mail field instead of
        // leaving the screen.
        shown(activity).getView().findViewById(R.id.login_sign_in).performClick();
        assertTrue(((TextView) shown(activity).getView().findViewById(R.id.login_email)).getError() != null);

        type(activity, R.id.login_email, "ann@example.com");
        type(activity, R.id.login_password, "secret");
        shown(activity).getView().findViewById(R.id.login_sign_in).performClick();
        idleUntil(() -> shown(activity) instanceof GadgetListFragment);
        // A successful login must leave the same token in both the provider row and the in-memory
        // DataStore.
        assertEquals(token, storedToken());
        assertEquals(token, DataStore.LoginUser.getToken());

        // Clearing the in-memory token before the second launch proves that launch restores it
        // from the stored row and not from state left by the first activity.
        DataStore.LoginUser.setToken(null);
        MainActivity next = launch();
        idleUntil(() -> shown(next) instanceof GadgetListFragment);
        assertEquals(token, DataStore.LoginUser.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        serveApp("light", GADGETS, "[]", 1, 0);
        api.addUser("Ann", "ann@example.com", "secret");
        MainActivity activity = launch();
        idleUntil(() -> shown(activity) instanceof LoginFragment);
        type(activity, R.id.login_email, "ann@example.com");
        type(activity, R.id.login_password, "wrong");
        shown(activity).getView().findViewById(R.id.login_sign_in).performClick();
        // The rejected login surfaces the service's own message as a toast, so the test waits for
        // that exact text.
        idleUntil(() -> "Invalid e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must store nothing anywhere and must stay on the login screen.
        assertNull(storedToken());
        assertNull(DataStore.LoginUser.getToken());
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void signUpLogsInAndIsReopenedOnRecreation() {
        serveApp("light", GADGETS, "[]", 1, 1);
        // Built with a controller instead of launch so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> shown(controller.get()) instanceof LoginFragment);
        shown(controller.get()).getView().findViewById(R.id.login_sign_up).performClick();
        idleUntil(() -> shown(controller.get()) instanceof LoginSignUpFragment);

        // recreate destroys the activity and rebuilds it from saved state, as a configuration
        // change would.
        controller.recreate();
        // The restored sign-up screen is replaced by a new login screen, which reopens sign-up.
        idleUntil(() -> shown(controller.get()) instanceof LoginSignUpFragment && shown(controller.get()).isResumed()
                && controller.get().getSupportFragmentManager().getBackStackEntryCount() == 2);
        // Fetched only after the recreation, because controller.get now returns the new instance
        // and the old one's views are gone.
        MainActivity activity = controller.get();
        type(activity, R.id.login_name, "Bob");
        type(activity, R.id.login_email, "bob@example.com");
        type(activity, R.id.login_password, "pw");
        shown(activity).getView().findViewById(R.id.login_sign_up).performClick();
        idleUntil(() -> shown(activity) instanceof GadgetListFragment);
        // A completed sign-up counts as a login: it opens the list and stores a token.
        assertTrue(storedToken() != null);
    }

    /**
     * Inserts a login_user row with the given token and a local name, so launch skips the login
     * screen. It then opens the profile through the menu item with id 1. Tests compare the name
     * shown against the stored one.
     */
    private MainActivity openProfile(String token) {
        serveApp("light", GADGETS, "[]", 1, 0);
        ContentValues user = new ContentValues();
        user.put("token", token);
        user.put("name", "Stored Ann");
        user.put("email", "ann@example.com");
        app.getContentResolver().insert(AppProvider.contentUri("login_user"), user);
        MainActivity activity = launch();
        idleUntil(() -> shown(activity) instanceof GadgetListFragment);
        // clickMenuItem returns whether the activity handled the item, so this asserts that the
        // menu entry exists and was handled.
        assertTrue(shadowOf(activity).clickMenuItem(1));
        idleUntil(() -> shown(activity) instanceof LoginShowProfile);
        return activity;
    }

    @Test
    public void profileShowsTheUserRefreshedFromTheService() {
        // The service holds a newer name than the stored row, so the profile must show the
        // service's version once its refresh lands.
        String token = api.addUser("Ann Fresh", "ann@example.com", "secret");
        MainActivity activity = openProfile(token);
        // The wait is needed because the refresh is asynchronous: the stored name may show first.
        idleUntil(() -> "Ann Fresh".equals(((TextView) shown(activity).getView().findViewById(R.id.login_name)).getText().toString()));
        assertEquals("ann@example.com", ((TextView) shown(activity).getView().findViewById(R.id.login_email)).getText().toString());
    }

    @Test
    public void failedRefreshShowsItsMessageOnlyOnline() {
        // The service does not know this token, so the profile refresh fails while online.
        MainActivity activity = openProfile("unknown-token");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failure the profile still shows the name from the stored row.
        assertEquals("Stored Ann", ((TextView) shown(activity).getView().findViewById(R.id.login_name)).getText().toString());

        // The toast record is reset so that the count checked at the end refers only to the
        // second, offline opening.
        ShadowToast.reset();
        // Removing the active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // commitNow swaps in a fresh profile screen synchronously, which starts a new refresh
        // attempt.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LoginShowProfile()).commitNow();
        // Idles for one second of wall time, which gives a failed refresh the chance to post a
        // toast. None may appear while offline.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowToast.shownToastCount() > 0);
    }
}

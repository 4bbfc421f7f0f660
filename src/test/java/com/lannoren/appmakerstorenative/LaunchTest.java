package com.lannoren.appmakerstorenative;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.utils.AppLocker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests what MainActivity does on launch. It checks that served content is stored in the provider,
 * that the gadget list is ordered by position, and that the theme and background colour are
 * applied. It also covers a protected app without a token, which shows the login, and a blocked
 * app, which stays locked until the service unblocks it. Finally, it checks that destroying the
 * activity removes its content observer, and that a service error other than the block shows its
 * message.
 */
public class LaunchTest extends AppTest {

    @Test
    public void launchStoresTheContentAndShowsTheGadgetList() {
        serveApp("dark", GADGETS, "[]", 0, 0);
        MainActivity activity = launch();
        // The wait checks both the fragment type and the row count because the list can be shown
        // before its rows are filled.
        idleUntil(() -> shown(activity) instanceof GadgetListFragment
                && ((ListFragment) shown(activity)).getListView().getChildCount() == 2);

        ListFragment list = (ListFragment) shown(activity);
        // Stamps comes first although its id is 2, because rows follow position (1 before 2), not
        // id.
        assertEquals("Stamps", ((TextView) list.getListView().getChildAt(0)).getText().toString());
        assertEquals("About", ((TextView) list.getListView().getChildAt(1)).getText().toString());
        // The content stored by the launch is read back through the provider's app_content table,
        // not from the activity.
        Cursor content = app.getContentResolver().query(AppProvider.contentUri("app_content"), null, null, null, null);
        assertTrue(content.moveToFirst());
        assertEquals("Test app", content.getString(content.getColumnIndex("name")));
        content.close();
        // The served colour "#336699" has no alpha, so it becomes the opaque ARGB value
        // 0xFF336699.
        assertEquals(0xFF336699, ((ColorDrawable) activity.findViewById(android.R.id.background).getBackground()).getColor());
        TypedValue light = new TypedValue();
        activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, light, true);
        // The app was served with theme "dark", so the resolved isLightTheme flag is false, that
        // is 0.
        assertEquals(0, light.data);
        // The background image is asked for in the size for this screen's width (320 px).
        idleUntil(() -> api.requests().contains("GET /images/bg-320.png"));
    }

    @Test
    public void protectedAppWithoutTokenShowsTheLogin() {
        // Protection 1 together with the token cleared in startHost is what leads to the login.
        serveApp("light", GADGETS, "[]", 1, 0);
        MainActivity activity = launch();
        idleUntil(() -> shown(activity) instanceof LoginFragment);
    }

    @Test
    public void blockedAppStaysLockedUntilServedAgain() {
        serveApp("light", GADGETS, "[]", 0, 0);
        api.setBlocked(true);
        MainActivity blocked = launch();
        idleUntil(() -> shown(blocked) instanceof AppLocker.LockFragment);

        MainActivity again = launch();
        // No wait here: the second activity shows the lock at once, so the locked state outlives
        // the first activity.
        assertTrue(shown(again) instanceof AppLocker.LockFragment);

        api.setBlocked(false);
        MainActivity unlocked = launch();
        idleUntil(() -> shown(unlocked) instanceof GadgetListFragment
                && ((ListFragment) shown(unlocked)).getListView().getChildCount() == 2);
        // Once served unblocked, the lock check returns null, meaning no lock fragment is needed.
        assertEquals(null, AppLocker.checkIfAppLockedAndGetLockFragment(unlocked));
        // The activity that started locked opens the chosen gadget.
        ListView list = ((ListFragment) shown(unlocked)).getListView();
        // Position 0 with id 2 is the Stamps row, the first by position.
        list.performItemClick(list.getChildAt(0), 0, 2);
        assertEquals(GadgetActivity.class.getName(), shadowOf(unlocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activityClosedBeforeTheContentArrivedStopsWaitingForIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Uri appContent = AppProvider.contentUriWithLimit("app_content", 1);
        // While the activity lives, an observer is registered on the app_content URI with limit 1;
        // destroying the activity must remove it.
        assertFalse(shadowOf(app.getContentResolver()).getContentObservers(appContent).isEmpty());
        controller.destroy();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(appContent).isEmpty());
    }

    @Test
    public void otherErrorShowsItsMessage() {
        serveApp("light", GADGETS, "[]", 0, 0);
        MainActivity first = launch();
        idleUntil(() -> shown(first) instanceof GadgetListFragment);

        // The content request now fails with status 503, code "maintenance" and the message the
        // next launch must show.
        api.failContent(503, "maintenance", "Down for maintenance");
        MainActivity activity = launch();
        idleUntil(() -> hasText(activity.getWindow().getDecorView(), "Down for maintenance"));
        // An error other than the block must not lock the app.
        assertTrue(!(shown(activity) instanceof AppLocker.LockFragment));
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string;
     * partial matches do not count.
     */
    static boolean hasText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

package com.lannoren.appmakerstorenative.fragments;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.gadgets.about_us.AboutUsMainFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampMainFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import it.sephiroth.android.library.widget.HListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the screens reached from the gadget list. Choosing a gadget opens GadgetActivity with the
 * right fragment and ids, and the SubGadgetFragment strip lists a parent's sub gadgets and opens
 * the chosen one. The strip removes itself when there is nothing to show and picks up sub gadgets
 * from a later content request. A sub gadget whose parent is an about_us item shows under that
 * item's gadget, and the fragment factory is also checked. Each test first calls store so the
 * content is loaded before any GadgetActivity opens.
 */
public class GadgetScreensTest extends AppTest {

    /**
     * Each gadget's position equals its id, so list rows 0 to 4 are ids 1 to 5.
     */
    private static final String FIVE_GADGETS = "[{\"id\": 1, \"key\": \"about_us\", \"title\": \"About\", \"position\": 1},"
            + " {\"id\": 2, \"key\": \"stamp\", \"title\": \"Stamps\", \"position\": 2},"
            + " {\"id\": 3, \"key\": \"blog\", \"title\": \"Blog\", \"position\": 3},"
            + " {\"id\": 4, \"key\": \"events\", \"title\": \"Events\", \"position\": 4},"
            + " {\"id\": 5, \"key\": \"email\", \"title\": \"Mail\", \"position\": 5}]";

    /**
     * Serves five gadgets plus the given sub gadgets and waits for the gadget list, which appears
     * only after the content is loaded.
     */
    private MainActivity store(String subGadgets) {
        serveApp("light", FIVE_GADGETS, subGadgets, 0, 0);
        MainActivity main = launch();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(com.lannoren.appmakerstorenative.R.id.container)
                instanceof GadgetListFragment);
        return main;
    }

    /**
     * Opens GadgetActivity with the base Fragment class as its screen and the given gadget and
     * parent ids, so only the strip reacts to those ids.
     */
    private GadgetActivity openGadget(long gadgetId, long parentId) {
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(gadgetId);
        params.setParentId(parentId);
        return Robolectric.buildActivity(GadgetActivity.class,
                GadgetActivity.getStartIntent(app, Fragment.class.getName(), params.getBundle())).setup().get();
    }

    /**
     * Returns null when the strip removed itself or was never added.
     */
    private static SubGadgetFragment strip(GadgetActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubGadgetFragment) {
                return (SubGadgetFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The strip's items are the children of the first child of its list; an absent strip, view or
     * row gives an empty list.
     */
    private static List<View> stripItems(GadgetActivity activity) {
        List<View> items = new ArrayList<>();
        SubGadgetFragment strip = strip(activity);
        if (strip != null && strip.getView() != null) {
            ViewGroup row = (ViewGroup) ((ViewGroup) strip.getView().findViewById(android.R.id.list)).getChildAt(0);
            for (int i = 0; row != null && i < row.getChildCount(); i++) {
                items.add(row.getChildAt(i));
            }
        }
        return items;
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void choosingAGadgetOpensItsScreen() {
        MainActivity main = store("[]");
        ListView list = ((ListFragment) shown(main)).getListView();
        idleUntil(() -> list.getChildCount() == 5);

        // Choosing About, id 1, starts no activity.
        list.performItemClick(list.getChildAt(0), 0, 1);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Stamps, id 2, opens GadgetActivity with StampMainFragment, and both gadget id and parent
        // id are 2.
        list.performItemClick(list.getChildAt(1), 1, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GadgetActivity.class.getName(), intent.getComponent().getClassName());
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, intent).setup().get();
        Fragment screen = shown(gadget);
        assertTrue(screen instanceof StampMainFragment);
        assertEquals(2, GadgetParamBundle.getGadgetId(screen.getArguments()));
        assertEquals(2, GadgetParamBundle.getParentId(screen.getArguments()));
    }

    @Test
    public void stripShowsTheSubGadgetsAndOpensTheChosenOne() {
        // Gadget 3 gets two sub gadgets, Events and then Stamps, in that served order.
        store("[{\"gadget_id\": 4, \"parent_gadget_id\": 3, \"parent_id\": 3},"
                + " {\"gadget_id\": 2, \"parent_gadget_id\": 3, \"parent_id\": 3}]");
        GadgetActivity activity = openGadget(3, 3);
        idleUntil(() -> stripItems(activity).size() == 2);
        // Stamps (position 2) comes before Events (position 4), so the strip follows gadget
        // position, not the served order.
        assertEquals("Stamps", title(stripItems(activity).get(0)));
        assertEquals("Events", title(stripItems(activity).get(1)));

        // Clicking Events starts no activity, while clicking Stamps starts one whose EXTRA_ARGS
        // carry gadget id 2.
        stripItems(activity).get(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        stripItems(activity).get(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, GadgetParamBundle.getGadgetId(intent.getBundleExtra(GadgetActivity.EXTRA_ARGS)));
    }

    @Test
    public void stripRemovesItselfWithoutSubGadgetsOrIds() {
        store("[{\"gadget_id\": 4, \"parent_gadget_id\": 3, \"parent_id\": 3}]");
        // Gadget 2 has no sub gadgets, so its strip removes itself.
        GadgetActivity empty = openGadget(2, 2);
        idleUntil(() -> strip(empty) == null);
        // Gadget id 0 also removes the strip, even though parent 3 has a sub gadget.
        GadgetActivity noId = openGadget(0, 3);
        idleUntil(() -> strip(noId) == null);
    }

    @Test
    public void stripShowsSubGadgetsOfALaterContentRequest() {
        MainActivity main = store("[{\"gadget_id\": 4, \"parent_gadget_id\": 3, \"parent_id\": 3}]");
        GadgetActivity activity = openGadget(3, 3);
        idleUntil(() -> stripItems(activity).size() == 1);
        // The first cursor is kept to check it is closed once a new one replaces it.
        Cursor first = ((CursorAdapter) ((HListView) strip(activity).getView().findViewById(android.R.id.list))
                .getAdapter()).getCursor();

        // The new content adds Mail, gadget 5, as a second sub gadget of gadget 3.
        serveApp("light", FIVE_GADGETS, "[{\"gadget_id\": 4, \"parent_gadget_id\": 3, \"parent_id\": 3},"
                + " {\"gadget_id\": 5, \"parent_gadget_id\": 3, \"parent_id\": 3}]", 0, 0);
        // The request runs with no listener, so the strip can only learn of the change through the
        // stored content.
        activity.getSpiceManager().execute(new AppContentRequest(activity), (com.octo.android.robospice.request.listener.RequestListener<com.lannoren.appmakerstorenative.data.entity.AppContent>) null);
        idleUntil(() -> stripItems(activity).size() == 2);
        assertEquals("Mail", title(stripItems(activity).get(1)));
        // The replaced cursor has been closed.
        assertTrue(first.isClosed());
    }

    @Test
    public void aboutUsParentResolvesToItsItemRow() {
        // The sub gadget's parent_id 40 names an about_us item row, not a gadget id.
        store("[{\"gadget_id\": 3, \"parent_gadget_id\": 1, \"parent_id\": 40}]");
        ContentValues item = new ContentValues();
        item.put("_id", 40);
        // Item 40 belongs to gadget 1 through its parent_id, so opening About with parent 1 shows
        // Blog, gadget 3.
        item.put("parent_id", 1);
        item.put("description", "<b>Bakers</b> since 1900");
        app.getContentResolver().insert(AppProvider.contentUri("about_us_item"), item);
        GadgetActivity activity = openGadget(1, 1);
        idleUntil(() -> stripItems(activity).size() == 1);
        assertEquals("Blog", title(stripItems(activity).get(0)));
    }

    @Test
    public void factoryGivesAboutUsForYouTubeOnly() {
        // you_tube maps to AboutUsMainFragment, while blog and an unknown key both give null.
        assertTrue(GadgetFragmentFactory.getGadgetFragment("you_tube") instanceof AboutUsMainFragment);
        assertNull(GadgetFragmentFactory.getGadgetFragment("blog"));
        assertNull(GadgetFragmentFactory.getGadgetFragment("zzz"));
    }
}

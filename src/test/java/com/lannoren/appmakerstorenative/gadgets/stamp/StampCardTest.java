/*
 * Tests for the stamp card screen, StampMainFragment, inside GadgetActivity. openCard serves a
 * stamp item for gadget 2 with a given size and interval, and records earlier issuances for this
 * device's id. It then brings up the main list and opens the card. cells counts the card's grid
 * cells, and confirm presses the card's button, accepts its dialog and returns the question asked.
 * Tests cover adding a stamp, clearing a full card, the counter used on large cards, refusal
 * within the interval with the countdown stopping, and the history order.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apphost.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StampCardTest extends AppTest {

    /**
     * quantity is the number of cells and intervalMinutes the minimum gap between stamps.
     * collected issuances are created with times now minus 86400 plus i, in seconds, so each lies
     * a day back and is one second apart. With collected 2 that is now-86400 and now-86399, the
     * second being newer.
     */
    private GadgetActivity openCard(int quantity, int intervalMinutes, int collected) {
        serveApp("light", GADGETS, "[]", 0, 0);
        api.setStampItem(2, "{\"id\": 21, \"title\": \"Coffee card\", \"quantity\": " + quantity
                + ", \"interval_minutes\": " + intervalMinutes + ", \"photo1\": {\"original\": \"http://apphost.example/images/stamp.png\"}}");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < collected; i++) {
            api.addIssuance(2, AndroidIdDeviceParameter.generateAndroidId(app), now - 86400 + i);
        }
        MainActivity main = launch();
        idleUntil(() -> shown(main) instanceof GadgetListFragment);
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(2);
        params.setParentId(2);
        return Robolectric.buildActivity(GadgetActivity.class,
                GadgetActivity.getStartIntent(app, StampMainFragment.class.getCanonicalName(), params.getBundle())).setup().get();
    }

    /** The card's stamp cells: [all, collected]. */
    private static int[] cells(GadgetActivity activity) {
        // A cell counts only if it is an ImageView with a background, and a collected cell is one
        // that is activated. Only children the GridView has actually laid out are seen, which is
        // why the callers wait until the count settles.
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        int[] cells = {0, 0};
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof ImageView && child.getBackground() != null) {
                cells[0]++;
                cells[1] += child.isActivated() ? 1 : 0;
            }
        }
        return cells;
    }

    /** Confirms the dialog the card's button opens; answers the dialog's question. */
    private static String confirm(GadgetActivity activity) {
        activity.findViewById(R.id.button).performClick();
        // The dialog opens after a click, so the wait is needed before reading it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view's text is what distinguishes the add question from the clear question.
        String question = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return question;
    }

    @Test
    public void addingAndClearingStampsThroughTheDialog() {
        GadgetActivity activity = openCard(4, 0, 1);
        // A 4-cell card with one earlier issuance shows 4 cells, 1 of them filled.
        idleUntil(() -> cells(activity)[0] == 4 && cells(activity)[1] == 1);

        // On a card that is not full, the button asks to add. After confirming, both the grid and
        // the API count go from 1 to 2.
        assertEquals(activity.getString(R.string.stamp_add_question), confirm(activity));
        idleUntil(() -> cells(activity)[1] == 2);
        assertEquals(2, api.collected(2));
    }

    @Test
    public void fullCardOffersClear() {
        GadgetActivity activity = openCard(4, 0, 4);
        idleUntil(() -> cells(activity)[1] == 4);
        // On a full card the button asks to clear instead. Confirming keeps all 4 cells but
        // empties them, and the API count drops to 0.
        assertEquals(activity.getString(R.string.stamp_clear_question), confirm(activity));
        idleUntil(() -> cells(activity)[0] == 4 && cells(activity)[1] == 0);
        assertEquals(0, api.collected(2));
    }

    @Test
    public void largeCardShowsTheCounter() {
        // With 12 cells the card shows a text counter, "3 of 12", in the scroll layout and hides
        // the grid. The counter is looked up inside the wait because it may not exist yet.
        GadgetActivity activity = openCard(12, 0, 3);
        View scroll = activity.findViewById(R.id.stamp_linear_layout);
        idleUntil(() -> scroll.findViewById(R.id.stamp_counter) != null
                && "3 of 12".equals(((TextView) scroll.findViewById(R.id.stamp_counter)).getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.gridView).getVisibility());
    }

    @Test
    public void secondStampInsideTheIntervalIsRefused() {
        // A 60-minute interval with no stamps yet, so the first stamp is accepted.
        GadgetActivity activity = openCard(4, 60, 0);
        idleUntil(() -> cells(activity)[0] == 4);
        confirm(activity);
        // After a stamp inside the interval, a timer takes the place of the button.
        idleUntil(() -> cells(activity)[1] == 1
                && activity.findViewById(R.id.linear_layout_timer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());

        // Since the button is hidden, a create dialog is opened directly to send a second request
        // within the hour. The service refuses it with the TOO_EARLY text as a toast, and the
        // count stays at 1.
        StampCreateDialogFragment.newInstance(null, AndroidIdDeviceParameter.generateAndroidId(app), 2, 21, false)
                .show(activity.getSupportFragmentManager(), "again");
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ApiStandIn.TOO_EARLY.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, api.collected(2));

        // Leaving the card stops its countdown.
        TextView timer = (TextView) activity.findViewById(R.id.timer);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.stamp_history));
        idleUntil(() -> shown(activity) instanceof StampHistoryFragment);
        String left = timer.getText().toString();
        // Advancing the main looper by 3 seconds would change a running countdown; an unchanged
        // text shows it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, timer.getText().toString());
    }

    @Test
    public void historyListsTheStampsNewestFirst() {
        GadgetActivity activity = openCard(4, 0, 2);
        // Two issuances, the second one second newer than the first.
        idleUntil(() -> cells(activity)[1] == 2);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.stamp_history));
        idleUntil(() -> shown(activity) instanceof StampHistoryFragment
                && ((StampHistoryFragment) shown(activity)).getListView().getChildCount() == 2);
        ListView list = ((StampHistoryFragment) shown(activity)).getListView();
        // The first row's text2 reads 2 and the second's reads 1, so the later issuance is listed
        // first.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }
}

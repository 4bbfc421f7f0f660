/*
 * Tests for AttendDialogFragment, the event attendance form. The dialog is used either alone on a
 * bare Activity through open, or from the event screen of GadgetActivity through openEvent.
 * Sending checks the fields locally first, then posts the attendee to the test API. On success it
 * runs the callback given to newInstance, which is counted in created, and the event screen
 * switches to its sent state. Other tests cover the network-error toast after a dismissal or a
 * refused request, picking and removing a photo, and reading and saving which events are not new.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendTest extends AppTest {

    /**
     * Counts how often the callback given to newInstance has run; tests read it to tell whether a
     * send succeeded.
     */
    private final int[] created = {0};
    /**
     * Kept so tests can reach the fragment's activity, feed it onActivityResult, and dismiss it.
     */
    private AttendDialogFragment fragment;

    private AlertDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the same 3 and 77 that openEvent uses as gadget id and parent id.
        fragment = AttendDialogFragment.newInstance(3, 77, () -> created[0]++);
        fragment.show(activity.getFragmentManager(), "attend");
        // show only queues a transaction; executing it creates the dialog, so getDialog returns
        // non-null.
        activity.getFragmentManager().executePendingTransactions();
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * The message is always the same, so attendee checks can expect it.
     */
    private static void fill(AlertDialog dialog, String name, String email) {
        ((TextView) dialog.findViewById(R.id.et_events_attend_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.et_events_attend_email)).setText(email);
        ((TextView) dialog.findViewById(R.id.et_events_attend_message)).setText("See you");
    }

    @Test
    public void fieldsAreCheckedBeforeSending() {
        AlertDialog dialog = open();
        // An empty name and an e-mail without a valid form must each get their own error text.
        fill(dialog, "", "not-an-email");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.common_empty_error), ((TextView) dialog.findViewById(R.id.et_events_attend_name)).getError().toString());
        assertEquals(app.getString(R.string.common_not_valid_email_error),
                ((TextView) dialog.findViewById(R.id.et_events_attend_email)).getError().toString());
        // A failed check keeps the dialog open and sends no request at all.
        assertTrue(dialog.isShowing());
        assertEquals(0, api.requests().size());
    }

    /** Opens stored event 77 of gadget 3 in GadgetActivity. */
    private ActivityController<GadgetActivity> openEvent() {
        // Registering event 77 with the test API lets the create request succeed; the tests that
        // skip this step get a refused request.
        api.addEvent(77);
        ContentValues event = new ContentValues();
        event.put("_id", 77);
        event.put("title", "Harbour concert");
        event.put("start_at", 1800000000L);
        app.getContentResolver().insert(AppProvider.contentUri("events_gadget_item"), event);
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(3);
        params.setParentId(77);
        return Robolectric.buildActivity(GadgetActivity.class, GadgetActivity.getStartIntent(app,
                EventsContentFragment.class.getCanonicalName(), params.getBundle())).setup();
    }

    @Test
    public void storedEventOpensTheDialogAndShowsTheSentAttendance() {
        GadgetActivity activity = openEvent().get();
        assertEquals("Harbour concert", ((TextView) activity.findViewById(R.id.tv_events_title)).getText().toString());

        // The attend button opens the dialog through the platform FragmentManager, so pending
        // transactions are run before the dialog is looked up.
        activity.findViewById(R.id.btn_events_attend).performClick();
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        fill(dialog, "Ann", "ann@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success replaces the attend button with the sent label and closes the dialog.
        idleUntil(() -> activity.findViewById(R.id.tv_events_attend_sent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_events_attend).getVisibility());
        assertTrue(!dialog.isShowing());
        // The posted fields keep the typed values. event_id arrives as the string "77", and a uuid
        // is always included.
        Map<String, String> attendee = api.attendees().get(0);
        assertEquals("Ann", attendee.get("fullname"));
        assertEquals("ann@example.com", attendee.get("email"));
        assertEquals("See you", attendee.get("message"));
        assertEquals("77", attendee.get("event_id"));
        assertNotNull(attendee.get("uuid"));
        // The request path combines the app's path with gadget 3.
        assertTrue(api.requests().contains("POST /native/api/v1/apps/sample-app/gadgets/3/events/create"));
    }

    @Test
    public void dialogRecreatedWithItsScreenStillReportsTheSentAttendance() {
        ActivityController<GadgetActivity> controller = openEvent();
        controller.get().findViewById(R.id.btn_events_attend).performClick();
        controller.get().getFragmentManager().executePendingTransactions();
        // After recreate, the FragmentManager restores the dialog under AttendDialogFragment.TAG
        // in the new activity. The sent label appearing there shows the result reaches the new
        // screen rather than the destroyed one.
        GadgetActivity activity = controller.recreate().get();
        AlertDialog dialog = (AlertDialog) ((AttendDialogFragment) activity.getFragmentManager()
                .findFragmentByTag(AttendDialogFragment.TAG)).getDialog();
        fill(dialog, "Ann", "ann@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> activity.findViewById(R.id.tv_events_attend_sent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void requestFailingAfterTheDialogClosedStillShowsTheNetworkError() {
        AlertDialog dialog = open();
        fill(dialog, "Ann", "ann@example.com");
        // The activity is captured before dismissing, because the fragment loses it once detached.
        Activity activity = fragment.getActivity();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is dismissed right after sending, before the request has completed.
        fragment.dismiss();
        activity.getFragmentManager().executePendingTransactions();
        // Even with the dialog gone, the failure of the unregistered event must still show the
        // network-error toast.
        idleUntil(() -> app.getString(R.string.common_network_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedRequestShowsTheNetworkError() {
        AlertDialog dialog = open();
        fill(dialog, "Ann", "ann@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> app.getString(R.string.common_network_error).equals(ShadowToast.getTextOfLatestToast()));
        // A refused request runs no callback and leaves the dialog open for another try.
        assertEquals(0, created[0]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pickedPhotoIsSentAndALongPressRemovesIt() throws Exception {
        // The event is registered this time, so the final send succeeds.
        api.addEvent(77);
        AlertDialog dialog = open();
        // Add photo starts an ACTION_CHOOSER intent and does not pick anything itself.
        dialog.findViewById(R.id.btn_events_attend_add_photo).performClick();
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Writes a 5-byte file into the cache directory to serve as the picked image; its length
        // is checked once it has been sent.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        Intent result = new Intent().setData(Uri.fromFile(picked));
        // The chooser's result is delivered straight to the fragment with the request code it uses
        // for image selection.
        fragment.onActivityResult(ChooseImageHelper.REQUEST_SELECT_IMAGE, Activity.RESULT_OK, result);
        TextView addPhoto = (TextView) dialog.findViewById(R.id.btn_events_attend_add_photo);
        // Once a photo is held, the button's label changes from add to change.
        assertEquals(app.getString(R.string.common_change_photo), addPhoto.getText().toString());

        // A long press on the photo asks before removing it. The negative answer is labelled No,
        // and confirming restores the add label.
        dialog.findViewById(R.id.iv_events_attend_photo).performLongClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.common_no), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> app.getString(R.string.common_add_photo).equals(addPhoto.getText().toString()));

        // Picking the file again makes the final send include it. photo_bytes "5" matches the 5
        // bytes written above.
        fragment.onActivityResult(ChooseImageHelper.REQUEST_SELECT_IMAGE, Activity.RESULT_OK, result);
        fill(dialog, "Ann", "ann@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> created[0] == 1);
        assertEquals("5", api.attendees().get(0).get("photo_bytes"));
    }

    @Test
    public void eventsNoLongerNewAreReadAndSavedBack() {
        // Inserts three events, and only id 2 is marked new.
        for (long id = 1; id <= 3; id++) {
            ContentValues event = new ContentValues();
            event.put("_id", id);
            event.put("is_new", id == 2 ? 1 : 0);
            app.getContentResolver().insert(AppProvider.contentUri("events_gadget_item"), event);
        }
        // getEventsStatusList returns the ids whose is_new is 0, here [1, 3].
        ArrayList<Long> old = EventsCheckAndSaveStatus.getEventsStatusList(app);
        assertEquals(Arrays.asList(1L, 3L), old);

        ContentValues fresh = new ContentValues();
        fresh.put("is_new", 1);
        // After every row is marked new, saveOldStatusInDB must set the listed ids back to not
        // new. Reading again therefore gives [1, 3] while id 2 stays new.
        app.getContentResolver().update(AppProvider.contentUri("events_gadget_item"), fresh, null, null);
        EventsCheckAndSaveStatus.saveOldStatusInDB(old, app);
        assertEquals(Arrays.asList(1L, 3L), EventsCheckAndSaveStatus.getEventsStatusList(app));
    }
}

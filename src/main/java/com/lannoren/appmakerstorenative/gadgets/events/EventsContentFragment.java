/*
 * Reads one events_gadget_item row, whose id the arguments carry as the parent id, and fills the
 * title, start time, address and HTML description. The attend button shows an AttendDialogFragment
 * under a fixed tag. When the view is re-created, a dialog found under that tag is pointed back at
 * this fragment. A successful attend swaps the button for a sent label.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

/**
 * Shows one stored event, whose id the arguments carry as parent id, and opens the attend dialog.
 */
public class EventsContentFragment extends Fragment implements AttendDialogFragment.AttendeeActionsListener {

    private View mAttendButton;
    private View mAttendSentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_events_content, container, false);
        final long gadgetId = GadgetParamBundle.getGadgetId(getArguments());
        // The event id arrives in the parent-id slot of the gadget arguments.
        final long eventId = GadgetParamBundle.getParentId(getArguments());

        // The URI names a single row by id, so at most one row is expected and a missing row
        // leaves the layout's texts unchanged.
        Cursor cursor = getActivity().getContentResolver().query(AppProvider.contentUri("events_gadget_item", eventId),
                null, null, null, null);
        if (cursor.moveToFirst()) {
            // start_at is stored in seconds and the formatters need milliseconds, so 60 becomes
            // 60000.
            long startAt = CursorUtils.getLong(cursor, "start_at") * 1000L;
            String description = CursorUtils.getString(cursor, "description");
            ((TextView) view.findViewById(R.id.tv_events_title)).setText(CursorUtils.getString(cursor, "title"));
            ((TextView) view.findViewById(R.id.tv_events_start_at)).setText(DateFormat.getDateFormat(getActivity()).format(startAt)
                    + " " + DateFormat.getTimeFormat(getActivity()).format(startAt));
            ((TextView) view.findViewById(R.id.tv_events_address)).setText(CursorUtils.getString(cursor, "address"));
            ((TextView) view.findViewById(R.id.tv_events_description)).setText(description == null ? "" : Html.fromHtml(description));
        }
        cursor.close();

        // A dialog the framework re-created with the activity reports to this fragment again.
        AttendDialogFragment attendDialog = (AttendDialogFragment) getActivity().getFragmentManager()
                .findFragmentByTag(AttendDialogFragment.TAG);
        // Without this, a dialog re-created by the framework would keep a listener pointing at the
        // destroyed fragment.
        if (attendDialog != null) {
            attendDialog.setListener(this);
        }
        mAttendSentView = view.findViewById(R.id.tv_events_attend_sent);
        mAttendButton = view.findViewById(R.id.btn_events_attend);
        mAttendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown through the activity's framework fragment manager under the
                // same tag the lookup above uses.
                AttendDialogFragment.newInstance(gadgetId, eventId, EventsContentFragment.this)
                        .show(getActivity().getFragmentManager(), AttendDialogFragment.TAG);
            }
        });
        return view;
    }

    @Override
    public void onAttendeeCreated() {
        // Only these views change. A newly created view shows the attend button again.
        mAttendButton.setVisibility(View.GONE);
        mAttendSentView.setVisibility(View.VISIBLE);
    }
}

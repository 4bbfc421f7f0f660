/*
 * Builds a bare TextView and fills it with the first about_us_item row for the gadget id in the
 * arguments, ordered by position. The description is rendered from HTML.
 */
package com.lannoren.appmakerstorenative.gadgets.about_us;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

/**
 * Shows the about-us text of the gadget given in its arguments.
 */
public class AboutUsMainFragment extends Fragment {

    public AboutUsMainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // The query runs synchronously while the view is built, and only the first row by position
        // is used.
        Cursor cursor = getActivity().getContentResolver().query(AppProvider.contentUri("about_us_item"),
                new String[]{"description"}, "parent_id = ?",
                new String[]{String.valueOf(GadgetParamBundle.getGadgetId(getArguments()))}, "position");
        // With no row the text view stays empty.
        if (cursor.moveToFirst()) {
            String description = CursorUtils.getString(cursor, "description");
            // A null description shows as an empty string instead of being passed to
            // Html.fromHtml.
            view.setText(description == null ? "" : Html.fromHtml(description));
        }
        // Closed here because no loader manages this cursor.
        cursor.close();
        return view;
    }
}

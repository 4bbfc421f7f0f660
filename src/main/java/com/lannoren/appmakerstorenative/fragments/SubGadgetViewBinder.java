/*
 * Binds sub gadget rows for a SimpleCursorAdapter. The icon view gets a themed local drawable or a
 * remote image from the bound column, and the title view gets Gadget_title in a colour that
 * matches the theme. For any other view it returns false, so the adapter's default binding handles
 * that view.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.squareup.picasso.Picasso;

class SubGadgetViewBinder implements SimpleCursorAdapter.ViewBinder {

    /**
     * The fragment supplies the resources and the activity used for drawable lookup and image
     * loading, so it must be attached while binding runs.
     */
    final SubGadgetFragment fragment;

    SubGadgetViewBinder(SubGadgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        boolean result = true;
        switch (view.getId()) {
            case android.R.id.icon:
                String url = cursor.getString(columnIndex);
                // The key comes from Gadget_key because columnIndex holds the icon URL.
                String key = cursor.getString(cursor.getColumnIndex("Gadget_key")).toLowerCase();
                int res;
                if (AppContentSettings.getInstance().isLight()) {
                    // The drawable name follows the same "ic_" + key + "_black"/"_white" scheme as
                    // SubGadgetFragment. When no drawable matches, res is 0.
                    res = fragment.getResources().getIdentifier(SubGadgetFragment.IC_ + key + SubGadgetFragment.BLACK, "drawable",
                            fragment.getActivity().getPackageName());
                } else {
                    res = fragment.getResources().getIdentifier(SubGadgetFragment.IC_ + key + SubGadgetFragment.WHITE, "drawable",
                            fragment.getActivity().getPackageName());
                }
                // With no URL, the local drawable is shown directly. Otherwise Picasso loads the
                // URL and shows that drawable if the load fails.
                if (url == null) {
                    ((ImageView) view).setImageResource(res);
                } else {
                    Picasso.with(fragment.getActivity()).load(url).error(res).into(((ImageView) view));
                }
                break;
            case android.R.id.text1:
                ((TextView) view).setText(CursorUtils.getString(cursor, "Gadget_title"));
                if (AppContentSettings.getInstance().isLight()) {
                    ((TextView) view).setTextColor(Color.BLACK);
                } else {
                    ((TextView) view).setTextColor(Color.WHITE);
                }
                break;
            default:
                // Returning false tells SimpleCursorAdapter to bind this view itself.
                result = false;
        }
        return result;
    }
}

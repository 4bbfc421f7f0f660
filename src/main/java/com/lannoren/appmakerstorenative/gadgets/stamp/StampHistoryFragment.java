package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

/**
 * The stamps given on a gadget's card, newest first: when, and the card's count after each.
 */
public class StampHistoryFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_HISTORY = 1;

    private SimpleCursorAdapter adapter;

    public static StampHistoryFragment newInstance(long gadgetId) {
        StampHistoryFragment fragment = new StampHistoryFragment();
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(gadgetId);
        fragment.setArguments(params.getBundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2, null,
                new String[]{"created_at", "stamp_history_collected_amount"},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                if (view.getId() == android.R.id.text1) {
                    ((TextView) view).setText(DateFormat.getDateFormat(getActivity()).format(cursor.getLong(columnIndex) * 1000L)
                            + " " + DateFormat.getTimeFormat(getActivity()).format(cursor.getLong(columnIndex) * 1000L));
                    return true;
                }
                return false;
            }
        });
        setListAdapter(adapter);
        getLoaderManager().initLoader(LOADER_HISTORY, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), AppProvider.contentUri("stamp_history_items"), null,
                "gadget_id = ?", new String[]{String.valueOf(GadgetParamBundle.getGadgetId(getArguments()))}, "_id DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }
}

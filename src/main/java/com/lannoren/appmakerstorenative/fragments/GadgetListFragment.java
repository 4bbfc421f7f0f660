/*
 * Lists the app's gadgets from a cursor loader on the gadget table, ordered by position. The first
 * load creates the adapter and later loads only swap its cursor. A tap reads the gadget key from
 * the row's view holder and passes it with the row id to the activity. The options menu gets a
 * profile entry only while a login token is stored, and choosing it asks the activity to open
 * LoginShowProfile as a child screen. On activity creation it also starts the stamp geo setup.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.fragments.login.LoginShowProfile;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeo;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.GadgetListAdapter;

/**
 * The app's gadgets by position. Choosing one hands its key and id to the activity.
 */
public class GadgetListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader ids and menu ids live in separate namespaces, so both constants can be 1.
     */
    private static final int LOADER_GADGETS = 1;
    private static final int MENU_PROFILE = 1;

    private GadgetListAdapter adapter;

    public static GadgetListFragment newInstance() {
        return new GadgetListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        // initLoader reuses a loader that already exists, so after a configuration change the last
        // cursor is delivered again rather than queried anew.
        getLoaderManager().initLoader(LOADER_GADGETS, null, this);
        StampGeo.initStampGeo(getActivity());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), AppProvider.contentUri("gadget"), GadgetListAdapter.PROJECTION,
                null, null, "position");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The adapter needs the first cursor and the app's background color, so it is built on the
        // first delivery. Every later load only swaps in the new cursor.
        if (adapter == null) {
            adapter = new GadgetListAdapter(getActivity(), data, AppContentSettings.getInstance().getBackgroundColor());
            setListAdapter(adapter);
        } else {
            adapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            // Drops the cursor the loader is about to close, so the list never reads a closed
            // cursor.
            adapter.swapCursor(null);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The key comes from the view holder that the adapter stored as the row's tag. The id is
        // the one the list passes in for that row.
        String key = ((GadgetListAdapter.ViewHolder) v.getTag()).getGadgetKey();
        if (getActivity() instanceof OnGadgetFragmentInteractionListener) {
            ((OnGadgetFragmentInteractionListener) getActivity()).onNewGadgetSelected(key, id);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The token is read only when the menu is built, so the entry follows a login or logout
        // only after the menu is created again.
        if (DataStore.LoginUser.getToken() != null) {
            menu.add(Menu.NONE, MENU_PROFILE, Menu.NONE, R.string.login_profile);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned only when the profile item is handled here. Any other item goes to the
        // default handling.
        if (item.getItemId() == MENU_PROFILE && getActivity() instanceof OnGadgetChildFragmentInteractionListener) {
            ((OnGadgetChildFragmentInteractionListener) getActivity()).onGadgetChildSelected(LoginShowProfile.class, null, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

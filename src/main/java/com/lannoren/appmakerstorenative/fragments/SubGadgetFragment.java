/*
 * Shows a horizontal list of the sub gadgets that belong to the parent gadget id and parent id in
 * the fragment arguments, and passes taps on them to the hosting activity. Each start registers a
 * content observer on the subgadget_with_gadget URI and runs an asynchronous query, and every
 * change notification runs the same query again. When results arrive, the query handler builds a
 * new cursor adapter from them. For an about_us parent, the parent id is first replaced by the id
 * of its about_us_item row. The fragment removes itself when either argument id is not positive or
 * the query returns no rows.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

/**
 * Fragment with horizontal list of one gadget items specified in {@link com.lannoren.appmakerstorenative.utils.GadgetParamBundle}.
 * Can has click events handled by {@link OnGadgetFragmentInteractionListener}.
 * Loads data from the subgadget_with_gadget content uri.
 */
public class SubGadgetFragment extends BaseAppFragment implements AdapterView.OnItemClickListener {

    /**
     * This is the token passed to startQuery. onQueryComplete switches on it to recognise this
     * result.
     */
    private static final int LOADER_SUBGADGETS = 5;

    private HListView mHorizontalList;
    /**
     * The query handler and the observer are created lazily in onStart and reused on later starts.
     */
    private SubGadgetQueryHandler mQueryHandler;
    private ContentObserver mObserver;

    /**
     * These are parts of the fallback drawable name, "ic_" + lower-cased key + suffix. For
     * example, key "Blog" on a light theme looks up ic_blog_black. SubGadgetViewBinder uses them
     * too.
     */
    public static final String WHITE = "_white";
    public static final String BLACK = "_black";
    public static final String IC_ = "ic_";

    /**
     * These columns are read by the adapter and the click handler. CursorAdapter requires the
     * "_id" column.
     */
    private static final String[] PROJECTION = new String[]
            {
                    "_id", "sub_gadget_gadget_id", "Gadget_icon_large",
                    "Gadget_title", "Gadget_key"
            };


    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public SubGadgetFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_subgadgets, container, false);
        mHorizontalList = (HListView) result.findViewById(android.R.id.list);
        return result;
    }

    @Override
    public void onStop() {
        // This undoes the registration made in onStart, so changes no longer trigger queries while
        // the fragment is stopped.
        getActivity().getContentResolver().unregisterContentObserver(mObserver);
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mObserver == null) {
            // A handler on the main looper makes onChange, and with it the query and any fragment
            // removal, run on the UI thread.
            mObserver = new SubGadgetContentObserver(new Handler(getActivity().getMainLooper()));
        }
        if (mQueryHandler == null) {
            mQueryHandler = new SubGadgetQueryHandler(getActivity().getContentResolver());
        }
        // With notifyForDescendants set to true, changes to URIs below the content URI also
        // trigger a new query.
        getActivity().getContentResolver().registerContentObserver(getContentUri(), true, mObserver);
        // The data is queried on every start, so changes made while the fragment was stopped are
        // picked up.
        startGadgetQuery();
    }

    private void startGadgetQuery() {
        long parentId = GadgetParamBundle.getParentId(getArguments());
        long parentGadgetId = GadgetParamBundle.getGadgetId(getArguments());

        // Both ids must be positive. A zero or negative value in either one means there is no
        // parent to list sub gadgets for.
        boolean valid = parentGadgetId > 0 & parentId > 0;

        if (valid) {
            // This query runs synchronously on the calling thread, only to read the parent
            // gadget's key.
            Cursor parentGadget = getActivity().getContentResolver().query(
                    AppProvider.contentUri("gadget"),
                    new String[]{"key"}, "_id = ?",
                    new String[]{String.valueOf(parentGadgetId)}, null
            );
            // for an "about us" parent gadget the sub gadgets belong to its about_us_item row
            if (parentGadget.moveToFirst() && "about_us".equals(parentGadget.getString(parentGadget.getColumnIndex("key")))) {
                Cursor aboutUsItem = getActivity().getContentResolver().query(
                        AppProvider.contentUri("about_us_item"),
                        new String[]{"_id"}, "parent_id = ?",
                        new String[]{String.valueOf(parentGadgetId)}, null
                );
                // If there is no about_us_item row, parentId keeps the value from the arguments.
                if (aboutUsItem.moveToFirst()) {
                    parentId = aboutUsItem.getLong(aboutUsItem.getColumnIndex("_id"));
                }
                aboutUsItem.close();
            }
            parentGadget.close();

            // This runs in the background, and the result comes to onQueryComplete with
            // LOADER_SUBGADGETS. The ids are bound as strings and the rows are ordered by
            // Gadget_position.
            mQueryHandler.startQuery(LOADER_SUBGADGETS, null, getContentUri(),
                    PROJECTION, "sub_gadget_parent_id = ? AND sub_gadget_parent_gadget_id = ?",
                    new String[]{Long.toString(parentId), Long.toString(parentGadgetId)}, "Gadget_position");

        } else {
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // because this can run from a content change at any time.
            getFragmentManager().beginTransaction()
                    .remove(SubGadgetFragment.this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter's cursor is released while the list still exists.
        closeCursor();
        super.onDestroyView();
    }

    private void closeCursor() {
        // The adapter is null until the first query completes. changeCursor(null) closes the
        // cursor it held.
        if (mHorizontalList.getAdapter() != null) {
            ((CursorAdapter) mHorizontalList.getAdapter()).changeCursor(null);
        }
    }

    private Uri getContentUri() {
        return AppProvider.contentUri("subgadget_with_gadget");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter item is the shared cursor, moved to the clicked position.
        Cursor c = (Cursor) adapterView.getAdapter().getItem(position);
        // The sub gadget's id and key go to the activity. If the activity does not implement the
        // listener, the click is ignored.
        long gadgetId = c.getLong(c.getColumnIndex("sub_gadget_gadget_id"));
        String gadgetKey = c.getString(c.getColumnIndex("Gadget_key"));
        Activity activity = getActivity();
        if (activity instanceof OnGadgetFragmentInteractionListener) {
            ((OnGadgetFragmentInteractionListener) activity).onNewGadgetSelected(gadgetKey, gadgetId);
        }
    }

    class SubGadgetQueryHandler extends AsyncQueryHandler {

        public SubGadgetQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor c) {
            // A null activity means the fragment is detached. The cursor is then closed and
            // nothing is shown.
            if (getActivity() != null) {
                super.onQueryComplete(token, cookie, c);
                TagLog.d(this, "onLoadFinished");
                switch (token) {
                    case LOADER_SUBGADGETS:
                        // An empty result removes the fragment. The cursor is closed here because
                        // no adapter takes ownership of it.
                        if (c == null || c.getCount() == 0) {
                            if (c != null) c.close();
                            if (getFragmentManager() != null) {
                                getFragmentManager().beginTransaction()
                                        .remove(SubGadgetFragment.this).commitAllowingStateLoss();
                            }
                        } else {
                            if (c.moveToFirst()) {
                                SubGadgetAdapter adapter = new SubGadgetAdapter(
                                        SubGadgetFragment.this.getActivity(), c);

                                // Every completed query builds a new adapter over the new cursor
                                // and closes the cursor of the one it replaces.
                                closeCursor();
                                mHorizontalList.setAdapter(adapter);
                                // The click listener is set only after an adapter exists, so
                                // clicks always read a live cursor.
                                mHorizontalList.setOnItemClickListener(SubGadgetFragment.this);
                            }
                        }
                        break;
                }
            } else if (c != null) {
                c.close();
            }
        }
    }

    private class SubGadgetContentObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public SubGadgetContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Any change, including one the app makes itself, reruns the full query, which
            // replaces the adapter.
            SubGadgetFragment.this.startGadgetQuery();
        }
    }

    private class SubGadgetAdapter extends CursorAdapter {

        private final boolean light;
        private final int count;
        private int indexIcon;
        private int indexKey;
        private int indexTitle;

        public SubGadgetAdapter(Context context, Cursor c) {
            super(context, c, 0);
            // The row count, the column indices and the theme are read once per adapter. Because a
            // new adapter is built for each query result, a theme change shows only after the next
            // query.
            count = c.getCount();
            indexIcon = c.getColumnIndex("Gadget_icon_large");
            indexKey = c.getColumnIndex("Gadget_key");
            indexTitle = c.getColumnIndex("Gadget_title");
            light = AppContentSettings.getInstance().isLight();
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.fragment_subgadgets_item, viewGroup, false);
            // With fewer than three items, each item's layout params are replaced with
            // MATCH_PARENT width and height.
            if (count < 3) {
                v.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return v;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            String iconUrl = cursor.getString(indexIcon);
            String key = cursor.getString(indexKey).toLowerCase();
            int res;
            if (light) {
                // getIdentifier returns 0 when no drawable has that name.
                res = context.getResources().getIdentifier(IC_ + key + BLACK, "drawable",
                        context.getPackageName());
            } else {
                res = context.getResources().getIdentifier(IC_ + key + WHITE, "drawable",
                        context.getPackageName());
            }
            ImageView imageView = (ImageView) view.findViewById(android.R.id.icon);
            // With no URL, the local drawable is shown. Otherwise Picasso loads the URL and falls
            // back to the drawable on error.
            if (iconUrl == null) {
                imageView.setImageResource(res);
            } else {
                Picasso.with(context).load(iconUrl).error(res).into(imageView);
            }
            TextView textViewTitle = (TextView) view.findViewById(android.R.id.text1);
            textViewTitle.setText(cursor.getString(indexTitle));
            // The text colour follows the theme, with a one-pixel shadow in the opposite colour
            // offset by (1, 1).
            if (light) {
                textViewTitle.setTextColor(Color.BLACK);
                textViewTitle.setShadowLayer(1, 1, 1, context.getResources().getColor(R.color.white));
            } else {
                textViewTitle.setTextColor(Color.WHITE);
                textViewTitle.setShadowLayer(1, 1, 1, context.getResources().getColor(R.color.black));
            }
        }
    }
}

/*
 * Loads every stamp item row, keeps the ones that have both coordinates, attaches the title of the
 * stamp gadget each belongs to, and hands the list to StampGeoService. Work starts with start() or
 * initStampGeo, which begins a CursorLoader. onLoadFinished turns the rows into StampRadius
 * objects and starts an async query on gadget rows whose key equals the stamp string resource,
 * passing the list along as the cookie. onQueryComplete fills in titles and starts the service.
 * Each finished load stops the running service first, so the service only runs again when there
 * are usable rows and a connection.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.LoaderManager;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * this class represent pre-initialization geo part of stamp.
 * Class loads stamp geo data and starts the location service that fetches stamps
 */
public class StampGeo implements LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Loader id checked by both onCreateLoader and onLoadFinished; any other id gives a null
     * loader and is ignored on finish.
     */
    private static final int LOADER_STAMP = 1;

    /**
     * Supplies the loader manager, the context for stopping and starting the service, and the
     * stamp string resource.
     */
    private FragmentActivity activity;

    public StampGeo(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * main method of class
     */
    public void start() {
        // The callbacks are this object, so the instance stays reachable through the loader
        // manager after initStampGeo returns.
        activity.getLoaderManager().initLoader(LOADER_STAMP, Bundle.EMPTY, this);
    }

    /**
     * static instantiation method
     * @param activity
     */
    public static void initStampGeo(FragmentActivity activity) {
        StampGeo stampGeo = new StampGeo(activity);
        stampGeo.start();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        switch(id) {
            case LOADER_STAMP:
                // A null projection returns all columns, which is why the columns are looked up by
                // name below; rows come sorted by parent_id.
                Uri stampItemsUri = AppProvider.contentUri("stamp_item");
                loader = new CursorLoader(
                        activity,
                        stampItemsUri,
                        null,
                        null,
                        null,
                        "parent_id"
                );
                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch(loader.getId()){
            case LOADER_STAMP:
                //stop location initiation service
                activity.stopService(new Intent(activity, StampGeoService.class));
                // An empty cursor or no connection leaves the service stopped, because it was
                // already stopped above.
                if(data.moveToFirst() && CheckInternetConnection.isConnect(activity)){
                    //get columns indexes
                    ArrayList<StampRadius> stampRadiusList = new ArrayList<StampRadius>(data.getCount());
                    int indexRadius = data.getColumnIndex("radius");
                    int indexLatitude = data.getColumnIndex("latitude");
                    int indexLongitude = data.getColumnIndex("longitude");
                    int indexInterval = data.getColumnIndex("interval_minutes");
                    int indexGadgetId = data.getColumnIndex("parent_id");
                    int indexId = data.getColumnIndex("_id");
                    //run loop
                    do {
                        String latitude = data.getString(indexLatitude);
                        String longitude = data.getString(indexLongitude);
                        // filter geo coordinates without null values
                        if (latitude != null & longitude != null){
                            stampRadiusList.add(new StampRadius(
                                    data.getInt(indexRadius),
                                    latitude,
                                    longitude,
                                    data.getInt(indexInterval),
                                    data.getInt(indexGadgetId),
                                    data.getInt(indexId)
                            ));
                        }
                    } while (data.moveToNext());
                    // If every row was dropped, no title query runs and the service is not
                    // started.
                    if(stampRadiusList.size() != 0){
                        //get stamp titles
                        StampAsyncQueryHandler stampAsyncQueryHandler = new StampAsyncQueryHandler(activity);
                        // The list travels as the cookie and comes back unchanged in
                        // onQueryComplete.
                        stampAsyncQueryHandler.startQuery(
                                0,
                                stampRadiusList,
                                AppProvider.contentUriNoNotify("gadget"),
                                new String[]{"_id", "key", "title"},
                                "key = ?",
                                new String[]{activity.getString(R.string.stamp)},
                                "_id");
                    }
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Static, so it keeps no reference to the StampGeo instance, only the context it is given.
     */
    private static class StampAsyncQueryHandler extends AsyncQueryHandler {

        private Context context;

        public StampAsyncQueryHandler(Context context) {
            super(context.getContentResolver());
            this.context = context;
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            super.onQueryComplete(token, cookie, cursor);
            ArrayList<StampRadius> stampRadiusList = (ArrayList<StampRadius>) cookie;
            if (cursor.moveToFirst()) {
                // prepare HashMap iterator
                HashMap<Long, Integer> map = new HashMap<Long, Integer>(stampRadiusList.size());
                for (int i = 0; i < stampRadiusList.size(); i++) {
                    map.put(stampRadiusList.get(i).getGadgetId(), i);
                }
                int indexId = cursor.getColumnIndex("_id");
                int indexTitle = cursor.getColumnIndex("title");
                do {
                    // Example: items with gadget ids 5, 5 and 7 and gadget rows 5 and 9 give both
                    // id-5 items the title of row 5, skip row 9, and leave item 7 with a null
                    // title, which the service later shows as "Stamp gadget".
                    long id = cursor.getLong(indexId);
                    String title = cursor.getString(indexTitle);
                    // Gadget rows with no loaded stamp item are skipped; a gadget's title goes
                    // to each of its items.
                    if(map.containsKey(id)) {
                        for (StampRadius stampRadius : stampRadiusList) {
                            if (stampRadius.getGadgetId() == id) stampRadius.setTitleGadget(title);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // The service is started even when no gadget row matched, so titles may stay null.
            cursor.close();
            //start geo location service
            Intent intent = new Intent(context, StampGeoService.class);
            // The service reads this extra in onStartCommand and rebuilds its timer from it.
            intent.putParcelableArrayListExtra(StampGeoService.STAMP_RADIUS_LIST, stampRadiusList);
            context.startService(intent);
        }
    }
}

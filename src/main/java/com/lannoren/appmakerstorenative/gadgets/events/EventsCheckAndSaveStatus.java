/*
 * Two static helpers around the is_new flag of events_gadget_item rows: one collects the ids of
 * rows whose flag is 0, and the other sets is_new to 0 on a given list of ids in a single batch.
 * Passing the first method's list to the second writes 0 back onto those same ids.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CursorUtils;

import java.util.ArrayList;

public class EventsCheckAndSaveStatus {

    /**
     * Returns a new list, which is empty when the table has no rows or none with is_new equal to
     * 0.
     */
    public static ArrayList<Long> getEventsStatusList(Context context) {

        ArrayList<Long> eventsStatusArrayList = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = {"_id",
                "parent_id",
                "is_new"
        };


        Cursor cursor = contentResolver.query(AppProvider.contentUri("events_gadget_item"), projection, null, null, null);

        // Collect the ids of events that are no longer marked as new
        if (cursor.moveToFirst()) {
            do {
                long isNew = CursorUtils.getLong(cursor, "is_new");
                // Only an exact 0 counts; any other value leaves the row out of the list.
                if (0 == isNew) {
                    long id = CursorUtils.getLong(cursor, "_id");
                    eventsStatusArrayList.add(id);
                }
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return eventsStatusArrayList;
    }

    /**
     * A null list returns without touching the provider, while an empty list still calls
     * applyBatch with no operations.
     */
    public static void saveOldStatusInDB(ArrayList<Long> eventsStatusArrayList, Context context) {

        if (eventsStatusArrayList == null) {
            return;
        }

        int size = eventsStatusArrayList.size();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(size);
        for (Long entryId : eventsStatusArrayList) {
            // Each id becomes its own update, matched by _id through a selection argument.
            ContentProviderOperation operation = ContentProviderOperation.newUpdate
                    (AppProvider.contentUri("events_gadget_item"))
                    .withValue("is_new", 0)
                    .withSelection("_id = ?",
                            new String[]{String.valueOf(entryId)})
                    .build();
            operations.add(operation);
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            // All updates go to the provider in one applyBatch call on AppProvider.AUTHORITY.
            contentResolver.applyBatch(AppProvider.AUTHORITY, operations);
        }catch (RemoteException | OperationApplicationException e){
        }
    }
}

/*
 * Handles the intents that PoiGeofences' geofences send. For each point of interest entered, it
 * looks up the poi_item row by the geofence's request id and posts its notification text with the
 * name as title. The service stops itself after each start.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;

/**
 * Started by the geofences of PoiGeofences: for each point of interest entered, posts its
 * notification text.
 */
public class PoiGeofenceService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null, and then no geofencing event is read.
        GeofencingEvent event = intent == null ? null : GeofencingEvent.fromIntent(intent);
        // Errors and non-enter transitions are ignored. The geofences are registered for entering
        // only.
        if (event != null && !event.hasError() && event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            for (Geofence geofence : event.getTriggeringGeofences()) {
                // The request id is the row's _id, as set in PoiGeofences.
                Cursor cursor = getContentResolver().query(AppProvider.contentUri("poi_item", geofence.getRequestId()),
                        new String[]{"name", "notification"}, null, null, null);
                // A missing row or a null notification text means no notification for that point.
                if (cursor.moveToFirst() && CursorUtils.getString(cursor, "notification") != null) {
                    LauncherUtils.generateNotification(this, CursorUtils.getString(cursor, "notification"),
                            CursorUtils.getString(cursor, "name"), LauncherUtils.getLaunchIntent(this), false);
                }
                cursor.close();
            }
        }
        // Stopping with this start id leaves the service running if a newer start has arrived
        // meanwhile.
        stopSelf(startId);
        // After the process is killed the service is not restarted, since there is nothing pending
        // to handle.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

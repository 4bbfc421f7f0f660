/*
 * Queries every poi_item row that has both coordinates and a positive radius, and builds one
 * never-expiring enter geofence for each, keyed by the row's _id. All of them are registered in
 * one request through a PendingIntent that starts PoiGeofenceService. With no usable rows, nothing
 * is registered. The client must already be connected for the geofencing call.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CursorUtils;

import java.util.ArrayList;

/**
 * Watches the app's points of interest: one geofence for each poi_item with coordinates and a
 * radius. Entering one starts PoiGeofenceService.
 */
public class PoiGeofences {

    public static void initGeofences(Context context, GoogleApiClient client) {
        ArrayList<Geofence> geofences = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(AppProvider.contentUri("poi_item"),
                new String[]{"_id", "latitude", "longitude", "radius"},
                "latitude IS NOT NULL AND longitude IS NOT NULL AND radius > 0", null, null);
        while (cursor.moveToNext()) {
            geofences.add(new Geofence.Builder()
                    .setRequestId(String.valueOf(CursorUtils.getLong(cursor, "_id")))
                    .setCircularRegion(cursor.getDouble(cursor.getColumnIndex("latitude")),
                            cursor.getDouble(cursor.getColumnIndex("longitude")),
                            cursor.getFloat(cursor.getColumnIndex("radius")))
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                    .build());
        }
        cursor.close();
        if (geofences.isEmpty()) {
            // An empty list is returned here, so the geofencing API is never called with no
            // geofences.
            return;
        }
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. From
        // Android 12 on, it must be mutable so the system can add the geofencing event to the
        // intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                new Intent(context, PoiGeofenceService.class), flags);
        LocationServices.GeofencingApi.addGeofences(client, request, pendingIntent);
    }
}

// Stand-in for Google Play services' GeofencingApi (not served by any registry):
// registers geofences whose transitions are delivered through a PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GeofencingApi {

    void addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent);
}

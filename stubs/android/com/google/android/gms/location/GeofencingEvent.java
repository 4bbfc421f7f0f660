// Stand-in for Google Play services' GeofencingEvent (not served by any registry):
// reads a geofence transition from the intent delivered by GeofencingApiStandIn.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {

    private final int transition;
    private final List<String> requestIds;

    private GeofencingEvent(int transition, List<String> requestIds) {
        this.transition = transition;
        this.requestIds = requestIds;
    }

    /** The event carried by the intent, or null for a null intent. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int transition = intent.getIntExtra(GeofencingApiStandIn.EXTRA_TRANSITION, -1);
        ArrayList<String> ids = intent.getStringArrayListExtra(GeofencingApiStandIn.EXTRA_REQUEST_IDS);
        return new GeofencingEvent(transition, ids != null ? ids : new ArrayList<String>());
    }

    public boolean hasError() {
        return transition == -1;
    }

    /** The transition (e.g. Geofence.GEOFENCE_TRANSITION_ENTER), or -1 on error. */
    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        List<Geofence> result = new ArrayList<>();
        for (String id : requestIds) {
            result.add(new Geofence(id, 0, 0, 0, Geofence.NEVER_EXPIRE, transition));
        }
        return result;
    }
}

// Stand-in for the device's Google Play location services behind GeofencingApi (not served
// by any registry): watches LocationManager fixes and fires the fences' PendingIntents on entry.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofencingApiStandIn implements GeofencingApi {

    /** Intent extra keys shared with GeofencingEvent. */
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.standin.TRANSITION";
    static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.standin.REQUEST_IDS";

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static final class Fence {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        boolean inside;

        Fence(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }

    /** Fences and location registration of one application context. */
    private final class State implements LocationListener {
        final Context context;
        final LocationManager locationManager;
        final List<Fence> fences = new ArrayList<>();

        State(Context context) {
            this.context = context;
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : PROVIDERS) {
                try {
                    // Fixes come only from the platform LocationManager's GPS and network
                    // providers, so tests must feed fixes through LocationManager. Play services
                    // watches location itself.
                    locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                } catch (IllegalArgumentException | SecurityException e) {
                    // provider missing or not permitted: no fixes from it
                }
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            fire(this, onFix(this, location, fences));
        }
    }

    private State state;

    @Override
    public void addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        if (client == null || request == null || pendingIntent == null) {
            throw new NullPointerException("client, request and pendingIntent must not be null");
        }
        State current;
        Map<PendingIntent, ArrayList<String>> entered;
        synchronized (this) {
            current = stateFor(client.getContext());
            List<Fence> added = new ArrayList<>();
            for (Geofence geofence : request.getGeofences()) {
                removeFence(current, geofence.getRequestId());
                Fence fence = new Fence(geofence, pendingIntent);
                current.fences.add(fence);
                added.add(fence);
            }
            Location last = lastKnownLocation(current.locationManager);
            if (last != null && (request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                entered = onFix(current, last, added);
            } else {
                entered = Collections.emptyMap();
                // without an initial trigger, a device already inside gets no entry event
                for (Fence fence : added) {
                    fence.inside = last != null && contains(fence.geofence, last);
                }
            }
        }
        fire(current, entered);
    }

    private State stateFor(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Fences are kept for one application context, and a call with a different context drops
        // every fence registered so far. Play services keeps an app's fences until they are
        // removed or expire.
        if (state == null || state.context != app) {
            if (state != null) {
                state.locationManager.removeUpdates(state);
            }
            state = new State(app);
        }
        return state;
    }

    private static void removeFence(State s, String requestId) {
        for (Iterator<Fence> it = s.fences.iterator(); it.hasNext(); ) {
            if (it.next().geofence.getRequestId().equals(requestId)) {
                it.remove();
            }
        }
    }

    private static Location lastKnownLocation(LocationManager locationManager) {
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // provider missing or not permitted
            }
        }
        return best;
    }

    private static boolean contains(Geofence geofence, Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                geofence.getLatitude(), geofence.getLongitude(), distance);
        return distance[0] <= geofence.getRadius();
    }

    /** Updates the fences' inside flags; returns the request ids entered, grouped by PendingIntent. */
    private synchronized Map<PendingIntent, ArrayList<String>> onFix(State s, Location location, List<Fence> candidates) {
        Map<PendingIntent, ArrayList<String>> entered = new LinkedHashMap<>();
        for (Fence fence : candidates) {
            if (!contains(fence.geofence, location)) {
                fence.inside = false;
            } else if (!fence.inside) {
                fence.inside = true;
                if ((fence.geofence.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                    ArrayList<String> ids = entered.get(fence.pendingIntent);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        entered.put(fence.pendingIntent, ids);
                    }
                    ids.add(fence.geofence.getRequestId());
                }
            }
        }
        return entered;
    }

    private void fire(State s, Map<PendingIntent, ArrayList<String>> entered) {
        for (Map.Entry<PendingIntent, ArrayList<String>> e : entered.entrySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER);
            fillIn.putStringArrayListExtra(EXTRA_REQUEST_IDS, e.getValue());
            try {
                e.getKey().send(s.context, 0, fillIn);
            } catch (PendingIntent.CanceledException ex) {
                // the app cancelled it: nobody to tell
            }
        }
    }
}

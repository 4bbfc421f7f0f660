// Stand-in for Google Play services' LocationServices (not served by any registry):
// entry points of the location API.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final GeofencingApi GeofencingApi = new GeofencingApiStandIn();

    private LocationServices() {
    }
}

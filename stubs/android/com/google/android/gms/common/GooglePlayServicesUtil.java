// Stand-in for Google Play services' GooglePlayServicesUtil (not served by any registry):
// reports the Play services status from the Java system property "playservices.status"
// (an int ConnectionResult code; absent or unparsable means SUCCESS).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private static final String STATUS_PROPERTY = "playservices.status";

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return Integer.getInteger(STATUS_PROPERTY, ConnectionResult.SUCCESS);
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING;
    }

    /** A plain dialog telling the user Play services are missing; requestCode is not used. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are missing or unavailable on this device (error code "
                        + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

// Stand-in for Google Play services' GoogleCloudMessaging (not served by any registry):
// hands out a fresh registration id when Play services are available (see GooglePlayServicesUtil).
package com.google.android.gms.gcm;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new GoogleCloudMessaging(app != null ? app : context);
    }

    /** Registers for the given sender ids; blocking in real life, so not for the main thread. */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("INVALID_SENDER");
        }
        for (String id : senderIds) {
            if (id == null || id.isEmpty()) {
                throw new IOException("INVALID_SENDER");
            }
        }
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return "APA91" + UUID.randomUUID().toString().replace("-", "");
    }
}

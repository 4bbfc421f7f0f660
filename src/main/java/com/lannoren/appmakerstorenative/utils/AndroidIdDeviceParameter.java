package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The id the service knows this device by when no user is logged in: the device's ANDROID_ID, or,
 * when the device has none, a random id kept in the app's preferences.
 */
public class AndroidIdDeviceParameter {

    private static final String PREFS = "device";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String generateAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}

package com.lannoren.appmakerstorenative.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

import java.io.IOException;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * Registers this device for push messages and tells the service its registration id.
 */
public class DeviceRegister {

    public static final String PROPERTY_REG_ID = "registration_id";

    /**
     * The stored registration id, or "" before the device has registered.
     */
    public static String getRegistrationId(Context context) {
        return Prefs.get(context).getString(PROPERTY_REG_ID, "");
    }

    /**
     * Registers off the main thread; the id is kept only once the service has it.
     */
    public static void registerInBackground(Context context) {
        final Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String registrationId = GoogleCloudMessaging.getInstance(appContext)
                            .register(appContext.getString(R.string.gcm_sender_id));
                    new RestAdapter.Builder().setEndpoint(ApiSpiceService.getBaseUrl(appContext)).build()
                            .create(Api.class)
                            .registerDevice(registrationId, AndroidIdDeviceParameter.generateAndroidId(appContext));
                    Prefs.get(appContext).edit().putString(PROPERTY_REG_ID, registrationId).apply();
                } catch (IOException | RetrofitError e) {
                    Log.i("DeviceRegister", "Device registration failed: " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }
}

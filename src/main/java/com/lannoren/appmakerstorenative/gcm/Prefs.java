package com.lannoren.appmakerstorenative.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences for push: the registration id and the notification id.
 */
public class Prefs {

    private static final String NAME = "gcm";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}

package com.lannoren.appmakerstorenative.data.network;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannoren.appmakerstorenative.R;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * Runs the app's requests against the service's API for this app, and keeps their results (the app
 * content among them) in RoboSpice's cache.
 */
public class ApiSpiceService extends RetrofitGsonSpiceService {

    /**
     * The service's JSON names are the snake_case forms of the entities' field names.
     */
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public static String getBaseUrl(Context context) {
        return "https://apphost.example/native/api/v" + context.getString(R.string.api_version)
                + "/apps/" + context.getString(R.string.api_key) + "/";
    }

    @Override
    protected String getServerUrl() {
        return getBaseUrl(this);
    }

    @Override
    protected Converter createConverter() {
        return new GsonConverter(GSON);
    }
}

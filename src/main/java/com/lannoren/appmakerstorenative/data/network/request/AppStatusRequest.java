/*
 * Fetches the status through Api.getStatus, replaces the app_status table's contents with its one
 * row and returns it; a failed call leaves the stored row as it was.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentResolver;
import android.content.Context;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.entity.AppStatusResponse;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Fetches the app's status and keeps it as the only app_status row.
 */
public class AppStatusRequest extends RetrofitSpiceRequest<AppStatusResponse, Api> {

    private final Context context;

    public AppStatusRequest(Context context) {
        super(AppStatusResponse.class, Api.class);
        this.context = context.getApplicationContext();
    }

    @Override
    public AppStatusResponse loadDataFromNetwork() throws Exception {
        AppStatusResponse status = getService().getStatus();
        ContentResolver resolver = context.getContentResolver();
        // Clearing first keeps a single app_status row whatever the _id of the new one.
        resolver.delete(AppProvider.contentUriNoNotify("app_status"), null, null);
        resolver.insert(AppProvider.contentUri("app_status"), status.toValues());
        return status;
    }
}

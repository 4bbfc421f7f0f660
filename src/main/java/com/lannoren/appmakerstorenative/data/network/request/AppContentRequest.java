/*
 * Calls Api.getContent and rewrites three tables through the content resolver, each by clearing it
 * and inserting the new rows, then returns the content. If the call throws, nothing is written; if
 * a write throws, the tables written before it keep the new data.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Fetches the app's content and stores it: its gadgets, their sub gadgets and, last, its
 * app_content row, whose change the launch screen waits for.
 */
public class AppContentRequest extends RetrofitSpiceRequest<AppContent, Api> {

    public static final String CACHE_KEY = "app_content";

    private final Context context;

    public AppContentRequest(Context context) {
        super(AppContent.class, Api.class);
        // Keeps the application context, so the request holding it does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public AppContent loadDataFromNetwork() throws Exception {
        AppContent content = getService().getContent();
        ContentResolver resolver = context.getContentResolver();

        // Every old gadget row goes before the new ones are inserted, so gadgets the service no
        // longer sends disappear; an empty list inserts no rows.
        resolver.delete(AppProvider.contentUriNoNotify("gadget"), null, null);
        ContentValues[] gadgets = new ContentValues[content.gadgets.size()];
        for (int i = 0; i < gadgets.length; i++) {
            gadgets[i] = content.gadgets.get(i).toValues();
        }
        resolver.bulkInsert(AppProvider.contentUri("gadget"), gadgets);

        resolver.delete(AppProvider.contentUriNoNotify("sub_gadget"), null, null);
        ContentValues[] subGadgets = new ContentValues[content.subGadgets.size()];
        for (int i = 0; i < subGadgets.length; i++) {
            subGadgets[i] = content.subGadgets.get(i).toValues();
        }
        resolver.bulkInsert(AppProvider.contentUri("sub_gadget"), subGadgets);
        // The strips read the sub gadgets through this view, which no write notifies by itself.
        AppProvider.notifyUri(resolver, AppProvider.contentUri("subgadget_with_gadget"));

        // Written last, so a reader woken by this row's change finds the gadgets and sub gadgets
        // already stored.
        resolver.delete(AppProvider.contentUriNoNotify("app_content"), null, null);
        resolver.insert(AppProvider.contentUri("app_content"), content.toValues());
        return content;
    }
}

/*
 * Calls one of two stamp endpoints chosen by clear and mirrors the result in the
 * stamp_history_items table: a clear marks the gadget's rows cleared, and a created stamp's
 * issuance is inserted. The local write happens only after the service call returns, so a failed
 * call changes nothing stored.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.lannoren.appmakerstorenative.gadgets.stamp.Stamp;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Adds a stamp to a card, at the given coordinates when there are any, or, with clear, empties a
 * full card; stores the new stamp, or marks the card's stamps cleared.
 */
public class CreateAndClearStampByTokenRequest extends RetrofitSpiceRequest<Stamp.StampCreate, Api> {

    private final Context context;
    private final String token;
    private final String sessionId;
    private final long gadgetId;
    private final long stampItemId;
    /**
     * Only used when adding a stamp; either may be null, and Retrofit then leaves that field out
     * of the form.
     */
    private final String latitude;
    private final String longitude;
    private final boolean clear;

    public CreateAndClearStampByTokenRequest(Context context, String token, String sessionId, long gadgetId,
                                             long stampItemId, String latitude, String longitude, boolean clear) {
        super(Stamp.StampCreate.class, Api.class);
        this.context = context.getApplicationContext();
        this.token = token;
        this.sessionId = sessionId;
        this.gadgetId = gadgetId;
        this.stampItemId = stampItemId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.clear = clear;
    }

    @Override
    public Stamp.StampCreate loadDataFromNetwork() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Stamp.StampCreate created;
        if (clear) {
            created = getService().clearStamps(gadgetId, stampItemId, token, sessionId);
            ContentValues cleared = new ContentValues();
            cleared.put("is_cleared", 1);
            // Marks every history row with this gadget_id, not just those of stampItemId; for
            // gadget 7, all rows whose gadget_id is 7 are cleared.
            resolver.update(AppProvider.contentUri("stamp_history_items"), cleared, "gadget_id = ?",
                    new String[]{String.valueOf(gadgetId)});
        } else {
            created = getService().createStamp(gadgetId, stampItemId, token, sessionId, latitude, longitude);
            // An answer without an issuance stores nothing but is still returned.
            if (created.issuance != null) {
                resolver.insert(AppProvider.contentUri("stamp_history_items"), created.issuance.toValues());
            }
        }
        return created;
    }
}

/*
 * Runs on RoboSpice's worker thread: it fetches one gadget's stamp card and its issuances with the
 * user's token or the device's session id, then mirrors both into the content provider before
 * handing the Stamp back. The card row is written only when the service sends one, while the
 * issuance rows are always replaced as a whole.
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
 * Fetches a stamp gadget's card and the stamps given on it to the user (token) or, without a
 * login, to this device (session id), and stores both.
 */
public class StampItemsRequest extends RetrofitSpiceRequest<Stamp, Api> {

    private final Context context;
    private final String token;
    private final String sessionId;
    private final long gadgetId;

    public StampItemsRequest(Context context, String token, String sessionId, long gadgetId) {
        super(Stamp.class, Api.class);
        // The application context is kept so a request still running does not hold on to the
        // activity that started it.
        this.context = context.getApplicationContext();
        this.token = token;
        this.sessionId = sessionId;
        this.gadgetId = gadgetId;
    }

    @Override
    public Stamp loadDataFromNetwork() throws Exception {
        Stamp stamp = getService().getStamps(gadgetId, token, sessionId);
        ContentResolver resolver = context.getContentResolver();
        if (stamp.stampData != null) {
            // stampData may be null, and then the card table is not touched. toValues adds the
            // gadget id as parent_id because the payload does not carry it.
            resolver.insert(AppProvider.contentUri("stamp_item"), stamp.stampData.toValues(gadgetId));
        }
        String[] gadget = {String.valueOf(gadgetId)};
        // Old rows for this gadget are removed first so the bulk insert leaves exactly the
        // service's list. An empty list therefore clears the history. The delete goes through the
        // no-notify URI and the insert through the notifying one.
        resolver.delete(AppProvider.contentUriNoNotify("stamp_history_items"), "gadget_id = ?", gadget);
        ContentValues[] issuances = new ContentValues[stamp.issuances.size()];
        for (int i = 0; i < issuances.length; i++) {
            issuances[i] = stamp.issuances.get(i).toValues();
        }
        resolver.bulkInsert(AppProvider.contentUri("stamp_history_items"), issuances);
        return stamp;
    }
}

/*
 * Asks Api.getProfile with the token in the Authorization header and replaces the login_user row
 * with the answer, keeping the token it was asked with.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Refreshes the logged-in user's profile and keeps it, with the token it was asked with.
 */
public class ProfileRequest extends RetrofitSpiceRequest<DataStore.LoginUser, Api> {

    private final Context context;
    private final String token;

    public ProfileRequest(Context context, String token) {
        super(DataStore.LoginUser.class, Api.class);
        this.context = context.getApplicationContext();
        this.token = token;
    }

    @Override
    public DataStore.LoginUser loadDataFromNetwork() throws Exception {
        // The header value is Token token= followed by the token, so token abc is sent as Token
        // token=abc.
        DataStore.LoginUser user = getService().getProfile("Token token=" + token);
        // A profile answer without a token would otherwise save a null token, and
        // loadSessionTokenFromProvider would then report no logged-in user.
        if (user.token == null) {
            user.token = token;
        }
        user.save(context.getContentResolver());
        return user;
    }
}

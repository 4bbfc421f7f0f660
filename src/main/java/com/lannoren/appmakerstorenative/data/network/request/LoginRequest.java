/*
 * Sends the credentials through Api.login and saves the returned user as the single login_user row
 * before returning it; a failed login throws and leaves the stored user untouched.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Logs a user in with e-mail and password and keeps the user, with its token, in login_user.
 */
public class LoginRequest extends RetrofitSpiceRequest<DataStore.LoginUser, Api> {

    private final Context context;
    private final String email;
    private final String password;

    public LoginRequest(Context context, String email, String password) {
        super(DataStore.LoginUser.class, Api.class);
        this.context = context.getApplicationContext();
        this.email = email;
        this.password = password;
    }

    @Override
    public DataStore.LoginUser loadDataFromNetwork() throws Exception {
        DataStore.LoginUser user = getService().login(email, password);
        // Only the row is written; the in-memory token held through DataStore.LoginUser.setToken
        // is not changed here.
        user.save(context.getContentResolver());
        return user;
    }
}

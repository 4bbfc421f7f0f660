package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.Api;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Signs a new user up; the service logs the new user in, and the user is kept as after a login.
 */
public class SignUpRequest extends RetrofitSpiceRequest<DataStore.LoginUser, Api> {

    private final Context context;
    private final String name;
    private final String email;
    private final String password;

    public SignUpRequest(Context context, String name, String email, String password) {
        super(DataStore.LoginUser.class, Api.class);
        this.context = context.getApplicationContext();
        this.name = name;
        this.email = email;
        this.password = password;
    }

    @Override
    public DataStore.LoginUser loadDataFromNetwork() throws Exception {
        DataStore.LoginUser user = getService().signUp(name, email, password);
        user.save(context.getContentResolver());
        return user;
    }
}

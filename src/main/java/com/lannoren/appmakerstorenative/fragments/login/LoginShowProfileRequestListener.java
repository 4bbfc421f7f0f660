/*
 * Handles the result of a RoboSpice login-user request made for a LoginShowProfile screen. A
 * failure shows an error toast, but only while the device is connected.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class LoginShowProfileRequestListener implements RequestListener<DataStore.LoginUser> {

    final LoginShowProfile profile;

    LoginShowProfileRequestListener(LoginShowProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        // When there is no connection, the failure produces no message at all.
        if (CheckInternetConnection.isConnect(profile.getActivity())) {
            Toaster.showError(profile.getActivity(), spiceException.getMessage());
        }
    }

    @Override
    public void onRequestSuccess(DataStore.LoginUser loginUser) {

    }
}

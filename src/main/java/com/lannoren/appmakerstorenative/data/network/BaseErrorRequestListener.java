package com.lannoren.appmakerstorenative.data.network;

import android.app.Activity;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.lang.ref.WeakReference;

/**
 * Keeps its activity weakly, so a pending request does not hold a finished activity, and hands
 * failures on with the service's status and error, never null.
 */
public abstract class BaseErrorRequestListener<T> implements RequestListener<T> {

    private final WeakReference<Activity> activity;

    public BaseErrorRequestListener(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Null once the activity is gone.
     */
    public Activity getActivity() {
        return activity.get();
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        ErrorResponse errorResponse = AppSpiceManager.parseError(spiceException);
        onRequestFailure(errorResponse.status, errorResponse);
    }

    public abstract void onRequestFailure(int status, ErrorResponse errorResponse);
}

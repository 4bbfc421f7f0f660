/*
 * Adds to RoboSpice's SpiceManager a way to run requests whose failures arrive already sorted: a
 * lost network goes to onNoNetwork, and any other failure is parsed by parseError into an
 * ErrorResponse carrying its HTTP status. parseError is static so BaseErrorRequestListener reads
 * failures the same way.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppSpiceManager extends SpiceManager {

    public AppSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
        super(spiceServiceClass);
    }

    /**
     * A request's outcome with the service's answer to a failure already read.
     */
    public interface ErrorRequestListener<T> {

        void onRequestFailure(int status, ErrorResponse errorResponse);

        void onRequestSuccess(T result);

        void onNoNetwork();
    }

    /**
     * Wraps the listener in a plain RequestListener so the base execute can run the request;
     * success results pass through unchanged.
     */
    public <T> void execute(SpiceRequest<T> request, final ErrorRequestListener<T> listener) {
        execute(request, new RequestListener<T>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // No-network failures skip parsing, so listeners never see them as status 0
                // errors.
                if (spiceException instanceof NoNetworkException) {
                    listener.onNoNetwork();
                } else {
                    ErrorResponse errorResponse = parseError(spiceException);
                    listener.onRequestFailure(errorResponse.status, errorResponse);
                }
            }

            @Override
            public void onRequestSuccess(T result) {
                listener.onRequestSuccess(result);
            }
        });
    }

    /**
     * The service's error body with the HTTP status in status. Without a readable body, an error
     * holding the failure's message, with status 0 when no HTTP answer came.
     */
    public static ErrorResponse parseError(SpiceException spiceException) {
        Throwable cause = spiceException.getCause();
        // Only a RetrofitError can carry an HTTP answer; a timeout or any other cause leaves
        // response null and the status 0.
        Response response = cause instanceof RetrofitError ? ((RetrofitError) cause).getResponse() : null;
        ErrorResponse errorResponse = null;
        if (response != null) {
            try {
                // A body that does not convert to ErrorResponse can make getBodyAs throw, which
                // falls back to the message below.
                errorResponse = (ErrorResponse) ((RetrofitError) cause).getBodyAs(ErrorResponse.class);
            } catch (RuntimeException e) {
                errorResponse = null;
            }
        }
        // An HTTP 500 with an HTML body, for example, yields no error field, so the error text
        // becomes the cause's message, or else the SpiceException's own.
        if (errorResponse == null || errorResponse.error == null) {
            String message = cause != null && cause.getMessage() != null ? cause.getMessage() : spiceException.getMessage();
            errorResponse = new ErrorResponse(message);
        }
        // Overwrites any status the body held with the HTTP one, for example 422 for a 422 answer.
        errorResponse.status = response != null ? response.getStatus() : 0;
        return errorResponse;
    }
}

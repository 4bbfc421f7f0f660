/*
 * Holds an error reply decoded by Gson: a status, a nested Error with code, message and details,
 * and stamp_data_id; toString yields the message, or Network error when no Error was decoded.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ErrorResponse {

    public int status;

    public Error error;

    @SerializedName("stamp_data_id")
    public long stampDataId;

    @Override
    public String toString() {
        return error != null ? error.message : "Network error";
    }

    public ErrorResponse() {
    }

    /**
     * Fills error so that toString returns errorMessage.
     */
    public ErrorResponse(String errorMessage) {
        if (this.error == null)
            this.error = new Error();
        this.error.message = errorMessage;
    }

    public static class Error {
        public static final String STATUS_LOCKED = "app_blocked";

        public String code;

        public String message;

        public Details details;
    }

    public static class Details {

        public ArrayList<String> base;
    }
}

/*
 * Maps the status answer to the single app_status row AppStatusRequest keeps, one snake_case
 * column per field.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

/**
 * The app's status as the service sends it: whether its content needs a login, and whether users
 * may sign up.
 */
public class AppStatusResponse {

    @SerializedName("id")
    public long id;
    public String viewuid;
    public Long userId;
    public String privacyPolicyText;
    public String name;
    public Long updatedAt;
    /**
     * protection, canRegister and isCyDomain are primitive ints, so a field absent from the answer
     * is stored as 0, while the boxed userId and updatedAt become null columns.
     */
    public int protection;
    public int canRegister;
    public int isCyDomain;
    public String paypalClientId;

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("viewuid", viewuid);
        values.put("user_id", userId);
        values.put("privacy_policy_text", privacyPolicyText);
        values.put("name", name);
        values.put("updated_at", updatedAt);
        values.put("protection", protection);
        values.put("can_register", canRegister);
        values.put("is_cy_domain", isCyDomain);
        values.put("paypal_client_id", paypalClientId);
        return values;
    }
}

/*
 * Declares the Retrofit endpoints the requests call: content and status, login, sign-up and
 * profile for users, reading, adding and clearing the stamps of a stamp gadget, and device
 * registration. Each call runs synchronously and returns the answer converted by ApiSpiceService's
 * Gson, or throws a RetrofitError on failure.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.entity.AppStatusResponse;
import com.lannoren.appmakerstorenative.gadgets.stamp.Stamp;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The app-maker service's API for one app, relative to ApiSpiceService's base URL. A null
 * argument is left out of the request.
 */
public interface Api {

    @GET("/content")
    AppContent getContent();

    @GET("/status")
    AppStatusResponse getStatus();

    @FormUrlEncoded
    @POST("/users/sign_in")
    DataStore.LoginUser login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("/users")
    DataStore.LoginUser signUp(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    /**
     * The caller passes the full header value; ProfileRequest builds it as Token token= followed
     * by the token.
     */
    @GET("/users/profile")
    DataStore.LoginUser getProfile(@Header("Authorization") String authorization);

    /**
     * The stamp calls carry the user's token and a session id as query or form fields, not as a
     * header.
     */
    @GET("/gadgets/{gadget_id}/stamps")
    Stamp getStamps(@Path("gadget_id") long gadgetId, @Query("token") String token, @Query("session_id") String sessionId);

    @FormUrlEncoded
    @POST("/gadgets/{gadget_id}/stamps/{stamp_id}/issuances")
    Stamp.StampCreate createStamp(@Path("gadget_id") long gadgetId, @Path("stamp_id") long stampId,
                                  @Field("token") String token, @Field("session_id") String sessionId,
                                  @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("/gadgets/{gadget_id}/stamps/{stamp_id}/clear")
    Stamp.StampCreate clearStamps(@Path("gadget_id") long gadgetId, @Path("stamp_id") long stampId,
                                  @Field("token") String token, @Field("session_id") String sessionId);

    /**
     * The raw Response is returned; no entity is converted from this call.
     */
    @FormUrlEncoded
    @POST("/devices")
    Response registerDevice(@Field("registration_id") String registrationId, @Field("uuid") String uuid);
}

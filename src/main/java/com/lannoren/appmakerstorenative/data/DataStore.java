package com.lannoren.appmakerstorenative.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lannoren.appmakerstorenative.utils.CursorUtils;

/**
 * What the app keeps about its user between screens.
 */
public class DataStore {

    /**
     * The logged-in user, as the service sends it and as the login_user row keeps it, and the
     * session token the app's requests carry.
     */
    public static class LoginUser {

        private static String sToken;

        @SerializedName("id")
        public long id;
        public String token;
        public String sessionToken;
        public String login;
        public String email;
        public String name;
        public String lastName;
        public String avatarOriginal;
        public String avatarMedium;
        public String address;
        public String zip;
        public String city;
        public String phone;
        public Long birth;
        public Integer female;
        public String contactEmail;
        public String countryId;
        public String country;

        /**
         * Takes the token of the stored user, or none when no user with a token is stored.
         */
        public static void loadSessionTokenFromProvider(ContentResolver contentResolver) {
            String token = null;
            Cursor cursor = contentResolver.query(AppProvider.contentUri("login_user"), new String[]{"token"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    token = CursorUtils.getString(cursor, "token");
                }
                cursor.close();
            }
            setToken(token);
        }

        public static void setToken(String token) {
            sToken = TextUtils.isEmpty(token) ? null : token;
        }

        /**
         * Null when no user is logged in.
         */
        public static String getToken() {
            return sToken;
        }

        /**
         * Keeps this user as the only login_user row.
         */
        public void save(ContentResolver contentResolver) {
            contentResolver.delete(AppProvider.contentUriNoNotify("login_user"), null, null);
            contentResolver.insert(AppProvider.contentUri("login_user"), toValues());
        }

        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("token", token);
            values.put("session_token", sessionToken);
            values.put("login", login);
            values.put("email", email);
            values.put("name", name);
            values.put("last_name", lastName);
            values.put("avatar_original", avatarOriginal);
            values.put("avatar_medium", avatarMedium);
            values.put("address", address);
            values.put("zip", zip);
            values.put("city", city);
            values.put("phone", phone);
            values.put("birth", birth);
            values.put("female", female);
            values.put("contact_email", contactEmail);
            values.put("country_id", countryId);
            values.put("country", country);
            return values;
        }
    }
}

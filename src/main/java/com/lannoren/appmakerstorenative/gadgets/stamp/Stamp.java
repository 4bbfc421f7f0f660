/*
 * Gson maps the stamp service's JSON onto these classes. StampData and Issuance convert themselves
 * to ContentValues whose keys are the stamp_item and stamp_history_items columns, and a
 * StampHistory is flattened into its issuance's row. StampCreate holds the same card type plus a
 * single issuance.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;
import com.lannoren.appmakerstorenative.data.entity.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A stamp gadget's card as the service sends it: the card (stamp_item) and the stamps issued on it
 * to this user or device (stamp_history_items).
 */
public class Stamp {

    /**
     * May be null, and then StampItemsRequest writes no card row.
     */
    public StampData stampData;
    /**
     * Starts as an empty list, so a Stamp built without issuances yields zero history rows.
     */
    public List<Issuance> issuances = new ArrayList<>();

    public StampData getStampData() {
        return stampData;
    }

    public static class StampData {

        @SerializedName("id")
        public long id;
        public String title;
        public int quantity;
        public String description;
        public String code;
        /**
         * The boxed fields may be null, and a null put into ContentValues is stored as NULL.
         */
        public Integer radius;
        /**
         * Coordinates are kept as strings and stored as received.
         */
        public String latitude;
        public String longitude;
        public String address;
        public String issuedMessage;
        public Integer intervalMinutes;
        public Integer position;
        public Long updatedAt;
        public Image photo1;
        public Image photo2;

        public long getId() {
            return id;
        }

        /**
         * The gadget id is passed in and stored as parent_id, because the payload has no field for
         * it.
         */
        public ContentValues toValues(long gadgetId) {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("parent_id", gadgetId);
            values.put("title", title);
            values.put("quantity", quantity);
            values.put("description", description);
            values.put("code", code);
            values.put("radius", radius);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            values.put("address", address);
            values.put("issued_message", issuedMessage);
            values.put("interval_minutes", intervalMinutes);
            values.put("position", position);
            values.put("updated_at", updatedAt);
            // Each photo fills its own pair of column groups through Image. A missing photo leaves
            // its columns out of the values rather than setting them to null.
            if (photo1 != null) {
                photo1.toValuesAndroidRelativeSize1(values);
                photo1.toValuesAndroidSizePhoto(values);
            }
            if (photo2 != null) {
                photo2.toValuesAndroidRelativeSize2(values);
                photo2.toValuesAndroidSizeLastPhoto(values);
            }
            return values;
        }
    }

    /**
     * One stamp given on the card; times are in epoch seconds.
     */
    public static class Issuance {

        @SerializedName("id")
        public long id;
        public String token;
        public String sessionId;
        public long gadgetId;
        /**
         * Copied as received into is_cleared.
         */
        public int isCleared;
        public String latitude;
        public String longitude;
        public long updatedAt;
        public long createdAt;
        public StampHistory stampHistory;

        public StampHistory getStampHistory() {
            return stampHistory;
        }

        /**
         * gadget_id comes from the payload, and it is the column that StampItemsRequest deletes
         * by.
         */
        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("token", token);
            values.put("session_id", sessionId);
            values.put("gadget_id", gadgetId);
            values.put("is_cleared", isCleared);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            values.put("updated_at", updatedAt);
            values.put("created_at", createdAt);
            // Without a history the stamp_history_* columns are left out of the values.
            if (stampHistory != null) {
                values.put("stamp_history_id", stampHistory.id);
                values.put("stamp_history_collected_amount", stampHistory.collectedAmount);
                values.put("stamp_history_limit_amount", stampHistory.limitAmount);
                values.put("stamp_history_start_time", stampHistory.startTime);
                values.put("stamp_history_finish_time", stampHistory.finishTime);
                values.put("stamp_history_updated_at", stampHistory.updatedAt);
                values.put("stamp_history_created_at", stampHistory.createdAt);
            }
            return values;
        }
    }

    /**
     * The card's count after an issuance.
     */
    public static class StampHistory {

        @SerializedName("id")
        public long id;
        /**
         * collectedAmount is the number of stamps on the card after this issuance and limitAmount
         * the most it holds, both copied straight into the issuance row.
         */
        public int collectedAmount;
        public int limitAmount;
        public Long startTime;
        public Long finishTime;
        public Long updatedAt;
        public Long createdAt;

        public int getCollectedAmount() {
            return collectedAmount;
        }
    }

    /**
     * The answer to adding a stamp, or to clearing a full card (then without an issuance).
     */
    public static class StampCreate {

        public StampData stampData;
        /**
         * Uses the same Issuance type as the issuances list, so it maps to the same columns
         * through toValues.
         */
        public Issuance issuance;

        public StampData getStampData() {
            return stampData;
        }

        public Issuance getIssuance() {
            return issuance;
        }
    }
}

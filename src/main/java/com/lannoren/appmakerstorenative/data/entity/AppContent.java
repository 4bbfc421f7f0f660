/*
 * Carries the app content the service returns and turns it into ContentValues for the app_content,
 * gadget and sub_gadget rows, which AppContentRequest writes through the app's provider. Images
 * are spread into one column per size, named by a per-image prefix; nullable boxed fields become
 * null columns, while absent images leave their columns out entirely.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One app's content as the service sends it: its look (the app_content row), its gadgets and the
 * sub gadgets shown under them.
 */
public class AppContent {

    /**
     * Written as the _id of the app_content row.
     */
    @SerializedName("id")
    public long id;
    public String name;
    public String backgroundColor;
    public Image backgroundImage;
    public Image tabletBackgroundImage;
    public Image logoImage;
    public Image photoImage;
    public Integer cornersRounded;
    public String dateFormat;
    public Double roundedRadius;
    public Long updatedAt;
    public Long userId;
    public Long viewuid;
    public String mobileTheme;
    public String timezone;
    public Integer banners;
    public Integer verticalAlign;
    public Integer horizontalAlign;
    /**
     * Start empty, so content with no gadgets or sub_gadgets key yields an empty list rather than
     * null, since Gson runs the field initializers; an explicit null in the JSON still replaces
     * the list.
     */
    public List<Gadget> gadgets = new ArrayList<>();
    public List<SubGadget> subGadgets = new ArrayList<>();

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("name", name);
        values.put("background_color", backgroundColor);
        // Both background images also store a position column; the logo and photo images do not.
        putImage(values, backgroundImage, "background_image_", true);
        putImage(values, tabletBackgroundImage, "tablet_background_image_", true);
        putImage(values, logoImage, "logo_image_", false);
        putImage(values, photoImage, "photo_image_", false);
        values.put("corners_rounded", cornersRounded);
        values.put("date_format", dateFormat);
        values.put("rounded_radius", roundedRadius);
        values.put("updated_at", updatedAt);
        values.put("user_id", userId);
        values.put("viewuid", viewuid);
        values.put("mobile_theme", mobileTheme);
        values.put("timezone", timezone);
        values.put("banners", banners);
        values.put("vertical_align", verticalAlign);
        values.put("horizontal_align", horizontalAlign);
        return values;
    }

    /**
     * Writes two groups of columns, each named prefix plus a size constant of Image: the large,
     * small and original sizes with an optional position column, then the six Android screen
     * sizes; logoImage, for example, fills logo_image_ plus each constant and has no position
     * column.
     */
    private static void putImage(ContentValues values, Image image, String prefix, boolean withPosition) {
        // A missing image writes no columns at all, so those keys are absent from the values
        // rather than null.
        if (image == null) {
            return;
        }
        image.toValues(values, prefix + Image.LARGE, prefix + Image.SMALL, prefix + Image.ORIGINAL,
                withPosition ? prefix + "position" : null);
        image.toValues(values, prefix + Image.ANDROID_320, prefix + Image.ANDROID_480, prefix + Image.ANDROID_800,
                prefix + Image.ANDROID_1280, prefix + Image.ANDROID_1920, prefix + Image.ANDROID_2560);
    }

    public static class Gadget {

        @SerializedName("id")
        public long id;
        public String key;
        public String title;
        public Integer position;
        public Integer blocked;
        public Integer isSub;
        public Image icon;
        public Image photo;
        public String infoTitle;
        public String infoDescription;
        public Integer infoIsDefaultEmail;
        public String infoDefaultEmail;
        public Integer isFinished;

        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("key", key);
            values.put("title", title);
            values.put("position", position);
            values.put("blocked", blocked);
            values.put("is_sub", isSub);
            // The icon only gets the three basic sizes; the photo also gets its Android sizes
            // through toValuesAndroidSizePhoto.
            if (icon != null) {
                icon.toValues(values, "icon_large", "icon_small", "icon_original", null);
            }
            if (photo != null) {
                photo.toValues(values, "photo_large", "photo_small", "photo_original", null);
                photo.toValuesAndroidSizePhoto(values);
            }
            values.put("info_title", infoTitle);
            values.put("info_description", infoDescription);
            values.put("info_is_default_email", infoIsDefaultEmail);
            values.put("info_default_email", infoDefaultEmail);
            values.put("is_finished", isFinished);
            return values;
        }
    }

    /**
     * A gadget shown in the strip under another gadget's screen, for one row of that gadget.
     */
    public static class SubGadget {

        /**
         * All three ids are primitives, so an id missing from the JSON is stored as 0.
         */
        public long gadgetId;
        public long parentGadgetId;
        public long parentId;

        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put("gadget_id", gadgetId);
            values.put("parent_gadget_id", parentGadgetId);
            values.put("parent_id", parentId);
            return values;
        }
    }
}

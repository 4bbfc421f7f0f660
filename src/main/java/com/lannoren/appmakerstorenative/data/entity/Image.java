/*
 * Holds one picture's URLs in several sizes and moves them between JSON (Gson maps the android_*
 * keys through SerializedName), ContentValues for writes and Cursor rows for reads. Column names
 * are a prefix such as photo1_ or photo2_ plus a size suffix, as defined in the nested interfaces.
 * The toValues overloads add only non-empty values, while the fromValues methods assign fields
 * straight from a cursor. getSize and the static URL helpers pick a requested width and fall back
 * to named sizes when it is null.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.annotatedsql.annotation.sql.Column;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.ImageAndroidSize;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class Image {

    /**
     * Goes between a column prefix and a width in the static helpers, e.g. photo1_ + android_ +
     * 480.
     */
    public static final String COLUMN_PREFIX_ANDROID = "android_";
    public static final String SMALL = "small";
    public static final String LARGE = "large";
    public static final String ORIGINAL = "original";
    public static final String ANDROID_2560 = "android_2560";
    public static final String ANDROID_1920 = "android_1920";
    public static final String ANDROID_1280 = "android_1280";
    public static final String ANDROID_800 = "android_800";
    public static final String ANDROID_480 = "android_480";
    public static final String ANDROID_320 = "android_320";

    long id;

    @SerializedName(ANDROID_320)
    private String android320;

    @SerializedName(ANDROID_480)
    private String android480;

    @SerializedName(ANDROID_800)
    private String android800;

    @SerializedName(ANDROID_1280)
    private String android1280;

    @SerializedName(ANDROID_1920)
    private String android1920;

    @SerializedName(ANDROID_2560)
    private String android2560;

    /**
     * No SerializedName, so Gson uses the field names large, original and small as keys; they
     * match the LARGE, ORIGINAL and SMALL constants used in column suffixes.
     */
    private String large, original, small;

    /**
     * Written only through the four-key toValues when a position key is given; the relative-size
     * writers pass none.
     */
    private String position;

    public String getPosition() {
        return position;
    }

    public String getLarge() {
        return large;
    }

    public String getOriginal() {
        return original;
    }

    public String getSmall() {
        return small;
    }

    public String getAndroid320() {
        return android320;
    }

    public String getAndroid480() {
        return android480;
    }

    public String getAndroid800() {
        return android800;
    }

    public String getAndroid1280() {
        return android1280;
    }

    public String getAndroid1920() {
        return android1920;
    }

    public String getAndroid2560() {
        return android2560;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setAndroid320(String android320) {
        this.android320 = android320;
    }

    public void setAndroid480(String android480) {
        this.android480 = android480;
    }

    public void setAndroid800(String android800) {
        this.android800 = android800;
    }

    public void setAndroid1280(String android1280) {
        this.android1280 = android1280;
    }

    public void setAndroid1920(String android1920) {
        this.android1920 = android1920;
    }

    public void setAndroid2560(String android2560) {
        this.android2560 = android2560;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    // database part
    public interface ImageColumnPhoto {

        String PHOTO_ = "photo_";

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_320 = PHOTO_ + Image.ANDROID_320;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_480 = PHOTO_ + Image.ANDROID_480;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_800 = PHOTO_ + Image.ANDROID_800;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1280 = PHOTO_ + Image.ANDROID_1280;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1920 = PHOTO_ + Image.ANDROID_1920;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_2560 = PHOTO_ + Image.ANDROID_2560;
    }

    /**
     * The photo1_ set, written by toValuesAndroidSizePhoto and read by fromValues1.
     */
    public interface ImageColumnPhoto1 {

        String PHOTO_ = "photo1_";

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_320 = PHOTO_ + Image.ANDROID_320;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_480 = PHOTO_ + Image.ANDROID_480;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_800 = PHOTO_ + Image.ANDROID_800;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1280 = PHOTO_ + Image.ANDROID_1280;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1920 = PHOTO_ + Image.ANDROID_1920;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_2560 = PHOTO_ + Image.ANDROID_2560;
    }

    /**
     * The photo2_ set, written by toValuesAndroidSizeLastPhoto and read by fromValues2.
     */
    public interface ImageColumnPhoto2 {

        String PHOTO_ = "photo2_";

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_320 = PHOTO_ + Image.ANDROID_320;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_480 = PHOTO_ + Image.ANDROID_480;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_800 = PHOTO_ + Image.ANDROID_800;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1280 = PHOTO_ + Image.ANDROID_1280;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1920 = PHOTO_ + Image.ANDROID_1920;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_2560 = PHOTO_ + Image.ANDROID_2560;
    }

    /**
     * The photo1_small, photo1_large and photo1_original names share the photo1_ prefix with
     * ImageColumnPhoto1 but have different suffixes, so both sets fit in one row.
     */
    public interface ImageColumn1RelativePhoto {

        String PHOTO1 = "photo1_";

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_SMALL = PHOTO1 + SMALL;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_LARGE = PHOTO1 + Image.LARGE;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_ORIGINAL = PHOTO1 + Image.ORIGINAL;
    }

    public interface ImageColumn2RelativePhoto {

        String PHOTO2 = "photo2_";

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_SMALL = PHOTO2 + SMALL;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_LARGE = PHOTO2 + Image.LARGE;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_ORIGINAL = PHOTO2 + Image.ORIGINAL;
    }

    /**
     * The last_photo_ prefix, giving names such as last_photo_android_800.
     */
    public interface ImageColumnLastPhoto {

        String PHOTO_ = "last_photo_";

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_320 = PHOTO_ + Image.ANDROID_320;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_480 = PHOTO_ + Image.ANDROID_480;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_800 = PHOTO_ + Image.ANDROID_800;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1280 = PHOTO_ + Image.ANDROID_1280;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_1920 = PHOTO_ + Image.ANDROID_1920;

        @Column(type = Column.Type.TEXT)
        String PHOTO_ANDROID_2560 = PHOTO_ + Image.ANDROID_2560;
    }

    // database part
    public void toValues(ContentValues values, String keyLarge, String keySmall, String keyOriginal, String keyPosition) {
        // Each value is put only when both its key and its field are non-empty, so a null key (as
        // the relative-size callers pass for position) skips that field, and a null or empty URL
        // leaves the key out of values rather than storing null.
        if (StringUtils.isNotEmpty(keyLarge) && StringUtils.isNotEmpty(large))
            values.put(keyLarge, large);
        if (StringUtils.isNotEmpty(keySmall) && StringUtils.isNotEmpty(small))
            values.put(keySmall, small);
        if (StringUtils.isNotEmpty(keyOriginal) && StringUtils.isNotEmpty(original))
            values.put(keyOriginal, original);
        if (StringUtils.isNotEmpty(keyPosition) && StringUtils.isNotEmpty(position))
            values.put(keyPosition, position);
    }

    public void toValues(ContentValues values, String android320, String android480, String android800, String android1280, String android1920, String android2560) {
        // The same rule as the four-key overload, applied to the six widths; Java picks this
        // overload by the six key arguments. Example: with android800 = u and android1280 = null,
        // only the 800 key is added.
        if (StringUtils.isNotEmpty(android320) && StringUtils.isNotEmpty(this.android320))
            values.put(android320, this.android320);
        if (StringUtils.isNotEmpty(android480) && StringUtils.isNotEmpty(this.android480))
            values.put(android480, this.android480);
        if (StringUtils.isNotEmpty(android800) && StringUtils.isNotEmpty(this.android800))
            values.put(android800, this.android800);
        if (StringUtils.isNotEmpty(android1280) && StringUtils.isNotEmpty(this.android1280))
            values.put(android1280, this.android1280);
        if (StringUtils.isNotEmpty(android1920) && StringUtils.isNotEmpty(this.android1920))
            values.put(android1920, this.android1920);
        if (StringUtils.isNotEmpty(android2560) && StringUtils.isNotEmpty(this.android2560))
            values.put(android2560, this.android2560);
    }

    public void toValuesAndroidSizePhoto(ContentValues values) {
        // Writes into the photo1_android_* columns, which fromValues1 reads back.
        toValues(values,
                ImageColumnPhoto1.PHOTO_ANDROID_320,
                ImageColumnPhoto1.PHOTO_ANDROID_480,
                ImageColumnPhoto1.PHOTO_ANDROID_800,
                ImageColumnPhoto1.PHOTO_ANDROID_1280,
                ImageColumnPhoto1.PHOTO_ANDROID_1920,
                ImageColumnPhoto1.PHOTO_ANDROID_2560
        );
    }

    public void toValuesAndroidSizeLastPhoto(ContentValues values) {
        // Writes into the photo2_android_* columns, which fromValues2 reads back.
        toValues(values,
                ImageColumnPhoto2.PHOTO_ANDROID_320,
                ImageColumnPhoto2.PHOTO_ANDROID_480,
                ImageColumnPhoto2.PHOTO_ANDROID_800,
                ImageColumnPhoto2.PHOTO_ANDROID_1280,
                ImageColumnPhoto2.PHOTO_ANDROID_1920,
                ImageColumnPhoto2.PHOTO_ANDROID_2560
        );
    }


    public void fromValues1(Cursor cursor) {
        // Assigns all six width fields without any check, unlike toValues, so each field takes
        // whatever CursorUtils.getString returns for its column.
        this.android320 = CursorUtils.getString(cursor, ImageColumnPhoto1.PHOTO_ANDROID_320);
        this.android480 = CursorUtils.getString(cursor, ImageColumnPhoto1.PHOTO_ANDROID_480);
        this.android800 = CursorUtils.getString(cursor, ImageColumnPhoto1.PHOTO_ANDROID_800);
        this.android1280 = CursorUtils.getString(cursor, ImageColumnPhoto1.PHOTO_ANDROID_1280);
        this.android1920 = CursorUtils.getString(cursor, ImageColumnPhoto1.PHOTO_ANDROID_1920);
        this.android2560 = CursorUtils.getString(cursor, ImageColumnPhoto1.PHOTO_ANDROID_2560);
    }

    public void fromValues2(Cursor cursor) {
        this.android320 = CursorUtils.getString(cursor, ImageColumnPhoto2.PHOTO_ANDROID_320);
        this.android480 = CursorUtils.getString(cursor, ImageColumnPhoto2.PHOTO_ANDROID_480);
        this.android800 = CursorUtils.getString(cursor, ImageColumnPhoto2.PHOTO_ANDROID_800);
        this.android1280 = CursorUtils.getString(cursor, ImageColumnPhoto2.PHOTO_ANDROID_1280);
        this.android1920 = CursorUtils.getString(cursor, ImageColumnPhoto2.PHOTO_ANDROID_1920);
        this.android2560 = CursorUtils.getString(cursor, ImageColumnPhoto2.PHOTO_ANDROID_2560);
    }

    public void fromValuesRelative1(Cursor cursor) {
        // Reads large, small and original only; position and the six widths keep their current
        // values.
        this.large = CursorUtils.getString(cursor, ImageColumn1RelativePhoto.PHOTO_ANDROID_LARGE);
        this.small = CursorUtils.getString(cursor, ImageColumn1RelativePhoto.PHOTO_ANDROID_SMALL);
        this.original = CursorUtils.getString(cursor, ImageColumn1RelativePhoto.PHOTO_ANDROID_ORIGINAL);
    }

    public void fromValuesRelative2(Cursor cursor) {
        this.large = CursorUtils.getString(cursor, ImageColumn2RelativePhoto.PHOTO_ANDROID_LARGE);
        this.small = CursorUtils.getString(cursor, ImageColumn2RelativePhoto.PHOTO_ANDROID_SMALL);
        this.original = CursorUtils.getString(cursor, ImageColumn2RelativePhoto.PHOTO_ANDROID_ORIGINAL);
    }

    public void toValuesAndroidRelativeSize1(ContentValues values) {
        // Passes null as the position key, so position is never written by this method.
        toValues(values,
                ImageColumn1RelativePhoto.PHOTO_ANDROID_LARGE, ImageColumn1RelativePhoto.PHOTO_ANDROID_SMALL, ImageColumn1RelativePhoto.PHOTO_ANDROID_ORIGINAL,
                null
        );
    }

    public void toValuesAndroidRelativeSize2(ContentValues values) {
        toValues(values,
                ImageColumn2RelativePhoto.PHOTO_ANDROID_LARGE, ImageColumn2RelativePhoto.PHOTO_ANDROID_SMALL, ImageColumn2RelativePhoto.PHOTO_ANDROID_ORIGINAL,
                null
        );
    }


    public String getSize(String size) {
        // size must be non-null, since a Java switch on a null String throws NullPointerException.
        // An unknown size, or a known one whose URL is null, falls to large and then original, and
        // small is never tried. Example: ANDROID_800 with android800 null and large L returns L;
        // if all three are null the result is null.
        String url = null;

        switch (size) {
            case Image.ANDROID_320:
                url = getAndroid320();
                break;

            case Image.ANDROID_480:
                url = getAndroid480();
                break;

            case Image.ANDROID_800:
                url = getAndroid800();
                break;

            case Image.ANDROID_1280:
                url = getAndroid1280();
                break;

            case Image.ANDROID_1920:
                url = getAndroid1920();
                break;

            case Image.ANDROID_2560:
                url = getAndroid2560();
                break;
        }

        if (url == null)
            url = getLarge();
        if (url == null)
            url = getOriginal();

        return url;
    }

    /**
     * Returns original, which may be null.
     */
    @Override
    public String toString() {
        return getOriginal();
    }

    // other staff
    public static String getDeviceSizeUrlImage(Cursor cursor, Context context, String columnPhotoPrefixImages) {
        // A device-size lookup whose only fallback suffix is large.
        return getDeviceSizeColumnUrlImage(cursor, context, columnPhotoPrefixImages, Image.LARGE);
    }

    public static String getDeviceSizeColumnUrlImage(Cursor cursor, Context context, String columnPhotoPrefixImages, String columnPhotoSuffixImage) {
        String urlImage = null;

        // A null cursor yields null without asking for the device size.
        if (cursor != null) {
            String size = ImageAndroidSize.getImageAndroidSize(context);
            // The column is prefix + android_ + the size string from ImageAndroidSize; for a size
            // of 480 and prefix photo1_ this reads photo1_android_480, the ImageColumnPhoto1
            // column.
            urlImage = CursorUtils.getString(cursor, columnPhotoPrefixImages + COLUMN_PREFIX_ANDROID + size);

            // A single fallback, prefix + suffix; unlike getSizeColumnUrlImage there is no further
            // step to original.
            if (urlImage == null)
                urlImage = CursorUtils.getString(cursor, columnPhotoPrefixImages + columnPhotoSuffixImage);
        }

        return urlImage;
    }

    public static String getSizeColumnUrlImage(Cursor cursor, String columnPhotoPrefixImages, String size) {
        // The caller supplies the width instead of the device's, and the fallbacks are prefix +
        // large, then prefix + original; a null cursor gives null.
        String urlImage = null;

        if (cursor != null) {
            urlImage = CursorUtils.getString(cursor, columnPhotoPrefixImages + COLUMN_PREFIX_ANDROID + size);

            if (urlImage == null)
                urlImage = CursorUtils.getString(cursor, columnPhotoPrefixImages + Image.LARGE);
            if (urlImage == null)
                urlImage = CursorUtils.getString(cursor, columnPhotoPrefixImages + Image.ORIGINAL);
        }

        return urlImage;
    }
}

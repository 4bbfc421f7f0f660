package com.lannoren.appmakerstorenative.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.Image;

/**
 * The app's look, copied from its app_content row: theme, background colour and image, and how
 * the image is aligned.
 */
public class AppContentSettings {

    public static final String THEME_LIGHT = "light";

    private static final AppContentSettings INSTANCE = new AppContentSettings();

    private ContentValues values = new ContentValues();
    private String paypalClientId;

    public static AppContentSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the cursor's first row, the app_content row, so the caller may close the cursor
     * afterwards.
     */
    public void setCursor(Cursor cursor) {
        ContentValues row = new ContentValues();
        if (cursor.moveToFirst()) {
            DatabaseUtils.cursorRowToContentValues(cursor, row);
        }
        values = row;
    }

    /**
     * The background_color given as #RRGGBB or #AARRGGBB; transparent when none or unreadable.
     */
    public int getBackgroundColor() {
        String color = values.getAsString("background_color");
        if (color != null) {
            try {
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException e) {
                TagLog.i(this, "Unreadable background color " + color);
            }
        }
        return Color.TRANSPARENT;
    }

    /**
     * The background image, from the tablet columns on a tablet; null when no URL is stored.
     */
    public Image getBackgroundImage(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String prefix = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet_background_image_" : "background_image_";
        Image image = new Image();
        image.setLarge(values.getAsString(prefix + Image.LARGE));
        image.setSmall(values.getAsString(prefix + Image.SMALL));
        image.setOriginal(values.getAsString(prefix + Image.ORIGINAL));
        image.setPosition(values.getAsString(prefix + "position"));
        image.setAndroid320(values.getAsString(prefix + Image.ANDROID_320));
        image.setAndroid480(values.getAsString(prefix + Image.ANDROID_480));
        image.setAndroid800(values.getAsString(prefix + Image.ANDROID_800));
        image.setAndroid1280(values.getAsString(prefix + Image.ANDROID_1280));
        image.setAndroid1920(values.getAsString(prefix + Image.ANDROID_1920));
        image.setAndroid2560(values.getAsString(prefix + Image.ANDROID_2560));
        for (String size : new String[]{Image.ANDROID_320, Image.ANDROID_480, Image.ANDROID_800,
                Image.ANDROID_1280, Image.ANDROID_1920, Image.ANDROID_2560}) {
            if (image.getSize(size) != null) {
                return image;
            }
        }
        return null;
    }

    public boolean isLight() {
        return THEME_LIGHT.equalsIgnoreCase(values.getAsString("mobile_theme"));
    }

    public int getCurrentTheme() {
        return isLight() ? R.style.AppTheme_Light : R.style.AppTheme_Dark;
    }

    public int getHorizontalAlign() {
        Integer align = values.getAsInteger("horizontal_align");
        return align == null ? 0 : align;
    }

    public int getVerticalAlign() {
        Integer align = values.getAsInteger("vertical_align");
        return align == null ? 0 : align;
    }

    public void setPaypalClientId(String paypalClientId) {
        this.paypalClientId = paypalClientId;
    }
}

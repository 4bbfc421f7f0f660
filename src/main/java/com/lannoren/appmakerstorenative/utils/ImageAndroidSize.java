package com.lannoren.appmakerstorenative.utils;

import android.content.Context;

/**
 * Picks the image width the service renders for this screen: the smallest of its widths that
 * covers the screen's width in pixels, or the largest one.
 */
public class ImageAndroidSize {

    private static final int[] SIZES = {320, 480, 800, 1280, 1920, 2560};

    public static String getImageAndroidSize(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        for (int size : SIZES) {
            if (width <= size) {
                return String.valueOf(size);
            }
        }
        return String.valueOf(SIZES[SIZES.length - 1]);
    }
}

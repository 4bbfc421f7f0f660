/*
 * Sets a view's background drawable through whichever View method the running platform version
 * offers, so callers need no version check of their own.
 */
package com.lannoren.appmakerstorenative.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompat {

    /**
     * View.setBackground exists from API 16; older versions only have setBackgroundDrawable.
     */
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}

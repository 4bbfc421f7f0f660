package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Glider {

    /**
     * Shows the image at path (a file path or URL) as it is, without resizing transformations.
     */
    public static void showDontTransform(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).dontTransform().into(imageView);
    }
}

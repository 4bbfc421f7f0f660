package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message in a toast. Nothing is shown without a context.
 */
public class Toaster {

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}

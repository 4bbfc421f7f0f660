package com.lannoren.appmakerstorenative.utils;

import android.util.Log;

/**
 * Logs under the simple class name of the object that logs.
 */
public class TagLog {

    public static void d(Object owner, String message) {
        Log.d(tag(owner), message);
    }

    public static void i(Object owner, String message) {
        Log.i(tag(owner), message);
    }

    private static String tag(Object owner) {
        return owner == null ? "TagLog" : owner.getClass().getSimpleName();
    }
}

/*
 * Opens the SQLite file database.db, prepackaged in app assets, through SQLiteAssetHelper;
 * DATABASE_VERSION 6 drives that library's upgrade handling.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DbHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "database.db";
    private static final int DATABASE_VERSION = 6;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}

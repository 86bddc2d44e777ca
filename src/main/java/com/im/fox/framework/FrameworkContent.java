/*
 * Uses a content provider only as a process-start hook. onCreate stores the application context in
 * a static field, initializes the flag checker with it, and starts the bootstrap only in the main
 * process. Every data method does nothing and returns zero or null, so the provider serves no
 * data.
 */
package com.im.fox.framework;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import unnamed.Bootstrap;
import unnamed.DeviceUtils;
import unnamed.FlagChecker;

public class FrameworkContent extends ContentProvider {
    /**
     * Null until onCreate runs, so getAppContext returns null before the provider is created.
     */
    private static Context appContext = null;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public int delete(Uri url, String where, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri url) {
        return null;
    }

    @Override
    public Uri insert(Uri url, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        appContext = getContext().getApplicationContext();

        FlagChecker.getInstance().init(appContext);

        // The flag checker is initialized in any process where this runs, while the bootstrap is
        // limited to the main process.
        if (DeviceUtils.isMainProcess(getContext())) {
            Bootstrap.start(getContext());
        }

        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}

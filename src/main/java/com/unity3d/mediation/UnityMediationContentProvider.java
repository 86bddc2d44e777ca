/*
 * When Android creates this provider at app startup, before any activity runs, it builds the
 * shared MediationServices from the provider's context. Its data methods do no work and return 0
 * or null.
 */
package com.unity3d.mediation;

import mediation.sdk.internal.MediationServices;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnityMediationContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // RewardedAd's two-argument constructor reads this static instance, so it must be set
        // before any ad is created.
        MediationServices.instance = new MediationServices(context);
        // Returning true tells Android the provider loaded successfully.
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}

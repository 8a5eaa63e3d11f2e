// Stand-in for AGConnectInitializeProvider of Huawei AppGallery Connect (com.huawei.agconnect.core.provider, not served): the SDK's initializing ContentProvider,
// which holds no data.
package com.huawei.agconnect.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class AGConnectInitializeProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Does not call AGConnectInstance.initialize, unlike the SDK's provider.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package com.welvotec.scheduler;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsProvider;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host plumbing: Robolectric's content resolver hands a query to a provider in its pre-Android-O
 * form, which DocumentsProvider refuses, so DocumentFile (getName, listFiles) found nothing in the
 * documents stand-in. On a device the query arrives in the Bundle form; this passes it on so.
 */
@Implements(DocumentsProvider.class)
public class DocumentsQueryShadow {
    @RealObject DocumentsProvider real;

    @Implementation
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return real.query(uri, projection, (Bundle) null, null);
    }
}

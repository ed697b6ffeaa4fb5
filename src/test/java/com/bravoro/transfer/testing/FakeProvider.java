package com.bravoro.transfer.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An in-memory content provider for tests: rows put into it (MediaStore, contacts) are what any
 * query on its authority answers, with the asked-for columns (unknown ones read as null).
 * Selection and sort order are not applied: a test puts in only the rows its screen should see.
 */
public class FakeProvider extends ContentProvider {
    private final List<Map<String, Object>> rows = new ArrayList<>();

    /** Registers a provider for the authority ("media", "com.android.contacts", …) and returns it. */
    public static FakeProvider register(String authority) {
        // Robolectric creates and registers the instance, so resolver queries on this authority
        // reach it.
        return Robolectric.setupContentProvider(FakeProvider.class, authority);
    }

    public FakeProvider add(Map<String, Object> row) {
        rows.add(row);
        return this;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Insertion order keeps the cursor's columns in projection order and drops duplicates.
        Set<String> columns = new LinkedHashSet<>();
        if (projection != null) {
            java.util.Collections.addAll(columns, projection);
        } else {
            // Without a projection the columns are every key seen in any row, in first-seen order.
            for (Map<String, Object> row : rows) {
                columns.addAll(row.keySet());
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (Map<String, Object> row : rows) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : columns) {
                // A row lacking the column adds null, so every row has the same width.
                builder.add(row.get(column));
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes change nothing; rows come only from add.
     */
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

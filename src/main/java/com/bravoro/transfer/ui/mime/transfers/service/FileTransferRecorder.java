/*
 * SQLite log of received files. The helper creates the table the first time transfer_record.db is
 * opened, and each record call inserts one row with the transfer's name, saved path, size, MD5,
 * sender name and the current time in milliseconds.
 */
package com.bravoro.transfer.ui.mime.transfers.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps a record of every file received, in the table received_file of transfer_record.db.
 */
public class FileTransferRecorder extends SQLiteOpenHelper {

    public static final String TABLE = "received_file";

    public FileTransferRecorder(Context context) {
        super(context, "transfer_record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT,"
                + " size INTEGER, md5 TEXT, sender TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void record(FileTransfer transfer) {
        ContentValues values = new ContentValues();
        values.put("name", transfer.getFileName());
        values.put("path", transfer.getFilePath());
        values.put("size", transfer.getFileSize());
        values.put("md5", transfer.getMd5());
        values.put("sender", transfer.getSenderName());
        values.put("time", System.currentTimeMillis());
        // getWritableDatabase opens the database, creating it and running onCreate on first use;
        // _id is assigned by AUTOINCREMENT.
        getWritableDatabase().insert(TABLE, null, values);
    }
}

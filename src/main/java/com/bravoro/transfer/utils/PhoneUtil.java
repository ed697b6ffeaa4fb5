/*
 * Lists every phone-number row in the contacts provider as a PhoneDto holding contact id, display
 * name and number. A single query on the phone table returns one row per number, so a contact with
 * two numbers appears twice and contacts without numbers do not appear.
 */
package com.bravoro.transfer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bravoro.transfer.ui.mime.phone.PhoneDto;

import java.util.ArrayList;
import java.util.List;

/*
 * 读取电话本
 */
public class PhoneUtil {
    // 联系人Uri
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    // 联系人属性
    // 联系人ID
    public static final String ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
    // 联系人名字
    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    // 电话号码
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;

    /**
     * Used only to reach the content resolver.
     */
    private Context context;// 上下文对象

    public PhoneUtil(Context context) {
        this.context = context;
    }

    public List<PhoneDto> getPhone() {
        List<PhoneDto> list = new ArrayList<PhoneDto>();
        ContentResolver resolver = context.getContentResolver();
        // 查询所有号码的联系人ID、号码和名字
        Cursor cursor = resolver.query(phoneUri, new String[]{ID, NUM, NAME}, null, null, null);
        PhoneDto ph;
        // The cursor starts before the first row, so moveToNext visits every row; an empty result
        // gives an empty list.
        while (cursor.moveToNext()) {
            // PhoneDto takes id, name, number in that order, which differs from the projection
            // order of id, number, name.
            ph = new PhoneDto(cursor.getString(cursor.getColumnIndex(ID)), cursor.getString(cursor.getColumnIndex(NAME)), cursor.getString(cursor.getColumnIndex(NUM)));
            list.add(ph);
        }
        // The cursor is closed only after every row has been copied into the list.
        cursor.close();
        return list;
    }
}

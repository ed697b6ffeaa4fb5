/*
 * Reads every device contact, ordered by localized display name, into a PhoneNameInfo with the
 * name, a phone number and, on the first row of each new initial, a group heading. The initial
 * comes from a key built from the name: characters up to code 128 are copied as they are, and the
 * first character above 128 is replaced by its uppercase toneless pinyin, after which scanning
 * stops. Contacts that have numbers get a second query on the phone table. A JSON object is filled
 * alongside and written to the log at the end.
 */
package com.bravoro.transfer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.bravoro.transfer.entitys.PhoneNameInfo;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import org.json.JSONException;
import org.json.JSONObject;

//联系人(重点)
public class ContactType {
    private final Context context;

    public ContactType(Context context) {
        this.context = context;
    }

    /**
     * Since "information" is put again for each contact, contactData ends up holding only the last
     * contact's object.
     */
    private JSONObject jsonObject;
    private JSONObject contactData;
    /**
     * Initial of the previous row; a row gets a heading only when its initial differs from this.
     */
    private String head;

    /**
     * selected is passed unchanged into every PhoneNameInfo; JSONException can only come from the
     * JSON puts.
     */
    public List<PhoneNameInfo> getInformation(int selected) throws JSONException {

        List<PhoneNameInfo> nameInfoList = new ArrayList<>();

        contactData = new JSONObject();

        ContentResolver cResolver = context.getContentResolver();

        // Headings compare each row only with the one before it, so they rely on this ordering
        // keeping contacts with the same initial together.
        Cursor cur = cResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name COLLATE LOCALIZED ASC");
        // With no contacts the loop is skipped and an empty list is returned.
        if (cur.moveToFirst()) {

            int idColumn = cur.getColumnIndex(ContactsContract.Contacts._ID);
            int displayNameColumn = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

            do {

                PhoneNameInfo nameInfo = new PhoneNameInfo("", "",selected);
                // Get the field values
                jsonObject = new JSONObject();
                contactData.put("information", jsonObject);
                String contactId = cur.getString(idColumn);
                // A null name becomes "", which later gives an empty initial.
                String disPlayName = cur.isNull(displayNameColumn) ? "" : cur.getString(displayNameColumn);
                int hasPhone = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                jsonObject.put("name", disPlayName);
                nameInfo.setName(disPlayName);


                // Example: "Tom" gives key "Tom" and initial "T", while "tom" gives "t", since
                // ASCII letters keep their case; a name starting with a Chinese character gives
                // that character's pinyin, such as "ZHANG", and initial "Z".
                char[] schar = disPlayName.toCharArray();
                StringBuffer sb = new StringBuffer();
                HanyuPinyinOutputFormat pyFormat = new HanyuPinyinOutputFormat();
                pyFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                pyFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                for (int i = 0; i < schar.length; i++) {
                    if (schar[i] > 128) {
                        try {
                            // pinyin4j returns null for a non-Chinese character above 128, so
                            // indexing throws, the exception is caught, that character is skipped
                            // and scanning continues.
                            sb.append(PinyinHelper.toHanyuPinyinStringArray(schar[i], pyFormat)[0]);
                            break;//只取第一个汉字的拼音

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sb.append(schar[i]);
                    }
                }


                // head keeps its value across calls, so a second call starting with the same
                // letter leaves its first row without a head.
                // An empty key (an empty name, or one with no pinyin) gives an empty initial.
                String initial = sb.substring(0, Math.min(1, sb.length()));
                if (head == null || head.isEmpty()) {
                    head = initial;
                    nameInfo.setNameHead(head);

                }else{

                    if(!head.equals(initial)){
                        head = initial;
                        nameInfo.setNameHead(head);
                    }

                }


                // Get all phone numbers.
                if (hasPhone > 0) {
                    // One extra query per contact, selecting its rows by contact id.
                    Cursor pCur = cResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    if (pCur.moveToFirst()) {
                        do {
                            pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                           String phoneNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Each number overwrites the previous one, so a contact with several
                            // numbers keeps only the last.
                            jsonObject.put("phoneNumber", phoneNumber);
                            nameInfo.setPhoneNumber(phoneNumber);


                        } while (pCur.moveToNext());
                    }
                    pCur.close();
                }

                nameInfoList.add(nameInfo);

            } while (cur.moveToNext());
        }
        cur.close();
        Log.e("联系人信息=====", contactData.toString() + "");
        return nameInfoList;
    }
}

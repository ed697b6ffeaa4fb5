/*
 * Keeps two kinds of records as lists in Paper storage, each under a key the caller gives, and
 * writes text to files. Both HistoryPathAdd overloads follow the same steps. Each reads the list,
 * drops or keeps a matching entry, inserts the new one in descending order of its sort field, and
 * writes the whole list back. createFile writes text to a file in the app's transfer folder and
 * returns the file's path.
 */
package com.bravoro.transfer.utils;

import android.content.Context;
import android.util.Log;

import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.viterbi.common.utils.VtbFileUtil;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class TjqUtil {
    //备份记录
    public static final String HISTORY_KEY_1 = "HistoryListInfoFile1";
    public static final String HISTORY_KEY_2 = "HistoryListInfoFile2";
    public static final String HISTORY_KEY_3 = "HistoryListInfoFile3";
    //备份记录
    public static final String COMPRESS_KEY_1 = "compress_key_1";
    public static final String COMPRESS_KEY_2 = "compress_key_2";

    //联系人备份路径 paperdb
    public static  void HistoryPathAdd(String fileName, HistoryListInfo info){
        // The new empty list is the default, so a key that is not stored goes straight to the else
        // branch.
        List<HistoryListInfo> paths = Paper.book().read(fileName, new ArrayList<HistoryListInfo>());
        if(paths.size()>0){
            //通过文件名去检测有没有相同的备份记录。
            for (int i = 0; i < paths.size(); i++) {
                // If pathLeft and timeData both match, the record is already stored and nothing is
                // written. If only pathLeft matches, the first such entry is removed so the new
                // record replaces it.
                if(paths.get(i).getPathLeft().equals(info.getPathLeft())){
                    if(paths.get(i).getTimeData().equals(info.getTimeData())){
                        return;
                    }else {
                        paths.remove(i);
                        break;
                    }

                }
            }
            int i=0;
            for (i = 0; i < paths.size(); i++) {
                // Inserting before the first entry whose timeData compares lower keeps the list
                // newest first. For example, with 5 and 1 stored, 3 passes index 0 and goes in at
                // index 1, giving 5, 3, 1.
                if(paths.get(i).getTimeData().compareTo(info.getTimeData())<0){
                    paths.add(i,info);
                    break;
                }
                Log.i("HistoryPathAdd","paths:"+paths.get(i).getTimeData()+"\t- pathBody:"+info.getTimeData()+"\t sum:"+paths.get(i).getTimeData().compareTo(info.getTimeData()));
            }
            // If no lower entry was found, i equals the size and the record is appended last. This
            // also covers a list that the removal above left empty.
            if(paths.size()<=i){
                paths.add(info);
            }

            Paper.book().write(fileName,paths);
            for(HistoryListInfo  item: paths)
            {
                Log.i("HistoryPathAdd","TJQ:"+item.toString());
            }
        }else {
            paths.add(info);
            Paper.book().write(fileName,paths);
            Log.i("Key:"+fileName,"TJQ:"+info.toString());
        }
    }
    public static  void HistoryPathAdd(String fileName, PhoneNameInfo phoneNameInfo){
        List<PhoneNameInfo> paths = Paper.book().read(fileName, new ArrayList<PhoneNameInfo>());
        if(paths.size()>0){
            //通过联系人备注去检测有没有相同的联系人。
            for (int i = 0; i < paths.size(); i++) {
                // Contacts are matched by nameHead. An entry with the same name and phone number
                // is kept and nothing is written; otherwise the first entry with that nameHead is
                // replaced.
                if(paths.get(i).getNameHead().equals(phoneNameInfo.getNameHead())){
                    if(paths.get(i).getName().equals(phoneNameInfo.getName())&&
                            paths.get(i).getPhoneNumber().equals(phoneNameInfo.getPhoneNumber())){
                        return;
                    }else {
                        paths.remove(i);
                        break;
                    }
                }
            }
            int i=0;
            for (i = 0; i < paths.size(); i++) {
                // Uses the same newest-first rule as the overload above, ordered by nameHead from
                // highest to lowest.
                if(paths.get(i).getNameHead().compareTo(phoneNameInfo.getNameHead())<0){
                    paths.add(i,phoneNameInfo);
                    break;
                }
                Log.i("HistoryPathAdd","head:"+paths.get(i).getNameHead()+
                        "\t name:"+phoneNameInfo.getName()+"\t phone:"+paths.get(i).getPhoneNumber());
            }
            if(paths.size()<=i){
                paths.add(phoneNameInfo);
            }

            Paper.book().write(fileName,paths);
            for(PhoneNameInfo  item: paths)
            {
                Log.i("HistoryPathAdd","TJQ:"+item.toString());
            }
        }else {
            paths.add(phoneNameInfo);
            Paper.book().write(fileName,paths);
        }
    }

    public static String createFile(Context mContext,String filePath, String text) {
        File file = new File(VtbFileUtil.getBaseFilePath(mContext,"transfer",false)+"/"+mContext.getPackageName() + "_" + filePath + ".txt");
        // Deleting first means the append-mode stream below starts from an empty file, so each
        // call overwrites.
        if (file.exists()) {
            file.delete();
        }
        OutputStreamWriter ow = null;
        try {
            file.createNewFile();
            // The text is written in GBK encoding, not the platform default.
            ow = new OutputStreamWriter(new FileOutputStream(file, true), "gbk");
            ow.write(text);
            ow.close();
            Log.i("文件创建","文件创建成功");
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (ow != null) ow.close();
            } catch (IOException ignored) {
            }
            // Returns null when writing fails; the path is returned only after a successful close.
            return null;
        }
        return file.getPath();
    }
}

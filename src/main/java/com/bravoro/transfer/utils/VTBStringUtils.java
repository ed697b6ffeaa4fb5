/*
 * Loads images as Drawables from app assets or file paths, looks up drawable resource ids by name,
 * and hides the soft keyboard. The asset and file loaders return null instead of throwing when the
 * source cannot be read.
 */
package com.bravoro.transfer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;

import com.viterbi.common.utils.LogUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VTBStringUtils {
    public static Drawable getDrawableFromAssetsFile(Context context, String fileName) {
        Drawable drawable = null;
        AssetManager manager = context.getResources().getAssets();
        try {
            // An IOException from opening or decoding makes the method return null.
            InputStream is = manager.open(fileName);
            Bitmap map = BitmapFactory.decodeStream(is);
            drawable = new BitmapDrawable(context.getResources(), map);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            drawable = null;
        }
        return drawable;
    }
    public static int getResource(Context context, String imageName) {
        int resId = context.getResources()
                .getIdentifier(imageName, "drawable", context.getPackageName());
        LogUtil.e("--------------------",resId+"========="+ imageName);
        return resId;
    }
    public static Drawable path2Drawable(Context mContext, String path) {
        Drawable drawable = null;
        // A null or empty path yields null without reading. The try-with-resources block closes
        // the stream whether or not reading succeeds.
        if (path != null && !path.isEmpty()) {
            try (InputStream inputStream = new FileInputStream(path)) {
                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                drawable = new BitmapDrawable(mContext.getResources(), bm);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }
    /**
     * 关闭软键盘
     */
    public static  void closeSoftKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm!=null){
            // The context must be an Activity or the cast throws. Nothing happens when no view has
            // focus, because there is no window token to hide the keyboard from.
            if(((Activity)context).getCurrentFocus()!=null){
                imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

// Stands in for the maker's app framework: its file helper (app folders, copies, saved pictures).
package com.viterbi.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VtbFileUtil {

    /** The folder {@code name} under the app's external files folder, created when missing. */
    public static String getBaseFilePath(Context context, String name) {
        return getBaseFilePath(context, name, false);
    }

    /** As above; with {@code cache} the folder lies under the app's external cache folder instead. */
    public static String getBaseFilePath(Context context, String name, boolean cache) {
        File base = cache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        if (base == null) {
            base = cache ? context.getCacheDir() : context.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Copies the file at {@code from} to {@code to}; a folder as {@code to} receives the file
     * under its own name. Copying a file onto itself leaves it as it is.
     */
    public static boolean copyFile(String from, String to) {
        File src = new File(from);
        File dest = new File(to);
        if (dest.isDirectory()) {
            dest = new File(dest, src.getName());
        }
        try {
            if (src.getCanonicalPath().equals(dest.getCanonicalPath())) {
                return src.isFile();
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("VtbFileUtil", e);
            return false;
        }
    }

    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String folder, String name, boolean showToast) {
        return save(context, bitmap, folder, name, Bitmap.CompressFormat.JPEG, "image/jpeg", showToast);
    }

    public static String saveImageToGalleryPNG(Context context, Bitmap bitmap, String folder, String name, boolean showToast) {
        return save(context, bitmap, folder, name, Bitmap.CompressFormat.PNG, "image/png", showToast);
    }

    /**
     * Writes the bitmap to the shared folder Pictures/{@code folder} and adds it to the media
     * store; returns the file's path, null when it could not be written.
     */
    private static String save(Context context, Bitmap bitmap, String folder, String name,
                               Bitmap.CompressFormat format, String mime, boolean showToast) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtil.e("VtbFileUtil", e);
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    bitmap.compress(format, 100, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            LogUtil.e("VtbFileUtil", e);
        }
        if (showToast) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        }
        return file.getAbsolutePath();
    }
}

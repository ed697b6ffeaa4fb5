// Stand-in for EasyPhotos' album screen (EasyPhotos is not on Maven Central): a ListView of the
// device's images (or videos) from MediaStore; tapping a row chooses it.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_ONLY_VIDEO = "onlyVideo";
    private static SelectCallback callback;
    private static ImageEngine imageEngine;

    private final List<Photo> photos = new ArrayList<>();

    /** Set by EasyPhotos.start for the screen it is starting. */
    public static void pending(SelectCallback selectCallback, ImageEngine engine) {
        callback = selectCallback;
        imageEngine = engine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri base = getIntent().getBooleanExtra(EXTRA_ONLY_VIDEO, false)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor c = getContentResolver().query(base, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null) {
                    continue;
                }
                Uri uri = c.isNull(0) ? Uri.fromFile(new File(path)) : ContentUris.withAppendedId(base, c.getLong(0));
                String name = c.isNull(2) ? new File(path).getName() : c.getString(2);
                photos.add(new Photo(name, uri, path, c.getLong(3)));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new Rows());
        // One tap returns a single item and closes the screen, whereas the library's album lets
        // the user tick several items and then confirm the choice.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Photo> chosen = new ArrayList<>();
            chosen.add(photos.get(position));
            SelectCallback cb = callback;
            callback = null;
            finish();
            if (cb != null) {
                // Here isOriginal is always false; the library's album reports whether the user
                // ticked its original-image option.
                cb.onResult(chosen, false);
            }
        });
        setContentView(list);
    }

    @Override
    public void onBackPressed() {
        SelectCallback cb = callback;
        callback = null;
        super.onBackPressed();
        if (cb != null) {
            cb.onCancel();
        }
    }

    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Photo getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(EasyPhotosActivity.this);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(new ImageView(EasyPhotosActivity.this), new LinearLayout.LayoutParams(pad * 8, pad * 8));
                TextView text = new TextView(EasyPhotosActivity.this);
                text.setPadding(pad, 0, 0, 0);
                row.addView(text);
            }
            Photo photo = photos.get(position);
            imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, (ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(photo.name);
            return row;
        }
    }
}

// Stand-in for EasyPhotos' ImageEngine (EasyPhotos is not on Maven Central).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** What the album calls to show a thumbnail; the app supplies it. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}

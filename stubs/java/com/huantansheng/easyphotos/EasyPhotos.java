// Stand-in for EasyPhotos (not on Maven Central): opens the album screen ui.EasyPhotosActivity.
package com.huantansheng.easyphotos;

import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * {@code EasyPhotos.createAlbum(...).[onlyVideo().]start(callback)}. The album has no camera
 * button and reads no image sizes, so isShowCamera and useWidth change nothing.
 */
public final class EasyPhotos {
    private final Context context;
    private final ImageEngine imageEngine;
    private boolean onlyVideo;

    private EasyPhotos(Context context, ImageEngine imageEngine) {
        this.context = context;
        this.imageEngine = imageEngine;
    }

    public static EasyPhotos createAlbum(Context context, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new EasyPhotos(context, imageEngine);
    }

    /** Lists videos instead of images. */
    public EasyPhotos onlyVideo() {
        onlyVideo = true;
        return this;
    }

    /** The callback hears from the album screen when the user chooses or leaves. */
    public void start(SelectCallback callback) {
        EasyPhotosActivity.pending(callback, imageEngine);
        context.startActivity(new Intent(context, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_ONLY_VIDEO, onlyVideo));
    }
}

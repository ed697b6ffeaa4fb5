// Stand-in for EasyPhotos' SelectCallback (EasyPhotos is not on Maven Central).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Told what the user chose in the album, or that the album was left without a choice. */
public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}

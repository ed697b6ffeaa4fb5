// Stand-in for EasyPhotos' Photo (EasyPhotos is not on Maven Central).
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** One media file of the album, as MediaStore lists it. */
public class Photo {
    public String name;
    public Uri uri;
    public String path;
    /** Bytes. */
    public long size;

    public Photo(String name, Uri uri, String path, long size) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
    }
}

/* Stands in for the sticker library com.xiaopo.flying.sticker, in the changed form this app calls (not on Maven Central). */
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/** A handle drawn at one corner of the selected sticker; a touch on it runs its event. */
public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTOM = 3;

    final Drawable drawable;
    /** Index of the corner in {@link Sticker#corners()}. */
    final int position;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}

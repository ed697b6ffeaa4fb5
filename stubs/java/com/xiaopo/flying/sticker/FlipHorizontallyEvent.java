/* Stands in for the sticker library com.xiaopo.flying.sticker, in the changed form this app calls (not on Maven Central). */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}

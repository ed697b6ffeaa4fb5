// Stand-in for utilcodex's ImageUtils (its library needs Theme.AppCompat and its own layouts, not
// buildable here).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** The view as drawn now, background included, at its laid-out size; transparent where nothing is drawn. */
    public static Bitmap view2Bitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

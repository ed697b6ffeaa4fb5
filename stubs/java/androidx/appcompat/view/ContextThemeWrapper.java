/*
 * Stands in for AppCompat's ContextThemeWrapper (AppCompat is not built here: its resources need a
 * newer aapt). Glide names this class when it loads a placeholder by resource id; with it present
 * Glide finds AppCompat's resource loader missing and loads the drawable through the platform.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}

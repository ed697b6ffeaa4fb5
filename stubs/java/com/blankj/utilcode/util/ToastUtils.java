// Stand-in for utilcodex's ToastUtils (the real one inflates its own layout and its styles need
// Theme.AppCompat, seen to crash here): a platform Toast in the running application.
package com.blankj.utilcode.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // Caller's thread here; utilcodex posts to main.
        Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(app(), text, Toast.LENGTH_LONG).show();
    }

    /** The calls take no context: the running application is asked of the platform. */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

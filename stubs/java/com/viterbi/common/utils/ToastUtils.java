// Stands in for the maker's app framework: its toast helper.
package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context sContext;

    /** The framework's screens hand over the application context when they are created. */
    public static void init(Context context) {
        sContext = context;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (sContext != null) {
            Toast.makeText(sContext, text, duration).show();
        }
    }
}

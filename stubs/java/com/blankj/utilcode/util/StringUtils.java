// Stand-in for utilcodex's StringUtils (its library needs Theme.AppCompat and its own layouts, not
// buildable here).
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

// Stands in for the maker's app framework: its permission helper used by the screens.
package com.viterbi.common.utils;

import android.content.Context;

public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    /**
     * Asks for the permissions and reports whether all were granted. The platform's own prompt is
     * the only one shown, so {@code explain} changes nothing here.
     */
    public static void requestPermissions(Context context, boolean explain, PermissionListener listener, String... permissions) {
        PermissionManager.request(context, listener::requestResult, permissions);
    }
}

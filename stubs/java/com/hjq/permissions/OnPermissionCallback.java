// Stand-in for XXPermissions' OnPermissionCallback (com.hjq:permissions is not on Maven Central).
package com.hjq.permissions;

import java.util.List;

/** Told which of the asked permissions the platform granted and which it refused. */
public interface OnPermissionCallback {

    /** permissions: those granted; allGranted: whether every asked permission is among them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those refused; doNotAskAgain: the platform will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

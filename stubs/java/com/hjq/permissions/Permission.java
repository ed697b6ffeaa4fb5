// Stand-in for XXPermissions' Permission constants (com.hjq:permissions is not on Maven Central).
package com.hjq.permissions;

import android.Manifest;

/** The permission names the app asks for. */
public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;

    private Permission() {
    }
}

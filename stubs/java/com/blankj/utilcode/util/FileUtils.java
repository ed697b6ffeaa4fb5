// Stand-in for utilcodex's FileUtils (its library needs Theme.AppCompat and its own layouts, not
// buildable here).
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left at the path. */
    public static boolean delete(String filePath) {
        // Null throws here; utilcodex returns false.
        return delete(new File(filePath));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}

// Stand-in for utilcodex's ZipUtils (its library needs Theme.AppCompat and its own layouts, not
// buildable here), done with java.util.zip.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * Zips a file (one entry named after it) or a folder (its name, then its contents below it)
     * into zipFilePath. False when there is nothing at srcFilePath.
     */
    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        File src = new File(srcFilePath);
        if (!src.exists()) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            add(out, src, src.getName());
        }
        return true;
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            // Every folder gets its own entry here; utilcodex writes one only for an empty folder.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            for (File child : children) {
                add(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /** Extracts every entry under destDir (made if missing); returns the files and folders written, in entry order. */
    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        List<File> written = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); OutputStream o = new FileOutputStream(out)) {
                        copy(in, o);
                    }
                }
                written.add(out);
            }
        }
        return written;
    }

    /** The names of the zip's entries (paths inside it), in order. */
    public static List<String> getFilesPath(File zipFile) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                names.add(entries.nextElement().getName());
            }
        }
        return names;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}

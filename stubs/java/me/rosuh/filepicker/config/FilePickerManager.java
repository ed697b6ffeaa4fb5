// Stand-in for AndroidFilePicker's FilePickerManager (not on Maven Central). The app only reads
// the paths last picked; the picker screen is never opened by it.
package me.rosuh.filepicker.config;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private final List<String> data = new ArrayList<>();

    private FilePickerManager() {
    }

    /** The paths of the files last picked. */
    public List<String> obtainData() {
        // Always empty in this stub, unlike the library, which returns the last picked paths.
        return new ArrayList<>(data);
    }
}

/*
 * Exercises the compress tab through a real MainActivity. FakeProvider serves photos as MediaStore
 * rows, which are picked in EasyPhotosActivity, zipped to disk and recorded as CompressInfo
 * entries in Paper under compress_key_1. The tab's RecyclerView lists those entries. Results from
 * background work are awaited by polling with main-looper idles, and the row popup is reached
 * through the newest window. The tests share the lazily built main field, so a test must call
 * rows, or set main itself, before it uses pick or menu.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.CompressInfo;
import com.bravoro.transfer.testing.FakeProvider;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The compress tab as MainActivity shows it: zip a picked photo, decompress it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void grant() {
        // Both storage permissions are granted before each test, so no test depends on a
        // permission request being answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms each round, which gives
     * background results about 3 seconds to reach the UI; the final assert fails if the condition
     * never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search that includes the root and returns the first view of the type in child
     * order, or null when there is none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private RecyclerView rows(int count) throws InterruptedException {
        // The activity is built only on the first call, so later calls in the same test wait on
        // the same list.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv_two);
        await(() -> rv.getChildCount() == count);
        return rv;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row, then the popup's button. */
    private void menu(RecyclerView rv, int id) {
        // The popup is opened from the first row only, so tests using this helper keep their
        // target row at position 0.
        rv.getChildAt(0).performClick();
        // The popup lives in its own window, so its button is looked up in the most recently added
        // window view rather than in the activity.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(id).performClick();
        // Idling runs the button's posted work, such as toasts and list updates, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<CompressInfo> saved() {
        // Reads the same Paper key the tab writes to; an absent key yields an empty list, which
        // the missing-archive test expects after its row is dropped.
        return Paper.book().read("compress_key_1", new ArrayList<>());
    }

    /** Taps 添加 and picks the album's row at position. */
    private void pick(int position) {
        main.findViewById(R.id.tv_two_add).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // The row view passed to the click is built by the album's own adapter, so the listener
        // receives the kind of view the list would pass.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void zipsPickedPhotoThenDecompressesAndDeletesIt() throws Exception {
        // The photo is plain bytes under a jpg name; the zip check compares bytes, so the content
        // need not be a real image.
        File photo = new File(app.getFilesDir(), "IMG_1.jpg");
        byte[] bytes = "not really a jpeg".getBytes();
        Files.write(photo.toPath(), bytes);
        File other = new File(app.getFilesDir(), "IMG_2.jpg");
        Files.write(other.toPath(), "another photo".getBytes());
        // Row 1 carries every column, while row 2 has only its id and path, so the album must
        // still list a photo from those two columns alone.
        FakeProvider.register("media").add(Map.of(MediaColumns._ID, 1L, MediaColumns.DATA, photo.getPath(),
                MediaColumns.DISPLAY_NAME, "IMG_1.jpg", MediaColumns.SIZE, (long) bytes.length,
                MediaColumns.MIME_TYPE, "image/jpeg")).add(Map.of(MediaColumns._ID, 2L, MediaColumns.DATA, other.getPath()));
        RecyclerView rv = rows(0);

        pick(0);
        await(() -> rv.getChildCount() == 1);
        assertEquals("IMG_1.jpg", text(rv.getChildAt(0), R.id.tv_compress_name));
        String zipPath = saved().get(0).getZipPath();
        // The first archive's file name must end in photo.zip.
        assertTrue(zipPath, zipPath.endsWith("photo.zip"));

        // A second photo in the same minute gets an archive of its own.
        pick(1);
        await(() -> rv.getChildCount() == 2);
        String otherZip = saved().get(1).getZipPath();
        assertNotEquals(zipPath, otherZip);
        // Only the first archive is opened; it must hold the original bytes under the photo's file
        // name.
        try (ZipFile zip = new ZipFile(zipPath)) {
            assertArrayEquals(bytes, zip.getInputStream(zip.getEntry("IMG_1.jpg")).readAllBytes());
        }

        // Deleting the photo frees its path, because decompression is expected to create a
        // directory at that same path containing IMG_1.jpg.
        assertTrue(photo.delete());
        menu(rv, R.id.tv_pop_decompression);
        // The toast must name the photo's former path as the output directory.
        assertEquals("解压成功 -> " + photo.getPath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(bytes, Files.readAllBytes(new File(photo, "IMG_1.jpg").toPath()));

        // Delete must remove only the first archive: the second archive and its row stay, which
        // leaves one saved entry.
        menu(rv, R.id.tv_pop_deleter);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(zipPath).exists());
        assertTrue(new File(otherZip).exists());
        await(() -> rv.getChildCount() == 1);
        assertEquals(1, saved().size());
        // The compress tab's own top-right icon must also move the pager to index 3.
        ThreeMainFragmentTest.mine(main, TwoMainFragment.class);
    }

    @Test
    public void sizeShowsKbBelow1024AndWholeMbAbove() throws Exception {
        // Sizes are stored in KB. 1000 is below 1024 and shows as 1000 KB. 2047 / 1024 = 1.999
        // shows as 1 MB, so the MB figure must be cut down, not rounded. The source paths point
        // nowhere, so only the stored values feed the rows.
        Paper.book().write("compress_key_1", new ArrayList<>(List.of(
                new CompressInfo("/none/a.jpg", "a.jpg", "t", 1000),
                new CompressInfo("/none/b.jpg", "b.jpg", "t", 2047))));
        RecyclerView rv = rows(2);
        assertEquals("1000 KB", text(rv.getChildAt(0), R.id.tv_compress_size));
        assertEquals("1 MB", text(rv.getChildAt(1), R.id.tv_compress_size));
    }

    @Test
    public void videoTabBeforeTheStoredListsLoad() {
        // The io scheduler runs nothing, so neither stored list arrives.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> { }));
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_two_right).performClick();
            // Switching to the video tab while neither list has loaded must still show the
            // empty-state view.
            assertEquals(View.VISIBLE, main.findViewById(R.id.cl_no_data).getVisibility());
        } finally {
            // Resetting in finally restores the real io scheduler even when the assertion fails,
            // so later tests in the same process are not starved.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void deletingMissingArchiveSaysSoAndDropsTheRow() throws Exception {
        // The zip path names a file that is never created, so deletion must report the missing
        // file and still remove both the row and the saved entry.
        CompressInfo gone = new CompressInfo("/none/a.jpg", "a.jpg", "t", 1);
        gone.setZipPath(new File(app.getFilesDir(), "gone.zip").getPath());
        Paper.book().write("compress_key_1", new ArrayList<>(List.of(gone)));
        RecyclerView rv = rows(1);

        menu(rv, R.id.tv_pop_deleter);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        await(() -> rv.getChildCount() == 0);
        assertTrue(saved().isEmpty());
    }
}

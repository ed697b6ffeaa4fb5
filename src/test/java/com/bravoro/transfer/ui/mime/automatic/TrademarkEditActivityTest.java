/*
 * Drives TrademarkEditActivity under Robolectric with native graphics. setUp builds the editor and
 * keeps its StickerView. Each test clicks menu views by id, goes through the screens the editor
 * starts for a result, types into popups, sets colour dialogs and sends touches to the sticker
 * view. Checks read pixels by drawing the StickerView into a fresh bitmap, so they see only what
 * that view and its children paint. Every action is followed by idling the main looper, so posted
 * work finishes before the next step or check.
 */
package com.bravoro.transfer.ui.mime.automatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.R;
import com.bravoro.transfer.testing.FakeProvider;
import com.bravoro.transfer.ui.mime.edit.IconSeActivity;
import com.bravoro.transfer.ui.mime.image.ImageListActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The picture editor as a person uses it; pixels are read from the canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrademarkEditActivityTest {
    /**
     * The pixel that the first icon in IconSeActivity's list paints at its centre.
     */
    private static final int CIRCLE_RED = 0xFFE53935;
    private final Application app = RuntimeEnvironment.getApplication();
    private TrademarkEditActivity editor;
    private StickerView sticker;

    @Before
    public void setUp() {
        // Granted before the editor starts, for the image picker's reads and for the save that
        // writes to external storage.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        editor = Robolectric.buildActivity(TrademarkEditActivity.class).setup().get();
        idle();
        sticker = editor.findViewById(R.id.sticker);
    }

    @Test
    public void addsTypedTextAnIconAndALocalImage() throws Exception {
        click(R.id.tv_menu_02);
        click(R.id.tv_text_01);
        typeInPopup("Hi");
        // Two taps on the centre 100 ms apart reopen the text popup for the selected sticker;
        // since three stickers are counted later, "Hello" replaces the text instead of adding a
        // sticker.
        tap(0);
        tap(100);
        typeInPopup("Hello");
        assertEquals("Hello", ((TextSticker) sticker.getStickers().get(0)).getText());

        addIcon(0);
        assertEquals(CIRCLE_RED, centre());

        File image = imageFile(Color.BLUE);
        // The fake media provider answers the picker's query with this one row, so the list shows
        // just this file.
        FakeProvider.register("media").add(Map.of(MediaStore.MediaColumns.DATA, image.getPath()));
        click(R.id.tv_bitmap_02);
        pickImage();
        assertEquals(3, sticker.getStickers().size());
        // Text, icon, then image: the image is drawn last, so its blue covers the centre.
        assertTrue(sticker.getStickers().get(2) instanceof DrawableSticker);
        assertEquals(Color.BLUE, centre());
    }

    @Test
    public void changesColourAlphaAndStrokeOfTheSelectedSticker() {
        addIcon(0);
        click(R.id.tv_bitmap_04);
        // Hue 240 at full saturation and brightness is pure blue, applied to the selected icon.
        pickColour(240, 100, 100, 255);
        assertEquals(Color.BLUE, centre());
        click(R.id.tv_bitmap_05);
        SeekBar alpha = find(popup(), SeekBar.class).get(0);
        alpha.setProgress(0);
        clickText(popup(), "确定");
        // With alpha 0 the icon vanishes, and the centre shows the white beneath it.
        assertEquals(Color.WHITE, centre());

        click(R.id.tv_menu_02);
        click(R.id.tv_text_01);
        typeInPopup("WWW");
        click(R.id.tv_text_03);
        pickColour(0, 100, 100, 255);
        // Hue 0 is red; more than 50 exactly red pixels show the text took the colour.
        assertTrue(count(Color.RED) > 50);
        // Black is counted before choosing 黑色描边, so the rise of more than 50 comes from the new
        // outline alone.
        int black = count(Color.BLACK);
        click(R.id.tv_text_05);
        clickText(popup(), "黑色描边");
        assertTrue(count(Color.BLACK) > black + 50);
    }

    @Test
    public void setsAnAlbumImageOrAColourAsBackground() throws Exception {
        File image = imageFile(Color.GREEN);
        FakeProvider.register("media").add(Map.of(MediaStore.MediaColumns.DATA, image.getPath()));
        click(R.id.tv_menu_03);
        RecyclerView list = editor.findViewById(R.id.recycler_bg);
        // In this list item 0 opens the album picker and item 1 the colour dialog.
        list.getChildAt(0).performClick();
        pickImage();
        ImageView bg = editor.findViewById(R.id.iv_bg);
        // The background image arrives later than the click, so poll until the view has a
        // drawable.
        waitFor(() -> bg.getDrawable() != null);
        assertEquals(Color.GREEN, centre());

        list.getChildAt(1).performClick();
        // Hue 60 at full saturation and brightness is yellow.
        pickColour(60, 100, 100, 255);
        assertEquals(Color.YELLOW, centre());
    }

    @Test
    public void savesTheCanvasAsJpgAndTheStickersAsPng() throws Exception {
        addIcon(0);
        click(R.id.iv_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The first dialog's positive button saves; idling lets the files be written before the
        // folder is listed.
        idle();
        // Files land in the public Pictures folder, under a folder named by the app's file_name
        // string.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.file_name)).listFiles();
        Bitmap jpg = null, png = null;
        for (File file : saved) {
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (file.getName().endsWith(".jpg")) jpg = bitmap;
            if (file.getName().endsWith(".png")) png = bitmap;
        }
        for (Bitmap bitmap : new Bitmap[]{jpg, png}) {
            // Both files are the StickerView's size and keep the red icon at their centre.
            assertEquals(sticker.getWidth(), bitmap.getWidth());
            assertEquals(sticker.getHeight(), bitmap.getHeight());
            assertEquals(CIRCLE_RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
        // OR-ing 0x0F0F0F ignores JPEG noise in each channel's low four bits: a corner of
        // 0xFFF4F8F2 still gives 0xFFFFFFFF, which is white.
        assertEquals(Color.WHITE, jpg.getPixel(1, 1) | 0x0F0F0F);
        // PNG keeps alpha, so outside the icon the sticker layer is fully transparent.
        assertEquals(Color.TRANSPARENT, png.getPixel(1, 1));

        // The second 确定 of an icon-only picture leaves the saved pictures where they are and adds
        // the JPG to the gallery.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        for (File file : saved) assertTrue(file.getPath(), file.exists());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The handles are back: the delete corner removes the icon.
        int side = Math.min(sticker.getWidth(), sticker.getHeight()) / 2;
        // The test takes the icon as centred and half the shorter side wide, so its top-left
        // corner is at ((w - side) / 2, (h - side) / 2); in a 720 by 1000 view that is (180, 320).
        touch((sticker.getWidth() - side) / 2f, (sticker.getHeight() - side) / 2f, 0);
        assertTrue(sticker.getStickers().isEmpty());
    }

    @Test
    public void saveNeedsAStickerAndEditsNeedASelectedOne() {
        // Counted first, so an unchanged count proves that a save without stickers opens no
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(R.id.iv_save);
        assertEquals("请先添加图标或文字", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        addIcon(0);
        addIcon(1);
        int side = Math.min(sticker.getWidth(), sticker.getHeight()) / 2;
        // Both icons sit centred, so the corner tap deletes the one on top. The remaining first
        // icon keeps its red through the colour pick, because nothing is selected.
        touch((sticker.getWidth() - side) / 2f, (sticker.getHeight() - side) / 2f, 0);
        assertEquals(1, sticker.getStickers().size());
        click(R.id.tv_bitmap_04);
        pickColour(240, 100, 100, 255);
        assertEquals(CIRCLE_RED, centre());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds, idling each time so results posted back
        // to the main looper are delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** Starts the screen the editor asked for, lets the person use it and hands its result back. */
    private <A extends Activity> void through(Class<A> type, Consumer<A> use) {
        // Takes the intent the editor started for a result; the class check catches a click that
        // opened the wrong screen.
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, next.intent).setup().get();
        idle();
        use.accept(screen);
        // The screen must have finished itself, as a real choice would close it.
        assertTrue(screen.isFinishing());
        // Feeds the child's result code and data into the editor's onActivityResult.
        shadowOf(editor).receiveResult(next.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private void addIcon(int position) {
        click(R.id.tv_bitmap_01);
        // getChildAt counts attached item views, so position must be an item already laid out on
        // screen.
        through(IconSeActivity.class, screen -> ((RecyclerView) screen.findViewById(R.id.recycler_icon)).getChildAt(position).performClick());
    }

    private void pickImage() {
        through(ImageListActivity.class, screen -> {
            RecyclerView list = screen.findViewById(R.id.recycler_image);
            try {
                // The list fills after the screen starts, so wait for its first row before tapping
                // it.
                waitFor(() -> list.getChildCount() > 0);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            list.getChildAt(0).findViewById(R.id.iv_image).performClick();
            screen.findViewById(R.id.tv_sure).performClick();
        });
    }

    private File imageFile(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The same name on every call, so a later call overwrites the file.
        File file = new File(app.getFilesDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private void typeInPopup(String text) {
        find(popup(), EditText.class).get(0).setText(text);
        clickText(popup(), "确定");
    }

    private void pickColour(int hue, int saturation, int brightness, int alpha) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's four SeekBars, in tree order, are taken as hue, saturation, brightness and
        // alpha.
        List<SeekBar> bars = find(dialog.getWindow().getDecorView(), SeekBar.class);
        int[] values = {hue, saturation, brightness, alpha};
        for (int i = 0; i < 4; i++) {
            bars.get(i).setProgress(values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void clickText(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // Pre-order and depth-first with the root included, so index 0 is the first match from the
        // top.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private void tap(long at) {
        touch(sticker.getWidth() / 2f, sticker.getHeight() / 2f, at);
    }

    private void touch(float x, float y, long at) {
        // Stamped at uptime plus at, so tap(100) arrives 100 ms after tap(0) in the sticker view's
        // event times; the up follows 10 ms after the down.
        long t = SystemClock.uptimeMillis() + at;
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private Bitmap canvas() {
        Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the StickerView and its children, not the rest of the window.
        sticker.draw(new Canvas(bitmap));
        return bitmap;
    }

    private int centre() {
        Bitmap bitmap = canvas();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int count(int color) {
        Bitmap bitmap = canvas();
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Exact ARGB match, so blended edge pixels of text or outline are not counted.
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}

/*
 * Robolectric tests run at a 360x640 dp xhdpi configuration with native graphics, so views lay out
 * and draw real pixels. start launches whatever activity the package manager names for the package
 * and lets queued main-thread work run. It then gathers visible texts with collectTexts and
 * renders the decor view to a bitmap. tabsSwitchPages checks that MainActivity's radio buttons and
 * ViewPager2 follow each other both ways.
 */
package com.bravoro.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bravoro.transfer.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a launcher does (the manifest's launcher activity), prints the texts its
 * first screen shows and writes a PNG of the window to target/main-screen.png.
 * Run it alone with: mvn -q test -Dtest=StartApp#start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolved by name from the launch intent, so the test follows the manifest rather than
        // naming a class; asSubclass throws if the class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view has been laid out.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main looper, such as fragment transactions, before the tree is
        // read.
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        System.out.println("== " + launcher.getSimpleName() + " shows ==");
        for (String text : texts) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // Creates target/, relative to the working directory, if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window drawn to " + png.getAbsolutePath() + " ==");
        // containsAll ignores order and extra texts, so only the four tab labels must be visible
        // somewhere.
        assertTrue(texts.containsAll(List.of("互传", "压缩", "工具", "我的")));
    }

    /** The job: a tab's radio button shows its page, moving the pager checks the button. */
    @Test
    public void tabsSwitchPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.main_page);
        android.widget.RadioButton two = activity.findViewById(R.id.rb_two);
        android.widget.RadioButton three = activity.findViewById(R.id.rb_three);
        android.widget.RadioButton my = activity.findViewById(R.id.rb_my);

        two.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        // false switches without a smooth scroll; idling then delivers the page change to the
        // buttons.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertTrue(three.isChecked());
        assertTrue(!two.isChecked());

        // toMine must land on the last page, index 3, and check its button.
        activity.toMine();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(my.isChecked());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view, or one with no on-screen area, is skipped with its subtree, which keeps
        // texts of hidden views and of views outside the screen out of the list.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Buttons and radio buttons are TextView subclasses, so their labels count too; empty
        // texts are dropped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

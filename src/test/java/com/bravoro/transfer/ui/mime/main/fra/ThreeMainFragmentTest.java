/*
 * Checks the tools tab inside MainActivity. Battery capacity and the device brand and model are
 * faked through Robolectric shadows before the activity is built. The test then taps the tiles in
 * rv_help_show and the top-right icon. The static mine helper is also called by the compress-tab
 * test, which holds both fragments' icons to the same pager index.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravoro.transfer.R;
import com.bravoro.transfer.ui.mime.automatic.TrademarkEditActivity;
import com.bravoro.transfer.ui.mime.calender.CalenderCalculateActivity;
import com.bravoro.transfer.ui.mime.conversion.UnitConversionActivity;
import com.bravoro.transfer.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The tools tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsBatteryPercentAndPhoneModel() {
        // The fakes must be set before start(), because the asserted texts are read right after
        // the first build; a capacity of 57 must come back as 57%, and the brand and model must be
        // joined by one space.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("X9");
        MainActivity main = start();
        assertEquals("57%", ((TextView) main.findViewById(R.id.tv_progress_show)).getText().toString());
        assertEquals("Acme X9", ((TextView) main.findViewById(R.id.tv_phone_name)).getText().toString());
    }

    @Test
    public void tilesOpenTheirToolsAndTheIconTheMineTab() {
        MainActivity main = start();
        RecyclerView tiles = main.findViewById(R.id.rv_help_show);
        // Tile order is fixed: tiles 0, 1 and 2 must open these three activities in this order,
        // and each tap's intent is consumed by getNextStartedActivity before the next tap.
        Class<?>[] screens = {TrademarkEditActivity.class, CalenderCalculateActivity.class, UnitConversionActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tiles.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        mine(main, ThreeMainFragment.class);
    }

    /** Taps the fragment's top-right icon: the pager moves to the Mine tab. */
    static void mine(MainActivity main, Class<?> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) f.requireView().findViewById(R.id.iv_mine).performClick();
        }
        // Index 3 is the fourth page of main_page, the page this helper treats as the mine tab.
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());
    }
}

/*
 * Tests the date calculator's three tabs under Robolectric: tab 0 counts days back from a start
 * date, tab 1 counts forward, and tab 2 counts the days between two dates. page() taps a tab and
 * finds its fragment by tag. pick() opens a date dialog from its row, sets the three NumberPicker
 * wheels and presses 确定. calculate() fills in the day count, presses 计算 and returns the result
 * text. Assertions compare the strings the screen shows.
 */
package com.bravoro.transfer.ui.mime.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravoro.transfer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Each test gets a fresh activity from setUp; the time-zone test builds a second one under another
 * default zone.
 */
@RunWith(RobolectricTestRunner.class)
public class CalenderCalculateActivityTest {
    private ActivityController<CalenderCalculateActivity> controller;
    private CalenderCalculateActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(CalenderCalculateActivity.class).setup();
        activity = controller.get();
        // Idled so the pager's fragments are attached before a tab is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab and returns the page's view. */
    private View page(int tab) {
        ((ViewGroup) activity.findViewById(R.id.calenderTabLayout)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags pages "f" plus their item id, here the position;
        // requireView fails if that page has no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
    }

    /** Opens the picker by its row, turns the wheels and presses 确定. */
    private List<NumberPicker> pick(View page, int row, int y, int m, int d) {
        page.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // A one-element array lets the recursive collect() hand back the 确定 button.
        Button[] ok = new Button[1];
        collect(dialog.getWindow().getDecorView(), wheels, ok);
        // Wheels in tree order are year, month and day; the month is 1-based, as 3 shows as
        // 2024/3/1.
        wheels.get(0).setValue(y);
        wheels.get(1).setValue(m);
        wheels.get(2).setValue(d);
        ok[0].performClick();
        return wheels;
    }

    private static void collect(View v, List<NumberPicker> wheels, Button[] ok) {
        // A NumberPicker or a matching button ends the search on that branch; only other
        // ViewGroups are searched deeper.
        if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) ok[0] = (Button) v;
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels, ok);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String calculate(View page, String days, int y, int m, int d) {
        pick(page, R.id.date_pick, y, m, d);
        ((EditText) page.findViewById(R.id.edit_days)).setText(days);
        page.findViewById(R.id.calculate).performClick();
        return text(page, R.id.txt_result_date);
    }

    @Test
    public void beforeGoesBackOverALeapDay() {
        View page = page(0);
        // 2024 is a leap year, so one day before 2024/3/1 is 2024/2/29.
        assertEquals("2024年2月29日", calculate(page, "1", 2024, 3, 1));
        assertEquals("2024/3/1", text(page, R.id.txt_start_date));
        // A cleared field counts as 0 days.
        ((EditText) page.findViewById(R.id.edit_days)).setText("");
        page.findViewById(R.id.calculate).performClick();
        assertEquals("2024年3月1日", text(page, R.id.txt_result_date));
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterCrossesTheMonthEnd() {
        View page = page(1);
        // 2023 is not a leap year, so one day after 2023/2/28 is 2023/3/1.
        assertEquals("2023年3月1日", calculate(page, "1", 2023, 2, 28));
        // A second 计算 counts from the picked start date again.
        ((EditText) page.findViewById(R.id.edit_days)).setText("20");
        page.findViewById(R.id.calculate).performClick();
        assertEquals("2023年3月20日", text(page, R.id.txt_result_date));
    }

    @Test
    public void recreatedPagesKeepTheirDirection() {
        // recreate() rebuilds the activity as on a configuration change; the restored pages must
        // still count back on tab 0 and forward on tab 1.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024年2月29日", calculate(page(0), "1", 2024, 3, 1));
        assertEquals("2024年3月2日", calculate(page(1), "1", 2024, 3, 1));
    }

    @Test
    public void intervalCountsWholeDaysAcrossTheSpringClockChange() {
        TimeZone zone = TimeZone.getDefault();
        // In this zone the range crosses the spring clock change, so it is one hour short of 19
        // days in milliseconds; the result must still be 19.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Rebuilds the activity so it starts under the new default zone.
            setUp();
            View page = page(2);
            pick(page, R.id.start_date_pick, 2024, 3, 1);
            pick(page, R.id.end_date_pick, 2024, 3, 20);
            page.findViewById(R.id.calculate).performClick();
            assertEquals("19天", text(page, R.id.txt_result_date));
        } finally {
            // Restored so other tests run in the zone they started with.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void intervalCountsDaysOfALeapFebruary() {
        View page = page(2);
        assertEquals("间隔", ((TextView) ((ViewGroup) activity.findViewById(R.id.calenderTabLayout)).getChildAt(2)).getText().toString());
        pick(page, R.id.start_date_pick, 2024, 2, 1);
        pick(page, R.id.end_date_pick, 2024, 3, 1);
        page.findViewById(R.id.calculate).performClick();
        // February 2024 has 29 days and February 2023 has 28.
        assertEquals("29天", text(page, R.id.txt_result_date));
        pick(page, R.id.start_date_pick, 2023, 2, 1);
        pick(page, R.id.end_date_pick, 2023, 3, 1);
        page.findViewById(R.id.calculate).performClick();
        assertEquals("28天", text(page, R.id.txt_result_date));
    }

    @Test
    public void endPickerStartsAtThePickedStartDate() {
        View page = page(2);
        pick(page, R.id.start_date_pick, 2024, 2, 10);
        // Asking for 2024/1/5, before the start, does not take effect: the year wheel's minimum is
        // the start year, and the end row still reads the start date, giving 0 days.
        List<NumberPicker> wheels = pick(page, R.id.end_date_pick, 2024, 1, 5);
        assertEquals(2024, wheels.get(0).getMinValue());
        assertEquals("2024/2/10", text(page, R.id.txt_end_date));
        page.findViewById(R.id.calculate).performClick();
        assertEquals("0天", text(page, R.id.txt_result_date));
    }
}

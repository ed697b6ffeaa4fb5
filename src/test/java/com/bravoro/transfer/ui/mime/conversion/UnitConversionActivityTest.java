/*
 * Drives the unit-conversion menu through Robolectric. A tap on a menu entry starts
 * ConverterActivity, and the test replays that started intent into a freshly built activity so it
 * can exercise the toolbar title, the keypad and the two unit spinners. The keypad and spinner
 * steps act on one converter instance, so each assertion sees the state the earlier taps left
 * behind.
 */
package com.bravoro.transfer.ui.mime.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravoro.transfer.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionActivityTest {

    @Test
    public void menuOpensConverterThatConvertsTypedValue() {
        UnitConversionActivity menu = Robolectric.buildActivity(UnitConversionActivity.class).setup().get();
        menu.findViewById(R.id.txt_length).performClick();
        // The converter is built from the intent the menu tap just started, so the extras chosen
        // by that tap decide which category it shows.
        ConverterActivity c = Robolectric.buildActivity(ConverterActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("长度换算", ((TextView) c.findViewById(com.viterbi.common.R.id.tv_toolbar_title)).getText().toString());

        // Six key taps, two of them decimal points, must leave exactly 0.52 on both displays;
        // before any unit is picked the target text must equal the origin text.
        for (int key : new int[]{R.id.txt_point, R.id.txt_5, R.id.txt_point, R.id.txt_2, R.id.txt_7, R.id.txt_fork}) {
            c.findViewById(key).performClick();
        }
        assertEquals("0.52", text(c, R.id.txt_origin));
        assertEquals("0.52", text(c, R.id.txt_target));

        pick(c.findViewById(R.id.sp1), c.getString(R.string.lengthmi));
        pick(c.findViewById(R.id.sp2), c.getString(R.string.lengthft));
        // Picking miles then feet must give 0.52 × 5280 = 2745.6; switching only the target to
        // kilometres must then give 0.52 × 1.609344 = 0.83685888, both within 1e-9.
        assertEquals(0.52 * 5280, Double.parseDouble(text(c, R.id.txt_target)), 1e-9);
        pick(c.findViewById(R.id.sp2), c.getString(R.string.lengthkm));
        assertEquals(0.52 * 1.609344, Double.parseDouble(text(c, R.id.txt_target)), 1e-9);

        // A second intent from the same menu, started by the txt_pressure entry, is checked only
        // by the toolbar title of the activity it opens.
        menu.findViewById(R.id.txt_pressure).performClick();
        ConverterActivity energy = Robolectric.buildActivity(ConverterActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("能量换算", ((TextView) energy.findViewById(com.viterbi.common.R.id.tv_toolbar_title)).getText().toString());
    }

    private static String text(ConverterActivity c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    /** Clicks the row of the spinner's drop-down list that shows the unit. */
    private static void pick(MaterialSpinner spinner, String unit) {
        ListView list = spinner.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched on the string form of each adapter item, so the unit text must
            // equal the resource string exactly; the null view argument still fires the list's
            // item-click listener.
            if (unit.equals(String.valueOf(adapter.getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no row matches, so a renamed unit string fails the test here instead
        // of silently leaving the spinner unchanged.
        fail("no row " + unit);
    }
}

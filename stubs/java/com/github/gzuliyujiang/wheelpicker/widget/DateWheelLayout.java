// Stand-in for AndroidPicker's DateWheelLayout (AndroidPicker is not on Maven Central): three
// NumberPickers, year, month (1-12) and day, kept inside the range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private DateEntity start;
    private DateEntity end;

    public DateWheelLayout(Context context) {
        super(context);
        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        // Start on today: a range of just today settles the wheels there; setRange widens it.
        start = end = DateEntity.yearOnFuture(0);
        settle();
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> settle());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Only {@link DateMode#YEAR_MONTH_DAY} exists: all three wheels are shown. */
    public void setDateMode(@DateMode int dateMode) {
    }

    /** The first and last dates that can be picked; the wheels move inside them. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        start = startValue;
        end = endValue;
        settle();
    }

    public int getSelectedYear() {
        settle();
        return year.getValue();
    }

    public int getSelectedMonth() {
        settle();
        return month.getValue();
    }

    public int getSelectedDay() {
        settle();
        return day.getValue();
    }

    /** Bounds each wheel by the range and the wheels before it, moving its value inside. */
    private void settle() {
        limit(year, start.getYear(), end.getYear());
        int y = year.getValue();
        limit(month, y == start.getYear() ? start.getMonth() : 1, y == end.getYear() ? end.getMonth() : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        limit(day, y == start.getYear() && m == start.getMonth() ? start.getDay() : 1,
                y == end.getYear() && m == end.getMonth() ? Math.min(end.getDay(), last) : last);
    }

    private static void limit(NumberPicker picker, int min, int max) {
        // Widen first, then narrow, so that min never passes max on the way.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }
}

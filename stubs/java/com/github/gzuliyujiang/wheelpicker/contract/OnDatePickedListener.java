// Stand-in for AndroidPicker's OnDatePickedListener (AndroidPicker is not on Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** month is 1-12. */
    void onDatePicked(int year, int month, int day);
}

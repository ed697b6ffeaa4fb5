// Stand-in for AndroidPicker's DateMode (AndroidPicker is not on Maven Central).
package com.github.gzuliyujiang.wheelpicker.annotation;

/** Which wheels a DateWheelLayout shows. */
public @interface DateMode {
    /** Year, month and day. */
    int YEAR_MONTH_DAY = 0;
}

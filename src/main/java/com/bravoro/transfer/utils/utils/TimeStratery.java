/*
 * Converts time values between units named by string resources, with timeunitsecond as the hub.
 * Direct branches convert to or from timeunitsecond with factors built from TIME_UNIT, 24, 7 and
 * 1000. Any other pair takes two recursive Convert calls, first into timeunitsecond and then out
 * of it.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

public class TimeStratery implements Strategy {

    /**
     * Factor between timeunitsecond and timeunitminutes, and again between timeunitminutes and
     * timeunithours. It is promoted to double in each division, so 1 timeunitsecond to
     * timeunitminutes gives about 0.0167, not 0.
     */
    private final int TIME_UNIT = 60;

    private final Context context;

    public TimeStratery(Context context) {
        this.context = context;
    }

    @Override
    public String getUnitDefault() {
        return context.getResources().getString(R.string.timeunitsecond);
    }

    @Override
    public double Convert(String KindFrom, String KindTo, double value) {
        if (KindFrom.equals(context.getResources().getString(R.string.timeunitsecond)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitsecond))) {
            return value;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitsecond))
                && KindTo.equals(context.getResources().getString(R.string.timeunitminutes))) {
            return value / TIME_UNIT;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitsecond)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunithours))) {
            // For example, 7200 timeunitsecond gives 7200 / 60 / 60 = 2.0 timeunithours.
            return value / TIME_UNIT / TIME_UNIT;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitsecond)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitdays))) {
            // 86400 gives 86400 / 60 / 60 / 24 = 1.0, and the next branch adds the factor 7.
            return value / TIME_UNIT / TIME_UNIT / 24;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitsecond)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitweeks))) {
            return value / TIME_UNIT / TIME_UNIT / 24 / 7;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitsecond)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitmiliseconds))) {
            return value * 1000;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitminutes)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitsecond))) {
            return value * TIME_UNIT;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunithours)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitsecond))) {
            return value * TIME_UNIT * TIME_UNIT;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitdays)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitsecond))) {
            return value * TIME_UNIT * TIME_UNIT * 24;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitweeks)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitsecond))) {
            return value * TIME_UNIT * TIME_UNIT * 24 * 7;
        } else if (KindFrom.equals(context.getResources().getString(R.string.timeunitmiliseconds)) &&
                KindTo.equals(context.getResources().getString(R.string.timeunitsecond))) {
            return value / 1000;
        }
        // A pair of two units other than the second goes through seconds, e.g. minutes to hours.
        String second = context.getResources().getString(R.string.timeunitsecond);
        // Each inner call has timeunitsecond on one side, so it never recurses again: 90
        // timeunitminutes to timeunithours becomes 5400, then 1.5. A same-unit pair returns value,
        // and any unknown name ends as 0.
        if (!KindFrom.equals(second) && !KindTo.equals(second))
            return Convert(second, KindTo, Convert(KindFrom, second, value));
        // Reached only when one side is timeunitsecond and the other matches no branch.
        return 0;
    }
}

/*
 * Converts a temperature between the Celsius, Fahrenheit, Kelvin and Rankine labels held in string
 * resources. Unless both labels are equal, Convert first maps the source label to a Celsius value,
 * then maps that value to the target label. Labels are matched against the resource strings on
 * every call, and getUnitDefault hands out the Celsius one.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts temperatures through degrees Celsius by their formulas.
 */
public class TemperatureStrategy implements Strategy {

    private final Context context;

    public TemperatureStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String getUnitDefault() {
        return context.getResources().getString(R.string.tempc);
    }

    /**
     * The same unit on both sides, or an unknown label, returns the value unchanged.
     */
    @Override
    public double Convert(String KindFrom, String KindTo, double value) {
        if (KindFrom.equals(KindTo)) return value;
        // c is the input in Celsius; e.g. 212 under tempf gives (212 - 32) * 5 / 9 = 100, and
        // tempk then returns 373.15.
        double c;
        if (KindFrom.equals(context.getResources().getString(R.string.tempc))) c = value;
        else if (KindFrom.equals(context.getResources().getString(R.string.tempf))) c = (value - 32) * 5 / 9;
        else if (KindFrom.equals(context.getResources().getString(R.string.tempk))) c = value - 273.15;
        else if (KindFrom.equals(context.getResources().getString(R.string.tempr))) c = (value - 491.67) * 5 / 9;
        else return value;
        if (KindTo.equals(context.getResources().getString(R.string.tempc))) return c;
        if (KindTo.equals(context.getResources().getString(R.string.tempf))) return c * 9 / 5 + 32;
        if (KindTo.equals(context.getResources().getString(R.string.tempk))) return c + 273.15;
        if (KindTo.equals(context.getResources().getString(R.string.tempr))) return (c + 273.15) * 9 / 5;
        return value;
    }
}

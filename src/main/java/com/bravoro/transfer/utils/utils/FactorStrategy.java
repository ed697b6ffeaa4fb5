package com.bravoro.transfer.utils.utils;

import android.content.Context;

/**
 * Converts by a table of factors: units[i] (a string resource id) is factors[i] of the base unit,
 * whose factor is 1 and which is the default unit.
 */
abstract class FactorStrategy implements Strategy {

    private final Context context;
    private final int[] units;
    private final double[] factors;

    FactorStrategy(Context context, int[] units, double[] factors) {
        this.context = context;
        this.units = units;
        this.factors = factors;
    }

    @Override
    public String getUnitDefault() {
        // Scans for the factor exactly 1; a table without one runs past its end and throws.
        int i = 0;
        while (factors[i] != 1) i++;
        return context.getResources().getString(units[i]);
    }

    private double factor(String unit) {
        for (int i = 0; i < units.length; i++) {
            // Matches the localized label, so callers must pass labels from the same resources; an
            // unknown label gives NaN.
            if (unit.equals(context.getResources().getString(units[i]))) return factors[i];
        }
        return Double.NaN;
    }

    /**
     * The same unit on both sides, or a label not in the table, returns the value unchanged.
     */
    @Override
    public double Convert(String KindFrom, String KindTo, double value) {
        double from = factor(KindFrom);
        double to = factor(KindTo);
        if (KindFrom.equals(KindTo) || Double.isNaN(from) || Double.isNaN(to)) return value;
        // Into the base unit, then out of it: e.g. 2 of the 1000 unit to the 1 unit gives 2 * 1000
        // / 1 = 2000.
        return value * from / to;
    }
}

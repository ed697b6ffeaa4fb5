/*
 * Power table for the factor-based converter; the watt, with factor 1, is the default.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts power; each factor is in watts.
 */
public class PowerStrategy extends FactorStrategy {

    public PowerStrategy(Context context) {
        // Example: 1 hp in kW is 745.6999 / 1000 ≈ 0.7457.
        super(context, new int[]{R.string.powerw, R.string.powerkw, R.string.powerhp, R.string.powerps, R.string.powerkgfms},
                new double[]{1, 1000, 745.6998715822702, 735.49875, 9.80665});
    }
}

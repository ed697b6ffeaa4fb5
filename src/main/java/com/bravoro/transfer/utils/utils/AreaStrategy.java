package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts areas; each factor is in square metres (one mu is 10000/15 m²).
 */
public class AreaStrategy extends FactorStrategy {

    public AreaStrategy(Context context) {
        // Square metres per unit; e.g. 1 of the 10000 unit to the 10000 / 15 unit gives 15.
        super(context, new int[]{R.string.areakm, R.string.areaha, R.string.areamu, R.string.aream, R.string.areadm,
                R.string.areacm, R.string.areaacre, R.string.areaft},
                new double[]{1000000, 10000, 10000 / 15.0, 1, 0.01, 0.0001, 4046.8564224, 0.09290304});
    }
}

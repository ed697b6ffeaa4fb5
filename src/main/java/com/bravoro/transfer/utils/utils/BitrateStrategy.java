package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts data sizes; each factor is in bytes, 1024 to the next unit.
 */
public class BitrateStrategy extends FactorStrategy {

    public BitrateStrategy(Context context) {
        // Bytes per unit, 0.125 being one eighth of a byte; e.g. 2 of the 1024 * 1024 unit is 2048
        // of the 1024 unit.
        super(context, new int[]{R.string.bitratebit, R.string.bitrateb, R.string.bitratekb, R.string.bitratemb,
                R.string.bitrategb, R.string.bitratetb},
                new double[]{0.125, 1, 1024, 1024.0 * 1024, 1024.0 * 1024 * 1024, 1024.0 * 1024 * 1024 * 1024});
    }
}

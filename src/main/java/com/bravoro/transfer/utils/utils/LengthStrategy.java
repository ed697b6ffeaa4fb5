/*
 * Length table for the factor-based converter; the metre, with factor 1, is the default unit.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts lengths; each factor is in metres.
 */
public class LengthStrategy extends FactorStrategy {

    public LengthStrategy(Context context) {
        // Example: 1 mile to km is 1 × 1609.344 / 1000 = 1.609344.
        super(context, new int[]{R.string.lengthkm, R.string.lengthm, R.string.lengthdm, R.string.lengthcm,
                R.string.lengthmm, R.string.lengthmi, R.string.lengthft, R.string.lengthin, R.string.lengthnmi},
                new double[]{1000, 1, 0.1, 0.01, 0.001, 1609.344, 0.3048, 0.0254, 1852});
    }
}

package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts volumes; each factor is in cubic metres (the US gallon).
 */
public class VolumeStrategy extends FactorStrategy {

    public VolumeStrategy(Context context) {
        // Labels and factors pair by index; a litre is 0.001 m³, and volumecm and volumeml share
        // 0.000001.
        super(context, new int[]{R.string.volumem, R.string.volumel, R.string.volumedl, R.string.volumeml, R.string.volumecm,
                R.string.volumegal, R.string.volumeft},
                new double[]{1, 0.001, 0.0001, 0.000001, 0.000001, 0.003785411784, 0.028316846592});
    }
}

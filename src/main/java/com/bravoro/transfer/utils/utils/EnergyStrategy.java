package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts energy; each factor is in joules (the calorie is the international 4.1868 J).
 */
public class EnergyStrategy extends FactorStrategy {

    public EnergyStrategy(Context context) {
        // Joules per unit; e.g. 1 of the 3600000 unit to the 4186.8 unit gives about 859.85.
        super(context, new int[]{R.string.energyj, R.string.energykj, R.string.energycal, R.string.energykcal, R.string.energykwh},
                new double[]{1, 1000, 4.1868, 4186.8, 3600000});
    }
}

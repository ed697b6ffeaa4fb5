package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts speeds; each factor is in metres per second (Mach 1 taken as 340.3 m/s).
 */
public class VelocityStrategy extends FactorStrategy {

    public VelocityStrategy(Context context) {
        // Labels and factors pair by index; knots use 1852 m per hour, so 1 kn ≈ 0.5144 m/s.
        super(context, new int[]{R.string.velocityms, R.string.velocitykmh, R.string.velocitykms, R.string.velocitymph,
                R.string.velocitykn, R.string.velocitymach},
                new double[]{1, 1 / 3.6, 1000, 0.44704, 1852 / 3600.0, 340.3});
    }
}

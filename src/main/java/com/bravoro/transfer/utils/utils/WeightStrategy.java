/*
 * Hands FactorStrategy seven weight labels and seven kilogram factors in matching order, for
 * example weightt with 1000 and weightlb with 0.45359237.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * Converts weights; each factor is in kilograms.
 */
public class WeightStrategy extends FactorStrategy {

    public WeightStrategy(Context context) {
        super(context, new int[]{R.string.weightkg, R.string.weightg, R.string.weightmg, R.string.weightt,
                R.string.weightjin, R.string.weightlb, R.string.weightoz},
                new double[]{1, 0.001, 0.000001, 1000, 0.5, 0.45359237, 0.028349523125});
    }
}

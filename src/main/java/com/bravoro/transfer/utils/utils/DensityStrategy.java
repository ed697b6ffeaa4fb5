/*
 * Converts a density value between six units whose labels are string resources (densitykgcm,
 * densitykgdm, densitykgm, densitygcm, densitygdm, densitygm) and gives densitykgdm's label as the
 * default unit through Strategy. Units are identified by comparing caller strings with the
 * resource text, so callers must pass the exact labels read from the same resources and locale.
 * Convert walks one if-else chain that covers each ordered pair of different labels once. It
 * applies a single factor, and each reverse pair divides by the factor its forward pair multiplies
 * by.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

/**
 * 适配密度转换处理
 */
public class DensityStrategy implements Strategy {
    /**
     * Used only to read unit labels; Convert fetches them again on every comparison.
     */
    private final Context context;

    public DensityStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String getUnitDefault() {
        // Returns label text, not a resource id, so the result can be passed straight back to
        // Convert.
        return context.getResources().getString(R.string.densitykgdm);
    }

    /**
     * num comes back unchanged when input equals output or either label matches none of the six,
     * since no branch applies; a null label throws NullPointerException. Factors chain
     * consistently: densitykgcm to densitykgdm is times 1000 and densitykgdm to densitykgm is
     * times 1000, matching the direct times 1000000.
     */
    @Override
    public double Convert(String input, String output, double num) {
        // These branches have densitykgcm as input and multiply: 2.0 to densitygm becomes
        // 2000000000.0.
        if (input.equals(context.getResources().getString(R.string.densitykgcm)) && output.equals(context.getResources().getString(R.string.densitykgdm))) {
            num = num * 1000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgcm)) && output.equals(context.getResources().getString(R.string.densitykgm))) {
            num = num * 1000000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgcm)) && output.equals(context.getResources().getString(R.string.densitygcm))) {
            num = num * 1000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgcm)) && output.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num * 1000000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgcm)) && output.equals(context.getResources().getString(R.string.densitygm))) {
            // 1000000000 fits in an int and is widened to double for the product, so it cannot
            // overflow.
            num = num * 1000000000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgcm)) && input.equals(context.getResources().getString(R.string.densitykgdm))) {
            num = num / 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgcm)) && input.equals(context.getResources().getString(R.string.densitykgm))) {
            num = num / 1000000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgcm)) && input.equals(context.getResources().getString(R.string.densitygcm))) {
            num = num / 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgcm)) && input.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num / 1000000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgcm)) && input.equals(context.getResources().getString(R.string.densitygm))) {
            num = num / 1000000000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgdm)) && output.equals(context.getResources().getString(R.string.densitykgm))) {
            num = num * 1000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgdm)) && output.equals(context.getResources().getString(R.string.densitygcm))) {
            num = num * 1;
        } else if (input.equals(context.getResources().getString(R.string.densitykgdm)) && output.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num * 1000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgdm)) && output.equals(context.getResources().getString(R.string.densitygm))) {
            num = num * 1000000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgdm)) && input.equals(context.getResources().getString(R.string.densitykgm))) {
            num = num / 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgdm)) && input.equals(context.getResources().getString(R.string.densitygcm))) {
            num = num / 1;
        } else if (output.equals(context.getResources().getString(R.string.densitykgdm)) && input.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num / 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgdm)) && input.equals(context.getResources().getString(R.string.densitygm))) {
            num = num / 1000000;
        } else if (input.equals(context.getResources().getString(R.string.densitykgm)) && output.equals(context.getResources().getString(R.string.densitygcm))) {
            num = num * 0.001;
        } else if (input.equals(context.getResources().getString(R.string.densitykgm)) && output.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num * 1;
        } else if (input.equals(context.getResources().getString(R.string.densitykgm)) && output.equals(context.getResources().getString(R.string.densitygm))) {
            num = num * 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitykgm)) && input.equals(context.getResources().getString(R.string.densitygcm))) {
            num = num / 0.001;
        } else if (output.equals(context.getResources().getString(R.string.densitykgm)) && input.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num / 1;
        } else if (output.equals(context.getResources().getString(R.string.densitykgm)) && input.equals(context.getResources().getString(R.string.densitygm))) {
            num = num / 1000;
        } else if (input.equals(context.getResources().getString(R.string.densitygcm)) && output.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num * 1000;
        } else if (input.equals(context.getResources().getString(R.string.densitygcm)) && output.equals(context.getResources().getString(R.string.densitygm))) {
            num = num * 1000000;
        } else if (output.equals(context.getResources().getString(R.string.densitygcm)) && input.equals(context.getResources().getString(R.string.densitygdm))) {
            num = num / 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitygcm)) && input.equals(context.getResources().getString(R.string.densitygm))) {
            num = num / 1000000;
        } else if (input.equals(context.getResources().getString(R.string.densitygdm)) && output.equals(context.getResources().getString(R.string.densitygm))) {
            num = num * 1000;
        } else if (output.equals(context.getResources().getString(R.string.densitygdm)) && input.equals(context.getResources().getString(R.string.densitygm))) {
            num = num / 1000;
        }
        return num;
    }
}

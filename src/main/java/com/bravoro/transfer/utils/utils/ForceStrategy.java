/*
 * Converts force values between a fixed set of units whose names come from string resources,
 * implementing Strategy. Convert compares the given unit names with those resource strings by
 * exact text. The first branch whose source and target both match multiplies or divides by a
 * constant. Branches are grouped by unit: each group converts from one unit to every unit after it
 * in the list, then handles the reverse direction with the opposite operation and the same
 * constant. A pair that matches no branch, including a unit converted to itself, returns the input
 * value unchanged.
 */
package com.bravoro.transfer.utils.utils;

import android.content.Context;

import com.bravoro.transfer.R;

public class ForceStrategy implements Strategy {

    /**
     * Used only to look up unit names, and every comparison in Convert fetches the string again,
     * so callers must pass exactly the text these resources return under the current
     * configuration.
     */
    private final Context context;

    public ForceStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String getUnitDefault() {
        // The forcen name is both the default unit and the first unit in Convert's chain of pairs.
        return context.getResources().getString(R.string.forcen);
    }

    /**
     * A misspelled or unknown unit name matches no branch and falls through to the final return,
     * so it yields the input rather than an error. A null sUnit always throws NullPointerException
     * at the first test. A null TUnit throws as soon as a test calls equals on it, which at the
     * latest is the first reverse-direction branch.
     */
    @Override
    public double Convert(String sUnit, String TUnit, double value) {
        // Conversions out of forcen, for example 2500 forcen to forcenkn gives 2500 / 1000.0 =
        // 2.5.
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcenkn)))
            return value / 1000.0;
        // Dividing by 9.80665, so an input of 19.6133 gives 2.0.
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcekgf)))
            return value / 9.80665;
        // Divides by 9.80665 and then scales by 1000, so 9.80665 gives 1000.0. The forcentf branch
        // below divides by 9806.65, which is this factor times 1000.
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value / 9.80665 * 1000.0;
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value / 9806.65;
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcep)))
            return value * 0.2248089;
        // Same factor as the forcep branch, reduced by 1000, so 1000 forcen gives 0.2248089
        // forcenkip.
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return (0.2248089 / 1000.0) * value;
        if (sUnit.equals(context.getResources().getString(R.string.forcen)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 100000.0;


        // Reverse direction of the forcen group: each branch undoes its counterpart above with the
        // opposite operation and the same constant, so 2.5 forcenkn returns to 2500 forcen.
        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcenkn)))
            return value * 1000.0;

        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcekgf)))
            return value * 9.80665;
        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value * 9.80665 / 1000.0;
        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value * 9806.65;
        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcep)))
            return value / 0.2248089;
        // Divides by the forcenkip factor 0.0002248089, so 0.2248089 forcenkip gives 1000 forcen.
        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value / (0.2248089 / 1000.0);
        if (TUnit.equals(context.getResources().getString(R.string.forcen)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 100000.0;

        //NKN

        if (sUnit.equals(context.getResources().getString(R.string.forcenkn)) && TUnit.equals(context.getResources().getString(R.string.forcekgf)))
            return value * 102.0;
        // The forcenkn pairs use constants written out directly rather than computed from the
        // forcen factors, for example 2 forcenkn to forcengf gives 2 * 102000.0 = 204000.0.
        if (sUnit.equals(context.getResources().getString(R.string.forcenkn)) && TUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value * 102000.0;
        if (sUnit.equals(context.getResources().getString(R.string.forcenkn)) && TUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value * 0.102;
        if (sUnit.equals(context.getResources().getString(R.string.forcenkn)) && TUnit.equals(context.getResources().getString(R.string.forcep)))
            return value * 224.82;
        if (sUnit.equals(context.getResources().getString(R.string.forcenkn)) && TUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value * 0.22482;
        if (sUnit.equals(context.getResources().getString(R.string.forcenkn)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 100000000.0;


        // Reverse of the forcenkn pairs, dividing by the same constants, so 102 forcekgf gives 1
        // forcenkn.
        if (TUnit.equals(context.getResources().getString(R.string.forcenkn)) && sUnit.equals(context.getResources().getString(R.string.forcekgf)))
            return value / 102.0;
        if (TUnit.equals(context.getResources().getString(R.string.forcenkn)) && sUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value / 102000.0;
        if (TUnit.equals(context.getResources().getString(R.string.forcenkn)) && sUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value / 0.102;
        if (TUnit.equals(context.getResources().getString(R.string.forcenkn)) && sUnit.equals(context.getResources().getString(R.string.forcep)))
            return value / 224.82;
        if (TUnit.equals(context.getResources().getString(R.string.forcenkn)) && sUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value / 0.22482;
        if (TUnit.equals(context.getResources().getString(R.string.forcenkn)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 100000000.0;
        //KGF

        if (sUnit.equals(context.getResources().getString(R.string.forcekgf)) && TUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value * 1000.0;
        // Out of forcekgf, the number grows by 1000 for forcengf and shrinks by 1000 for forcentf,
        // so 3 forcekgf gives 3000.0 and 0.003 respectively.
        if (sUnit.equals(context.getResources().getString(R.string.forcekgf)) && TUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value * 1000.0;
        if (sUnit.equals(context.getResources().getString(R.string.forcekgf)) && TUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value / 1000.0;
        if (sUnit.equals(context.getResources().getString(R.string.forcekgf)) && TUnit.equals(context.getResources().getString(R.string.forcep)))
            return value * 2.2047;
        if (sUnit.equals(context.getResources().getString(R.string.forcekgf)) && TUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value * 0.0022046;
        // The int constant 980665 is promoted to double in the multiplication, so the result is
        // computed in floating point.
        if (sUnit.equals(context.getResources().getString(R.string.forcekgf)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 980665;


        // Reverse forcekgf pairs, where forcentf back to forcekgf multiplies by 1000 to mirror the
        // division above, so 0.003 gives 3.0.
        if (TUnit.equals(context.getResources().getString(R.string.forcekgf)) && sUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value / 1000.0;
        if (TUnit.equals(context.getResources().getString(R.string.forcekgf)) && sUnit.equals(context.getResources().getString(R.string.forcengf)))
            return value / 1000.0;
        if (TUnit.equals(context.getResources().getString(R.string.forcekgf)) && sUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value * 1000.0;
        if (TUnit.equals(context.getResources().getString(R.string.forcekgf)) && sUnit.equals(context.getResources().getString(R.string.forcep)))
            return value / 2.2047;
        if (TUnit.equals(context.getResources().getString(R.string.forcekgf)) && sUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value / 0.0022046;
        if (TUnit.equals(context.getResources().getString(R.string.forcekgf)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 980665;

        // Ngf
        if (sUnit.equals(context.getResources().getString(R.string.forcengf)) && TUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value * 0.000001;
        // Conversions out of forcengf, for example 1000 forcengf to forcep gives 2.2047.
        if (sUnit.equals(context.getResources().getString(R.string.forcengf)) && TUnit.equals(context.getResources().getString(R.string.forcep)))
            return value * 0.0022047;
        if (sUnit.equals(context.getResources().getString(R.string.forcengf)) && TUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value * 0.0000022047;
        if (sUnit.equals(context.getResources().getString(R.string.forcengf)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 980.67;


        // The reverse forcengf pairs divide by the same small constants, so 2.2047 forcep gives
        // back 1000 forcengf.
        if (TUnit.equals(context.getResources().getString(R.string.forcengf)) && sUnit.equals(context.getResources().getString(R.string.forcentf)))
            return value / 0.000001;
        if (TUnit.equals(context.getResources().getString(R.string.forcengf)) && sUnit.equals(context.getResources().getString(R.string.forcep)))
            return value / 0.0022047;
        if (TUnit.equals(context.getResources().getString(R.string.forcengf)) && sUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value / 0.0000022047;
        if (TUnit.equals(context.getResources().getString(R.string.forcengf)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 980.67;

        //Ntf

        if (sUnit.equals(context.getResources().getString(R.string.forcentf)) && TUnit.equals(context.getResources().getString(R.string.forcep)))
            return value * 2204.73246;
        // For 1 forcentf, forcenkip gives 2.20473246, one thousandth of the forcep factor above.
        if (sUnit.equals(context.getResources().getString(R.string.forcentf)) && TUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value * 2.20473246;
        if (sUnit.equals(context.getResources().getString(R.string.forcentf)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 980665000;


        // Reverse forcentf pairs, so 2204.73246 forcep gives 1 forcentf.
        if (TUnit.equals(context.getResources().getString(R.string.forcentf)) && sUnit.equals(context.getResources().getString(R.string.forcep)))
            return value / 2204.73246;
        if (TUnit.equals(context.getResources().getString(R.string.forcentf)) && sUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value / 2.20473246;
        if (TUnit.equals(context.getResources().getString(R.string.forcentf)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 980665000;

        //P
        if (sUnit.equals(context.getResources().getString(R.string.forcep)) && TUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value * 0.001;
        // The reverse branch below divides by the same 444822.
        if (sUnit.equals(context.getResources().getString(R.string.forcep)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 444822;


        // Dividing by 0.001 multiplies by 1000, so 2 forcenkip gives 2000 forcep.
        if (TUnit.equals(context.getResources().getString(R.string.forcep)) && sUnit.equals(context.getResources().getString(R.string.forcenkip)))
            return value / 0.001;
        if (TUnit.equals(context.getResources().getString(R.string.forcep)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 444822;


        //Nkip

        if (sUnit.equals(context.getResources().getString(R.string.forcenkip)) && TUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value * 444820000;

        // This is the last explicit pair. Assuming the eight resource strings differ, every
        // ordered pair of two distinct listed units has a branch before this point.
        if (TUnit.equals(context.getResources().getString(R.string.forcenkip)) && sUnit.equals(context.getResources().getString(R.string.forcendyn)))
            return value / 444820000;


        // Reached for a unit converted to itself or for any name outside the list, so 5 forcep to
        // forcep gives 5.
        return value;
    }
}

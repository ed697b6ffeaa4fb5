/*
 * Tests each unit-conversion Strategy by passing it unit names read from string resources, since
 * Convert works on those names, not on resource ids. eq checks every case in both directions, with
 * a tolerance of 1e-9 plus 1e-4 of the expected value. For example, 373.15 K allows about 0.0373,
 * while 0 allows only 1e-9. Where same-unit cases appear, they must return the input unchanged.
 */
package com.bravoro.transfer.utils.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bravoro.transfer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each case: value of the first unit equals expected of the second, checked both ways. */
@RunWith(RobolectricTestRunner.class)
public class UnitStrategiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void eq(Strategy s, int from, double value, int to, double expected) {
        // Resolved from the test application's resources, so the names match the ones the
        // strategies compare against.
        String f = context.getString(from), t = context.getString(to);
        // The message names the direction, so a failure shows which way the conversion broke.
        assertEquals(f + "→" + t, expected, s.Convert(f, t, value), 1e-9 + Math.abs(expected) * 1e-4);
        assertEquals(t + "→" + f, value, s.Convert(t, f, expected), 1e-9 + Math.abs(value) * 1e-4);
    }

    @Test
    public void temperatureByFormulas() {
        Strategy s = new TemperatureStrategy(context);
        eq(s, R.string.tempf, 212, R.string.tempk, 373.15);
        eq(s, R.string.tempr, 671.67, R.string.tempc, 100);
        // -40 is where Celsius and Fahrenheit meet, so both directions must give -40.
        eq(s, R.string.tempc, -40, R.string.tempf, -40);
        eq(s, R.string.tempk, 0, R.string.tempr, 0);
        // A delta of 0 requires exactly the input back when both units are the same.
        assertEquals(-3.5, s.Convert(context.getString(R.string.tempk), context.getString(R.string.tempk), -3.5), 0);
    }

    @Test
    public void weight() {
        Strategy s = new WeightStrategy(context);
        eq(s, R.string.weightt, 1, R.string.weightjin, 2000);
        eq(s, R.string.weightlb, 1, R.string.weightoz, 16);
        eq(s, R.string.weightkg, 1, R.string.weightmg, 1e6);
        // 453.59237 g is one pound.
        eq(s, R.string.weightg, 453.59237, R.string.weightlb, 1);
        String lb = context.getString(R.string.weightlb);
        assertEquals(7.3, s.Convert(lb, lb, 7.3), 0);
    }

    @Test
    public void length() {
        Strategy s = new LengthStrategy(context);
        eq(s, R.string.lengthmi, 1, R.string.lengthft, 5280);
        eq(s, R.string.lengthft, 1, R.string.lengthin, 12);
        eq(s, R.string.lengthnmi, 1, R.string.lengthm, 1852);
        eq(s, R.string.lengthkm, 1, R.string.lengthdm, 1e4);
        eq(s, R.string.lengthcm, 1, R.string.lengthmm, 10);
    }

    @Test
    public void power() {
        Strategy s = new PowerStrategy(context);
        eq(s, R.string.powerkw, 1, R.string.powerw, 1000);
        eq(s, R.string.powerps, 1, R.string.powerkgfms, 75);
        // 745.7 W sits within the tolerance of about 0.075.
        eq(s, R.string.powerhp, 1, R.string.powerw, 745.7);
    }

    @Test
    public void energy() {
        Strategy s = new EnergyStrategy(context);
        eq(s, R.string.energykwh, 1, R.string.energykj, 3600);
        eq(s, R.string.energykcal, 1, R.string.energycal, 1000);
        // 4.1868 J per calorie.
        eq(s, R.string.energycal, 1, R.string.energyj, 4.1868);
    }

    @Test
    public void velocity() {
        Strategy s = new VelocityStrategy(context);
        eq(s, R.string.velocityms, 10, R.string.velocitykmh, 36);
        eq(s, R.string.velocitykms, 1, R.string.velocitykmh, 3600);
        // 1.609344 km per mile.
        eq(s, R.string.velocitymph, 1, R.string.velocitykmh, 1.609344);
        eq(s, R.string.velocitykn, 1, R.string.velocitykmh, 1.852);
        eq(s, R.string.velocitymach, 1, R.string.velocityms, 340.3);
    }

    @Test
    public void area() {
        Strategy s = new AreaStrategy(context);
        eq(s, R.string.areakm, 1, R.string.areaha, 100);
        // 1 ha equals 15 mu.
        eq(s, R.string.areaha, 1, R.string.areamu, 15);
        eq(s, R.string.areaacre, 1, R.string.areaft, 43560);
        eq(s, R.string.aream, 1, R.string.areadm, 100);
        eq(s, R.string.areadm, 1, R.string.areacm, 100);
    }

    @Test
    public void volume() {
        Strategy s = new VolumeStrategy(context);
        eq(s, R.string.volumem, 1, R.string.volumedl, 1e4);
        eq(s, R.string.volumeft, 1, R.string.volumel, 28.316846592);
        // 3785.411784 mL per gallon.
        eq(s, R.string.volumegal, 1, R.string.volumeml, 3785.411784);
        eq(s, R.string.volumeml, 1, R.string.volumecm, 1);
    }

    @Test
    public void dataSizes() {
        Strategy s = new BitrateStrategy(context);
        eq(s, R.string.bitrateb, 1, R.string.bitratebit, 8);
        // The byte units step by 1024, and 1 byte is 8 bits.
        eq(s, R.string.bitratekb, 1, R.string.bitrateb, 1024);
        eq(s, R.string.bitrategb, 1, R.string.bitratemb, 1024);
        eq(s, R.string.bitratetb, 1, R.string.bitrategb, 1024);
    }

    @Test
    public void timeBetweenUnitsOtherThanSeconds() {
        Strategy s = new TimeStratery(context);
        // Every case converts between units other than seconds: 1.5 h is 90 min, and 1 min is
        // 60000 ms.
        eq(s, R.string.timeunithours, 1.5, R.string.timeunitminutes, 90);
        eq(s, R.string.timeunitweeks, 2, R.string.timeunitdays, 14);
        eq(s, R.string.timeunitminutes, 1, R.string.timeunitmiliseconds, 60000);
        String min = context.getString(R.string.timeunitminutes);
        assertEquals(5, s.Convert(min, min, 5), 1e-12);
    }

    @Test
    public void force() {
        Strategy s = new ForceStrategy(context);
        eq(s, R.string.forcekgf, 1, R.string.forcen, 9.80665);
        eq(s, R.string.forcen, 1000, R.string.forcengf, 101971.6);
        eq(s, R.string.forcentf, 1, R.string.forcen, 9806.65);
        eq(s, R.string.forcep, 1, R.string.forcendyn, 444822);
        // With so small an expected value, the tolerance is about 2.2e-7.
        eq(s, R.string.forcekgf, 1, R.string.forcenkip, 0.0022046);
        eq(s, R.string.forcenkip, 2, R.string.forcen, 8896.44);
    }
}

/*
 * Contract for converters: default unit name and conversion between named units.
 */
package com.bravoro.transfer.utils.utils;

public interface Strategy {
    String getUnitDefault();
    double Convert(String KindFrom, String KindTo, double value);
}

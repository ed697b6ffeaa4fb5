package com.bravoro.transfer.utils;

public class VTBTimeUtils {
    /**
     * The current time in milliseconds, used to name saved files.
     */
    public static long currentDateParserLong() {
        // Milliseconds since the epoch, so two saves in the same millisecond get the same name.
        return System.currentTimeMillis();
    }
}

// Stand-in for zxing-lite's CameraScan (the real one drives the device's camera).
package com.king.zxing;

import android.content.Intent;

public abstract class CameraScan {
    /** The extra of CaptureActivity's result that holds the scanned text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** The scanned text of a CaptureActivity result. */
    public static String parseScanResult(Intent data) {
        return data.getStringExtra(SCAN_RESULT);
    }
}

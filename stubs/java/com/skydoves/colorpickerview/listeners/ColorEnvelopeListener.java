/* Stands in for ColorPickerView (com.skydoves.colorpickerview): its dialog needs AppCompat and its own layouts. */
package com.skydoves.colorpickerview.listeners;

import com.skydoves.colorpickerview.ColorEnvelope;

public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}

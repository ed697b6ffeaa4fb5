/* Stands in for ColorPickerView (com.skydoves.colorpickerview): its dialog needs AppCompat and its own layouts. */
package com.skydoves.colorpickerview;

/** The chosen colour. */
public class ColorEnvelope {
    private final int color;

    ColorEnvelope(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

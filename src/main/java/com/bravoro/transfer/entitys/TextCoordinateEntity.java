package com.bravoro.transfer.entitys;

import java.io.Serializable;

/**
 * A template text: its colour ("#RRGGBB"), size in sp and box in units of the template's width.
 */
public class TextCoordinateEntity implements Serializable {
    /**
     * Changing this value makes instances serialized under the old one fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String text_color;
    private int text_size;
    private int width;
    private int height;
    private int left;
    private int top;

    public String getText_color() {
        return text_color;
    }

    public int getText_size() {
        return text_size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}

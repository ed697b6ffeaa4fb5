package com.bravoro.transfer.entitys;

import java.io.Serializable;

/**
 * A template image: its resource name and its box in units of the template's width.
 */
public class ImageCoordinateEntity implements Serializable {
    /**
     * Fixed serial id: serialized copies keep loading when fields are added, but changing a
     * field's type still breaks them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With no constructor or setters, these fields are filled only by deserialization or
     * reflection. Otherwise they stay null or 0.
     */
    private String resource_name;
    private int width;
    private int height;
    private int left;
    private int top;

    public String getResource_name() {
        return resource_name;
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

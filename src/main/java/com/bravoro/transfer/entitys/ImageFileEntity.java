package com.bravoro.transfer.entitys;

/**
 * An image file with its name and size in bytes.
 */
public class ImageFileEntity {

    /**
     * With no constructor or setters, these stay null or 0 unless set by reflection.
     */
    private String path;
    private String name;
    private long size;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}

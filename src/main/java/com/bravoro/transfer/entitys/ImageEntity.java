package com.bravoro.transfer.entitys;

/**
 * One image of the device, by its file path.
 */
public class ImageEntity {

    private String path;

    /**
     * The path is stored as given; null is accepted.
     */
    public ImageEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

package com.bravoro.transfer.entitys;

/**
 * A titled entry with an icon resource and an assets folder (or a key such as "album").
 */
public class IconTitleEntity {

    private int resId;
    private String name;
    private String assetsPath;

    /**
     * No value is checked here; a null name or assetsPath is kept as is.
     */
    public IconTitleEntity(int resId, String name, String assetsPath) {
        this.resId = resId;
        this.name = name;
        this.assetsPath = assetsPath;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getAssetsPath() {
        return assetsPath;
    }
}

package com.bravoro.transfer.entitys;

/**
 * One tool tile: an image resource id and its name.
 */
public class HelpInfo {

    private int imgPath;
    private String imgName;

    /**
     * Both values are stored unchecked. A null name is kept as is.
     */
    public HelpInfo(int imgPath, String imgName) {
        this.imgPath = imgPath;
        this.imgName = imgName;
    }

    public int getImgPath() {
        return imgPath;
    }

    public String getImgName() {
        return imgName;
    }
}

/* Stands in for the sticker library com.xiaopo.flying.sticker, in the changed form this app calls (not on Maven Central). */
package com.xiaopo.flying.sticker;

/** Where a template places a sticker: left, top, width and height in units of totalWidth. */
public class PositionEntity {
    int left;
    int top;
    int width;
    int height;
    int totalWidth;
    int textTag;

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public void setTextTag(int textTag) {
        this.textTag = textTag;
    }
}

/*
 * Mutable holder for one sticker entry: the Sticker object, a saved alpha value, a visibility
 * flag, a bitmap, a text and its colour. No constructor is declared, so the fields start as null,
 * 0 or false until the setters fill them.
 */
package com.bravoro.transfer.entitys;

import android.graphics.Bitmap;

import com.xiaopo.flying.sticker.Sticker;

public class StickerListEntity {

    private Sticker sticker;
    /**
     * Only stored and returned here; no range is enforced on it.
     */
    private int alphaSave;
    private boolean showSticker;
    private Bitmap drawable;
    private String text;
    private int textColor;

    public Sticker getSticker() {
        return sticker;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    public int getAlphaSave() {
        return alphaSave;
    }

    public void setAlphaSave(int alphaSave) {
        this.alphaSave = alphaSave;
    }

    public boolean isShowSticker() {
        return showSticker;
    }

    public void setShowSticker(boolean showSticker) {
        this.showSticker = showSticker;
    }

    public Bitmap getDrawable() {
        return drawable;
    }

    public void setDrawable(Bitmap drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}

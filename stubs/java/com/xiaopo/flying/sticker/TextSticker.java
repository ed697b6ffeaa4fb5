/* Stands in for the sticker library com.xiaopo.flying.sticker, in the changed form this app calls (not on Maven Central). */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** Text drawn at its maximum size; {@link #resizeText()} fits the sticker to the text. */
public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int color = Color.BLACK;
    private int alpha = 255;
    /** 0: none, 1: white outline, 2: black outline. */
    private int stroke;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        setMaxTextSize(32);
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        this.color = color;
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** In sp. */
    public TextSticker setMaxTextSize(float size) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
        return this;
    }

    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public void setStroke2(int stroke) {
        this.stroke = stroke;
    }

    /**
     * Unlike the library, where resizeText shrinks the text size down from the maximum until the
     * text fits the sticker's fixed bounds, this stub keeps maxTextSize and sizes the layout to
     * the widest line, so the sticker grows with its text.
     */
    public TextSticker resizeText() {
        paint.setTextSize(maxTextSize);
        int width = 1;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
        return this;
    }

    private int pad() {
        return (int) (maxTextSize / 8);
    }

    @Override
    int getWidth() {
        if (layout == null) {
            resizeText();
        }
        return layout.getWidth() + 2 * pad();
    }

    @Override
    int getHeight() {
        if (layout == null) {
            resizeText();
        }
        return layout.getHeight() + 2 * pad();
    }

    @Override
    void drawContent(Canvas canvas) {
        getWidth();
        canvas.translate(pad(), pad());
        if (stroke != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(pad());
            paint.setColor(stroke == 1 ? Color.WHITE : Color.BLACK);
            paint.setAlpha(alpha);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        layout.draw(canvas);
    }
}

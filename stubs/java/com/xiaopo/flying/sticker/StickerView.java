/* Stands in for the sticker library com.xiaopo.flying.sticker, in the changed form this app calls (not on Maven Central). */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its children (the background) and then its stickers. A tap selects a sticker, a drag moves
 * it, the icons at the selected sticker's corners delete, zoom or flip it.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean showIcons = true;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener listener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    private Sticker handling;
    private BitmapStickerIcon currentIcon;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;
    private boolean moved;
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Adds the sticker in the middle, at half the view's size, and selects it. */
    public void addSticker(Sticker sticker) {
        // When the view has no size yet, this stub adds the sticker at once with scale 1, centred
        // on a zero size, unlike the library, which posts the add to run after the view is laid
        // out.
        float scale = 1;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2;
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        add(sticker);
    }

    /** Adds the sticker into the box the template gives, scaled from its total width to this view's width. */
    public void addStickerNewTJQ(Sticker sticker, PositionEntity position) {
        float unit = position.totalWidth > 0 ? (float) getWidth() / position.totalWidth : 1;
        float boxW = position.width * unit, boxH = position.height * unit;
        float scale = Math.min(boxW / sticker.getWidth(), boxH / sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(position.left * unit + (boxW - sticker.getWidth() * scale) / 2,
                position.top * unit + (boxH - sticker.getHeight() * scale) / 2);
        add(sticker);
    }

    private void add(Sticker sticker) {
        stickers.add(sticker);
        handling = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts the sticker in the place of the selected one, keeping its position; redraws. */
    public boolean replace(Sticker sticker) {
        if (handling == null) {
            invalidate();
            return false;
        }
        if (handling != sticker) {
            sticker.matrix.set(handling.matrix);
            stickers.set(stickers.indexOf(handling), sticker);
            handling = sticker;
        }
        invalidate();
        return true;
    }

    /**
     * Returns nothing, unlike the library's public removeCurrentSticker, which returns whether a
     * sticker was removed.
     */
    void removeCurrentSticker() {
        if (handling != null) {
            Sticker removed = handling;
            stickers.remove(removed);
            handling = null;
            if (listener != null) {
                listener.onStickerDeleted(removed);
            }
            invalidate();
        }
    }

    void flipCurrentSticker() {
        if (handling != null) {
            handling.matrix.preScale(-1, 1, handling.getWidth() / 2f, handling.getHeight() / 2f);
            if (listener != null) {
                listener.onStickerFlipped(handling);
            }
            invalidate();
        }
    }

    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handling == null) {
            return;
        }
        handling.matrix.set(downMatrix);
        float[] c = handling.center();
        double d0 = Math.hypot(downX - c[0], downY - c[1]);
        double d1 = Math.hypot(event.getX() - c[0], event.getY() - c[1]);
        if (d0 > 0) {
            float scale = (float) (d1 / d0);
            float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - c[1], event.getX() - c[0])
                    - Math.atan2(downY - c[1], downX - c[0]));
            handling.matrix.postScale(scale, scale, c[0], c[1]);
            handling.matrix.postRotate(degrees, c[0], c[1]);
        }
        invalidate();
    }

    void zoomFinished() {
        if (handling != null && listener != null) {
            listener.onStickerZoomFinished(handling);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showIcons && !locked && handling != null) {
            float[] p = handling.corners();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                float x = p[icon.position * 2], y = p[icon.position * 2 + 1];
                icon.drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
                icon.drawable.draw(canvas);
            }
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (!showIcons || handling == null) {
            return null;
        }
        float[] p = handling.corners();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - p[icon.position * 2], y - p[icon.position * 2 + 1]) <= iconRadius * 1.5) {
                return icon;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        // Only single-pointer actions are handled here. Second-pointer down, move and up events
        // reach default and are consumed without effect, so unlike the library there is no
        // two-finger zoom and rotate.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = iconAt(x, y);
                if (currentIcon == null) {
                    handling = null;
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            handling = stickers.get(i);
                            break;
                        }
                    }
                }
                if (handling != null) {
                    downMatrix.set(handling.matrix);
                    if (currentIcon != null && currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionDown(this, event);
                    } else if (listener != null) {
                        listener.onStickerTouchedDown(handling);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (handling != null && moved) {
                    handling.matrix.set(downMatrix);
                    handling.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] c = handling.center();
                        handling.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionUp(this, event);
                    }
                    currentIcon = null;
                } else if (handling != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(handling);
                    } else if (handling == lastClicked && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        lastClicked = null;
                        listener.onStickerDoubleTapped(handling);
                    } else {
                        lastClicked = handling;
                        lastClickTime = event.getEventTime();
                        listener.onStickerClicked(handling);
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}

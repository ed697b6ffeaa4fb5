/* Stands in for ColorPickerView (com.skydoves.colorpickerview): its dialog needs AppCompat and its own layouts. */
package com.skydoves.colorpickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * A dialog to choose a colour: a swatch over SeekBars for hue (0-360), saturation and brightness
 * (0-100, brightness only when attached) and alpha (0-255, only when attached). The positive
 * button reports the colour; with a preference name the colour is kept for the next dialog.
 */
public class ColorPickerDialog {

    /**
     * This Builder wraps its own android.app.AlertDialog.Builder rather than extending
     * AlertDialog.Builder as the library's does, so only the setters shown here are available.
     */
    public static class Builder {
        private final AlertDialog.Builder builder;
        private final Context context;
        private String preferenceName;
        private boolean alphaBar;
        private boolean brightnessBar;
        private int bottomSpace;
        private String positiveText;
        private ColorEnvelopeListener positiveListener;

        public Builder(Context context, int themeResId) {
            this.context = context;
            builder = new AlertDialog.Builder(context, themeResId);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setPreferenceName(String preferenceName) {
            this.preferenceName = preferenceName;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, ColorEnvelopeListener listener) {
            positiveText = text.toString();
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder attachAlphaSlideBar(boolean attach) {
            alphaBar = attach;
            return this;
        }

        public Builder attachBrightnessSlideBar(boolean attach) {
            brightnessBar = attach;
            return this;
        }

        /** In dp. */
        public Builder setBottomSpace(int space) {
            bottomSpace = space;
            return this;
        }

        public AlertDialog show() {
            // The library keeps the colour through its ColorPickerPreferenceManager; this stub
            // just stores the ARGB int under "color" in a private SharedPreferences file named
            // after the preference name.
            SharedPreferences prefs = preferenceName == null ? null : context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            int start = prefs == null ? Color.RED : prefs.getInt("color", Color.RED);
            float[] hsv = new float[3];
            Color.colorToHSV(start, hsv);
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * density);
            content.setPadding(pad, pad, pad, pad + (int) (bottomSpace * density));
            View swatch = new View(context);
            content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
            SeekBar hue = bar(content, 360, (int) hsv[0]);
            SeekBar saturation = bar(content, 100, Math.round(hsv[1] * 100));
            SeekBar brightness = brightnessBar ? bar(content, 100, Math.round(hsv[2] * 100)) : null;
            SeekBar alpha = alphaBar ? bar(content, 255, Color.alpha(start)) : null;
            int[] color = new int[1];
            Runnable update = () -> {
                float value = brightness == null ? 1 : brightness.getProgress() / 100f;
                color[0] = Color.HSVToColor(alpha == null ? 255 : alpha.getProgress(),
                        new float[]{hue.getProgress(), saturation.getProgress() / 100f, value});
                swatch.setBackgroundColor(color[0]);
            };
            update.run();
            SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    update.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            };
            for (SeekBar bar : new SeekBar[]{hue, saturation, brightness, alpha}) {
                if (bar != null) {
                    bar.setOnSeekBarChangeListener(onChange);
                }
            }
            builder.setView(content);
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (prefs != null) {
                    prefs.edit().putInt("color", color[0]).apply();
                }
                if (positiveListener != null) {
                    positiveListener.onColorSelected(new ColorEnvelope(color[0]), true);
                }
            });
            return builder.show();
        }

        private SeekBar bar(LinearLayout parent, int max, int progress) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(max);
            bar.setProgress(progress);
            parent.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            return bar;
        }
    }
}

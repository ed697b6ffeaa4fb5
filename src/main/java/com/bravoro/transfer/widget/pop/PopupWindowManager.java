/*
 * Builds each popup in code. A public method takes a padded horizontal row from row(), fills it
 * with controls and opens it with show() as a full-width, focusable PopupWindow at the bottom of
 * the anchor's window. A 确定 button from confirm() or the tappable items are added after it is
 * already showing. Every click handler closes over the popup so it can dismiss it before reporting
 * the value through the PopupWindowBase listener.
 */
package com.bravoro.transfer.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.viterbi.common.widget.pop.PopupWindowBase;

/**
 * The editor's popups at the bottom of the screen: text input, alpha and stroke. Each reports the
 * choice to its listener and closes.
 */
public class PopupWindowManager {

    private final Context context;

    public PopupWindowManager(Context context) {
        this.context = context;
    }

    /**
     * Reports the typed text (not empty) on 确定.
     */
    public void showTextInput(View view, String text, PopupWindowBase.OnClickListener listener) {
        LinearLayout layout = row();
        EditText editText = new EditText(context);
        editText.setHint("请输入文字");
        editText.setText(text);
        // Zero width with weight 1 lets the field take all the room the 确定 button leaves in the
        // row.
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        PopupWindow popup = show(view, layout);
        confirm(layout, v -> {
            String input = editText.getText().toString();
            // An empty entry keeps the popup open and reports nothing.
            if (!input.isEmpty()) {
                popup.dismiss();
                listener.onClick(input);
            }
        });
    }

    /**
     * Reports the alpha 0-255 on 确定.
     */
    public void setBitmapAlpha(View view, PopupWindowBase.OnClickListener listener) {
        LinearLayout layout = row();
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(255);
        // Starts fully opaque, so pressing 确定 untouched reports 255.
        seekBar.setProgress(255);
        layout.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        PopupWindow popup = show(view, layout);
        confirm(layout, v -> {
            popup.dismiss();
            listener.onClick(seekBar.getProgress());
        });
    }

    /**
     * Reports the tapped stroke: 0 none, 1 white, 2 black.
     */
    public void showTextArray(View view, PopupWindowBase.OnClickListener listener) {
        LinearLayout layout = row();
        PopupWindow popup = show(view, layout);
        String[] names = {"无描边", "白色描边", "黑色描边"};
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            // An effectively final copy, so each item's lambda reports its own index; the order of
            // names therefore fixes the codes.
            int stroke = i;
            item.setOnClickListener(v -> {
                popup.dismiss();
                listener.onClick(stroke);
            });
            layout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout row() {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        return layout;
    }

    private void confirm(LinearLayout layout, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText("确定");
        button.setOnClickListener(onClick);
        layout.addView(button);
    }

    private PopupWindow show(View anchor, View content) {
        // The last argument makes the popup focusable so the EditText can take typing; with a
        // background set, a touch outside dismisses it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // ADJUST_RESIZE lets the keyboard push the bottom-anchored row up instead of covering it.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Gravity.BOTTOM with zero offsets places it along the bottom of the anchor's window; the
        // anchor only identifies that window.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popup;
    }
}

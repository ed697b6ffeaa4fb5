// Stand-in for Material Components' TabLayout (it needs the MaterialComponents theme, which aapt
// cannot build here): a row of clickable TextView tabs; the selected one is bold and coloured.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

/**
 * Unlike Material's TabLayout, which extends HorizontalScrollView and can scroll, this is a plain
 * LinearLayout that splits its width equally among the tabs. Its newTab, addTab and selectTab are
 * package-private, and selectTab takes a position rather than a Tab.
 */
public class TabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2F7CF6;
    private static final int NORMAL_COLOR = Color.GRAY;

    /** Told the position of a tab the user taps (set by TabLayoutMediator). */
    IntConsumer onTabTapped;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    void addTab(Tab tab) {
        int position = getChildCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(0, pad, 0, pad);
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setTextColor(NORMAL_COLOR);
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> {
            selectTab(position);
            if (onTabTapped != null) {
                onTabTapped.accept(position);
            }
        });
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The colours are fixed here, whereas the library takes its tab text colours from the
            // theme and attributes.
            view.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            view.setSelected(i == position);
        }
    }

    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}

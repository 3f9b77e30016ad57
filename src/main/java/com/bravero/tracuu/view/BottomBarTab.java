/*
 * Builds a vertical, centred tab with an image above a text label. A single colour, chosen by the
 * selected state, tints both of them, so BottomBar only has to toggle selection.
 */
package com.bravero.tracuu.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the BottomBar: an icon over a title, both coloured by whether the tab is selected.
 */
public class BottomBarTab extends LinearLayout {
    public static final int SELECTED_COLOR = 0xFF1565C0;
    public static final int UNSELECTED_COLOR = 0xFF757575;

    public final ImageView icon;
    public final TextView title;

    public BottomBarTab(Context context, int iconRes, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon);
        this.title = new TextView(context);
        this.title.setText(title);
        addView(this.title);
        // This comes last because the override below tints icon and title, which must already
        // exist when it runs.
        setSelected(false);
    }

    /**
     * Keeps View's own selected flag and applies one colour to both the icon filter and the text
     * colour.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? SELECTED_COLOR : UNSELECTED_COLOR;
        icon.setColorFilter(color);
        title.setTextColor(color);
    }
}

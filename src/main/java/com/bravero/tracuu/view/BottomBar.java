/*
 * Builds a horizontal row of equal-width tabs and tracks which one is selected by index. addItem
 * appends a tab and wires its click to select, which moves the selection and then tells the
 * listener. The selected index is saved with the view state and put back on restore, so every tab
 * must be added before restore runs.
 */
package com.bravero.tracuu.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs. The first tab added starts selected; a tap on another tab selects it and reports
 * it with the one before, a tap on the selected tab reports a reselect.
 */
public class BottomBar extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new tab's index is the list size before it is added, so it is selected only when it is
     * the first one (currentPosition starts at 0). The click lambda captures this fixed index, and
     * the weight of 1 with width 0 gives all tabs equal shares of the row.
     */
    public BottomBar addItem(BottomBarTab tab) {
        int position = tabs.size();
        tabs.add(tab);
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(v -> select(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public BottomBarTab getItem(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("position", currentPosition);
        return state;
    }

    /** A recreated bar selects the tab that was selected, as the restored fragments show it. */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. It throws IndexOutOfBoundsException if
        // no tab has been added yet, because the old tab is cleared before the saved index is
        // applied.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        tabs.get(currentPosition).setSelected(false);
        currentPosition = bundle.getInt("position");
        tabs.get(currentPosition).setSelected(true);
    }

    /**
     * The selection state changes before the listener is told, so the listener already sees the
     * new tab selected. For example, with tab 0 selected, a tap on tab 2 clears tab 0 and marks
     * tab 2. It then calls onTabSelected(2, 0) and after that onTabUnselected(0). A tap on the tab
     * that is already selected only reports a reselect.
     */
    private void select(int position) {
        int prePosition = currentPosition;
        if (position == prePosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }
}

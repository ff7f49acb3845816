// Stand-in for the BottomBar library (not served here): a horizontal bar whose BottomBarTab
// children are the tabs; a tapped tab becomes selected and its id goes to the listener.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private BottomBarTab selected;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<BottomBarTab> tabs = tabs();
        for (final BottomBarTab tab : tabs) {
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
        }
        if (!tabs.isEmpty()) {
            selected = tabs.get(0);
            selected.setSelected(true);
        }
    }

    private List<BottomBarTab> tabs() {
        List<BottomBarTab> tabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarTab) {
                tabs.add((BottomBarTab) child);
            }
        }
        return tabs;
    }

    public int getTabCount() {
        return tabs().size();
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs().get(position);
    }

    private void select(BottomBarTab tab) {
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = tab;
        tab.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab.getId());
        }
    }

    /** Reports the currently selected tab at once, so the caller can show its content. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected != null) {
            listener.onTabSelected(selected.getId());
        }
    }
}

package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BottomBar (com.roughike.bottombar), which no registry serves here for the support
 * library: a row of tabs. The tabs are the BottomBarTab children the layout puts in it, their
 * order giving the positions:
 * <pre>
 * &lt;com.roughike.bottombar.BottomBar android:id="@+id/bottomBar" ...&gt;
 *     &lt;com.roughike.bottombar.BottomBarTab android:id="@+id/bb_menu_movie" android:text="..." /&gt;
 *     ...
 * &lt;/com.roughike.bottombar.BottomBar&gt;
 * </pre>
 * The first tab starts selected. A touch on a tab, or selectTabAtPosition, selects it and tells
 * the select listener its id, or the reselect listener when it was selected already.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int selected;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarTab) {
                final int position = tabs.size();
                child.setOnClickListener(v -> selectTabAtPosition(position));
                child.setSelected(position == selected);
                tabs.add((BottomBarTab) child);
            }
        }
    }

    public void setTabTitleTypeface(Typeface typeface) {
        for (BottomBarTab tab : tabs) {
            tab.setTypeface(typeface);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        onTabSelectListener = listener;
        if (shouldFireInitially && !tabs.isEmpty())
            listener.onTabSelected(tabs.get(selected).getId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void selectTabAtPosition(int position) {
        BottomBarTab tab = tabs.get(position);
        if (position == selected) {
            if (onTabReselectListener != null)
                onTabReselectListener.onTabReSelected(tab.getId());
            return;
        }
        tabs.get(selected).setSelected(false);
        tab.setSelected(true);
        selected = position;
        if (onTabSelectListener != null)
            onTabSelectListener.onTabSelected(tab.getId());
    }

    public BottomBarTab getTabWithId(int tabId) {
        for (BottomBarTab tab : tabs) {
            if (tab.getId() == tabId)
                return tab;
        }
        return null;
    }
}

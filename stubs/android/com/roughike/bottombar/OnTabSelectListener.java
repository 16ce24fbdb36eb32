package com.roughike.bottombar;

/**
 * Stand-in for BottomBar's OnTabSelectListener (com.roughike.bottombar), which no registry serves
 * here: told the id of a tab that becomes selected.
 */
public interface OnTabSelectListener {

    void onTabSelected(int tabId);
}

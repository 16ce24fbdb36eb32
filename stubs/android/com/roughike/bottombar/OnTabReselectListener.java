package com.roughike.bottombar;

/**
 * Stand-in for BottomBar's OnTabReselectListener (com.roughike.bottombar), which no registry
 * serves here: told the id of the selected tab when it is selected again.
 */
public interface OnTabReselectListener {

    void onTabReSelected(int tabId);
}

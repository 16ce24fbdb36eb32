package com.prileria.lms.base;

/**
 * One entry of the drawer menu: its title, icon and the key that the click handler switches on.
 */
public class MenuItem {
    private String title;
    private int icon;
    private String key;

    public MenuItem(String title, int icon, String key) {
        this.title = title;
        this.icon = icon;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }
}

package com.prileria.lms.view.main.adapter;

/**
 * A dashboard tile: its span in the grid, its position, its label and its icon.
 */
public class DemoItem {
    private int columnSpan;
    private int rowSpan;
    private int position;
    private String text;
    private Integer icon;

    public DemoItem(int columnSpan, int rowSpan, int position, String text, Integer icon) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.position = position;
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}

package com.prileria.webservice.enums;

/**
 * toString returns the stored text, so CHART gives "ShowChartNews", not "CHART".
 */
public enum NewsType {
    CHART("ShowChartNews"),
    CLASS("GetAllClassNews");

    String name;

    NewsType(String s) {
        name = s;
    }

    public String toString() {
        return this.name;
    }
}

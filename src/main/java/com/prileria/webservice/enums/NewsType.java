/*
 * Two news kinds, each returning its stored text from toString in place of its constant name.
 */
package com.prileria.webservice.enums;

public enum NewsType {
    CHART("ShowChartNews"),
    CLASS("GetAllClassNews");

    String name;

    NewsType(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}

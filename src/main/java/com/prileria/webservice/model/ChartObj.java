/*
 * Gson model that pairs a chart id with its name, both Strings taken from Chart_ID and Chart_Name;
 * unlike Course or Certificate it is not Serializable.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartObj {

    @SerializedName("Chart_ID")
    @Expose
    private String chartID;

    @SerializedName("Chart_Name")
    @Expose
    private String chartName;


    public String getChartID() {
        return chartID;
    }

    public void setChartID(String chartID) {
        this.chartID = chartID;
    }

    public String getChartName() {
        return chartName;
    }


    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

}

/*
 * Pairs two string values, read from the JSON keys ostan_id and ostan_nam, each with a plain
 * getter and setter.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsObj {

    @SerializedName("ostan_id")
    @Expose
    private String ostan_id;

    public String getOstan_id() {
        return ostan_id;
    }

    public void setOstan_id(String ostan_id) {
        this.ostan_id = ostan_id;
    }

    public String getOstan_nam() {
        return ostan_nam;
    }

    public void setOstan_nam(String ostan_nam) {
        this.ostan_nam = ostan_nam;
    }

    /**
     * The annotations still bind to the field below, even with the blank line and the field's
     * position after the accessors.
     */
    @SerializedName("ostan_nam")

    @Expose
    private String ostan_nam;


}

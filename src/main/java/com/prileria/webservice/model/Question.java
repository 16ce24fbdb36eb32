/*
 * Serializable Gson model for one item with an id, text and value, using the same three JSON keys
 * as ExtraDataPoll but without its selected flag.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Question implements Serializable {
    @SerializedName("IteamID")
    @Expose
    private Integer iteamID;
    @SerializedName("IteamText")
    @Expose
    private String iteamText;
    /**
     * An Integer value, so an absent "IteamValue" key leaves null rather than 0.
     */
    @SerializedName("IteamValue")
    @Expose
    private Integer iteamValue;

    public Integer getIteamID() {
        return iteamID;
    }

    public void setIteamID(Integer iteamID) {
        this.iteamID = iteamID;
    }

    public String getIteamText() {
        return iteamText;
    }

    public void setIteamText(String iteamText) {
        this.iteamText = iteamText;
    }

    public Integer getIteamValue() {
        return iteamValue;
    }

    public void setIteamValue(Integer iteamValue) {
        this.iteamValue = iteamValue;
    }
}

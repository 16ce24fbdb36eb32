package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson model for one poll item, holding an id, text and value from JSON plus a local
 * selected flag.
 */
public class ExtraDataPoll implements Serializable {
    @SerializedName("IteamID")
    @Expose
    private Integer iteamID;
    @SerializedName("IteamText")
    @Expose
    private String iteamText;
    @SerializedName("IteamValue")
    @Expose
    private Integer iteamValue;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds one curriculum item as Gson reads it, mapping keys no Java name can spell, with an @
 * prefix or hyphens, through SerializedName, plus a status the app sets itself; every member is a
 * plain getter or setter with no logic.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prileria.webservice.enums.StatustVClass;

import java.io.Serializable;

/**
 * One item of a virtual class's curriculum (meeting, archive or pdf). The status is set on the
 * client only and is not part of the JSON.
 */
public class Sco implements Serializable {

    @SerializedName("@sco-id")
    @Expose
    private String scoId;
    @SerializedName("@type")
    @Expose
    private String type;
    @SerializedName("@icon")
    @Expose
    private String icon;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url-path")
    @Expose
    private String urlPath;
    /**
     * Begin and end dates stay as the server's text; nothing here parses or compares them.
     */
    @SerializedName("date-begin")
    @Expose
    private String dateBegin;
    @SerializedName("date-end")
    @Expose
    private String dateEnd;
    /**
     * Transient keeps the status out of Java serialization as well as out of Gson, so a Sco read
     * back from an intent extra has a null status until it is set again.
     */
    private transient StatustVClass statustVClass;

    public String getScoId() {
        return scoId;
    }

    public void setScoId(String scoId) {
        this.scoId = scoId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * Null until setStatustVClass has been called on this instance.
     */
    public StatustVClass getStatustVClass() {
        return statustVClass;
    }

    public void setStatustVClass(StatustVClass statustVClass) {
        this.statustVClass = statustVClass;
    }
}

/*
 * Gson body for the push-token registration. It has nine String fields, each with a getter and a
 * setter and serialized under its own Java name, so user_id stays user_id in the JSON. An unset
 * field stays null, and Gson leaves null fields out unless it is configured with serializeNulls.
 */
package com.prileria.webservice.webservice.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration of the device's push token; the keys are the field names.
 */
public class GcmObj {

    @SerializedName("application")
    @Expose
    private String application;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("sui")
    @Expose
    private String sui;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * Kept as text, so a caller passes the value already formatted.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSui() {
        return sui;
    }

    public void setSui(String sui) {
        this.sui = sui;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}

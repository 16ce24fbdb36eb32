/*
 * Plain Gson model describing the client device and app in seven string fields, each bound to a
 * lowercase JSON key through @SerializedName. It has no logic: callers fill it with setters and
 * Gson writes it as JSON, or Gson fills it and callers read it back with getters.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * Key "os" maps to the field oS, which is exposed as getOS and setOS.
     */
    @SerializedName("os")
    @Expose
    private String oS;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("sim")
    @Expose
    private String sim;
    @SerializedName("sui")
    @Expose
    private String sui;
    @SerializedName("resolution")
    @Expose
    private String resolution;
    /**
     * The Java field is sppVersion but it reads and writes the JSON key "app_version", so renaming
     * the field leaves the wire format unchanged.
     */
    @SerializedName("app_version")
    @Expose
    private String sppVersion;
    @SerializedName("app_name")
    @Expose
    private String appName;

    public String getOS() {
        return oS;
    }

    public void setOS(String oS) {
        this.oS = oS;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getSui() {
        return sui;
    }

    public void setSui(String sui) {
        this.sui = sui;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSppVersion() {
        return sppVersion;
    }

    public void setSppVersion(String sppVersion) {
        this.sppVersion = sppVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}

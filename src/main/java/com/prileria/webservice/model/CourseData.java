/*
 * Gson model with ten String fields, one Boolean and one nested Lo object, each bound to a JSON
 * key by @SerializedName. Accessors only copy values, so counts, usage, duration and percentage
 * stay as the server's text. Because the class is Serializable, writing an instance with Java
 * serialization also writes lo, and that throws NotSerializableException if a non-null Lo is not
 * serializable.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseData implements Serializable {


    @SerializedName("UserLoId")
    @Expose
    private String userLoId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("LoId")
    @Expose
    private String loId;

    @SerializedName("BuyType")
    @Expose
    private String buyType;

    /**
     * The visit count is a String, so arithmetic needs Integer.parseInt first, and parseInt throws
     * on null when the key was missing.
     */
    @SerializedName("VisiteCount")
    @Expose
    private String visiteCount;

    @SerializedName("Usage")
    @Expose
    private String usage;

    /**
     * Binds the key exactly as spelled, "staus"; the annotation value must match the payload,
     * whatever the field is called.
     */
    @SerializedName("staus")
    @Expose
    private String staus;

    /**
     * Boxed Boolean, so a missing key gives null: if (getAccess()) then throws
     * NullPointerException, while Boolean.TRUE.equals(getAccess()) returns false.
     */
    @SerializedName("access")
    @Expose
    private Boolean access;

    @SerializedName("creationDate")
    @Expose
    private String creationDate;

    /**
     * The "Lo" key holds a nested JSON object, which Gson builds into a Lo instance through that
     * type's own mapping; a missing key leaves null.
     */
    @SerializedName("Lo")
    @Expose
    private Lo lo;

    @SerializedName("LoDuration")
    @Expose
    private String LoDuration;

    /**
     * The percentage is text, e.g. "75"; it must be parsed before use as a number, and a missing
     * key leaves null.
     */
    @SerializedName("ReadTimePercent")
    @Expose
    private String ReadTimePercent;


    public String getUserLoId() {
        return userLoId;
    }

    public void setUserLoId(String userLoId) {
        this.userLoId = userLoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoId() {
        return loId;
    }

    public void setLoId(String loId) {
        this.loId = loId;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getVisiteCount() {
        return visiteCount;
    }

    public void setVisiteCount(String visiteCount) {
        this.visiteCount = visiteCount;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public Boolean getAccess() {
        return access;
    }

    public void setAccess(Boolean access) {
        this.access = access;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Lo getLo() {
        return lo;
    }

    public void setLo(Lo lo) {
        this.lo = lo;
    }

    public String getLoDuration() {
        return LoDuration;
    }

    public void setLoDuration(String loDuration) {
        LoDuration = loDuration;
    }

    public String getReadTimePercent() {
        return ReadTimePercent;
    }

    public void setReadTimePercent(String readTimePercent) {
        ReadTimePercent = readTimePercent;
    }
}

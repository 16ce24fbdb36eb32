/*
 * Gson model for a mobile app version record: id, numeric version, forced flag, file path, active
 * flag, creating user id, creation date and a change note. Values pass through the accessors
 * unchanged.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileVersion {
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getMobileVer() {
        return mobileVer;
    }

    public void setMobileVer(Double mobileVer) {
        this.mobileVer = mobileVer;
    }

    public Integer getIsForced() {
        return isForced;
    }

    public void setIsForced(Integer isForced) {
        this.isForced = isForced;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getByUserId() {
        return byUserId;
    }

    public void setByUserId(Integer byUserId) {
        this.byUserId = byUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The version is a Double, so comparisons are numeric: 1.10 parses to the same value as 1.1. A
     * missing key leaves null.
     */
    @SerializedName("mobileVer")
    @Expose
    private Double mobileVer;
    /**
     * IsForced and isActive are Integer codes rather than Booleans, so callers compare numbers and
     * must handle null when a key is absent.
     */
    @SerializedName("IsForced")
    @Expose
    private Integer isForced;
    /**
     * The path is kept as the raw string; nothing here resolves or validates it.
     */
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    @SerializedName("byUserId")
    @Expose
    private Integer byUserId;
    @SerializedName("createDate")
    @Expose
    private String createDate;

    public String getVersionChange() {
        return VersionChange;
    }

    public void setVersionChange(String versionChange) {
        VersionChange = versionChange;
    }

    @SerializedName("VersionChange")
    @Expose
    private String VersionChange;
}

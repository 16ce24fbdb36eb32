package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One virtual class entry. All fields are boxed or String, so absent keys read as null. The times
 * and dates are not parsed here.
 */
public class VClasses implements Serializable {

    /**
     * The accessors keep the lower-case v (getvClassId, setvClassId), which bean introspection
     * maps back to the property vClassId. The same applies to getmScoId and mScoId.
     */
    @SerializedName("vClassId")
    @Expose
    private Integer vClassId;
    @SerializedName("LoId")
    @Expose
    private Integer loId;
    /**
     * Object here, unlike the String chartId in UserInfo, so Gson gives whatever the JSON holds.
     * Check the runtime type before using it.
     */
    @SerializedName("ChartId")
    @Expose
    private Object chartId;
    @SerializedName("vClassName")
    @Expose
    private String vClassName;
    /**
     * startTime, endTime and createDate are kept as raw strings. Any ordering or comparison of
     * them needs parsing first.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("CreateDate")
    @Expose
    private String createDate;
    /**
     * The accessors are getActive and setActive, without the "is" prefix, while the JSON key stays
     * IsActive. Boxed, so an absent key gives null.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("byUserId")
    @Expose
    private Integer byUserId;

    @SerializedName("mScoId")
    @Expose
    private String mScoId;

    /**
     * 
     * @return
     *     The vClassId
     */
    public Integer getvClassId() {
        return vClassId;
    }

    /**
     * 
     * @param vClassId
     *     The vClassId
     */
    public void setvClassId(Integer vClassId) {
        this.vClassId = vClassId;
    }

    /**
     * 
     * @return
     *     The loId
     */
    public Integer getLoId() {
        return loId;
    }

    /**
     * 
     * @param loId
     *     The LoId
     */
    public void setLoId(Integer loId) {
        this.loId = loId;
    }

    /**
     * 
     * @return
     *     The chartId
     */
    public Object getChartId() {
        return chartId;
    }

    /**
     * 
     * @param chartId
     *     The ChartId
     */
    public void setChartId(Object chartId) {
        this.chartId = chartId;
    }

    /**
     * 
     * @return
     *     The vClassName
     */
    public String getvClassName() {
        return vClassName;
    }

    /**
     * 
     * @param vClassName
     *     The vClassName
     */
    public void setvClassName(String vClassName) {
        this.vClassName = vClassName;
    }

    /**
     * 
     * @return
     *     The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 
     * @param startTime
     *     The startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 
     * @return
     *     The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @param endTime
     *     The endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 
     * @return
     *     The createDate
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * 
     * @param createDate
     *     The CreateDate
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * 
     * @return
     *     The isActive
     */
    public Boolean getActive() {
        return isActive;
    }

    /**
     * 
     * @param isActive
     *     The IsActive
     */
    public void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * 
     * @return
     *     The byUserId
     */
    public Integer getByUserId() {
        return byUserId;
    }

    /**
     * 
     * @param byUserId
     *     The byUserId
     */
    public void setByUserId(Integer byUserId) {
        this.byUserId = byUserId;
    }

    /**
     *
     * @return
     *     The mScoId
     */
    public String getmScoId() {
        return mScoId;
    }

    /**
     *
     * @param mScoId
     *     The mScoId
     */
    public void setmScoId(String mScoId) {
        this.mScoId = mScoId;
    }
}

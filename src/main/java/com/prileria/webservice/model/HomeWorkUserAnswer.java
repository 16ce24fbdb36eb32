/*
 * Serializable Gson model for one user's answer to a homework: ids for the answer, the homework
 * and the user, a path, a mark, a state code, a description, two date strings and an icon class.
 * Every field maps to its JSON key by @SerializedName, and each getter and setter only passes the
 * value through, so any checking or parsing belongs to the caller.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeWorkUserAnswer  implements Serializable {
    @SerializedName("HomeWorkUserAnswer_Id")
    @Expose
    private Integer homeWorkUserAnswerId;

    public Integer getHomeWorkUserAnswerId() {
        return homeWorkUserAnswerId;
    }

    public void setHomeWorkUserAnswerId(Integer homeWorkUserAnswerId) {
        this.homeWorkUserAnswerId = homeWorkUserAnswerId;
    }

    public Integer getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(Integer homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getHomeWorkUserAnswerPath() {
        return homeWorkUserAnswerPath;
    }

    public void setHomeWorkUserAnswerPath(String homeWorkUserAnswerPath) {
        this.homeWorkUserAnswerPath = homeWorkUserAnswerPath;
    }

    public String getHomeWorkUserAnswerMark() {
        return homeWorkUserAnswerMark;
    }

    public void setHomeWorkUserAnswerMark(String homeWorkUserAnswerMark) {
        this.homeWorkUserAnswerMark = homeWorkUserAnswerMark;
    }

    public Integer getHomeWorkUserAnswerState() {
        return homeWorkUserAnswerState;
    }

    public void setHomeWorkUserAnswerState(Integer homeWorkUserAnswerState) {
        this.homeWorkUserAnswerState = homeWorkUserAnswerState;
    }

    public String getHomeWorkUserAnswerDesc() {
        return homeWorkUserAnswerDesc;
    }

    public void setHomeWorkUserAnswerDesc(String homeWorkUserAnswerDesc) {
        this.homeWorkUserAnswerDesc = homeWorkUserAnswerDesc;
    }

    public String getHomeWorkUserAnswerCreateDate() {
        return homeWorkUserAnswerCreateDate;
    }

    public void setHomeWorkUserAnswerCreateDate(String homeWorkUserAnswerCreateDate) {
        this.homeWorkUserAnswerCreateDate = homeWorkUserAnswerCreateDate;
    }

    public String getHomeWorkUserAnswerCorrectionDate() {
        return homeWorkUserAnswerCorrectionDate;
    }

    public void setHomeWorkUserAnswerCorrectionDate(String homeWorkUserAnswerCorrectionDate) {
        this.homeWorkUserAnswerCorrectionDate = homeWorkUserAnswerCorrectionDate;
    }
    public String getIconClass() {
        return iconClass;
    }

    public void setIconClass(String iconClass) {
        this.iconClass = iconClass;
    }
    /**
     * Unlike most keys here, "iconClass" is camel-cased and carries no underscore.
     */
    @SerializedName("iconClass")
    @Expose
    private String iconClass;
    /**
     * Integer ids, so absent keys yield null rather than 0.
     */
    @SerializedName("HomeWork_Id")
    @Expose
    private Integer homeWorkId;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * Stored as the raw string from "HomeWorkUserAnswer_Path"; nothing here checks or resolves it.
     */
    @SerializedName("HomeWorkUserAnswer_Path")
    @Expose
    private String homeWorkUserAnswerPath;
    /**
     * The mark is a String, not a number, so it is kept exactly as the server sent it, and any
     * arithmetic needs parsing first.
     */
    @SerializedName("HomeWorkUserAnswer_Mark")
    @Expose
    private String homeWorkUserAnswerMark;
    /**
     * The state is an Integer code; a missing key leaves null.
     */
    @SerializedName("HomeWorkUserAnswer_state")
    @Expose
    private Integer homeWorkUserAnswerState;
    @SerializedName("HomeWorkUserAnswer_desc")
    @Expose
    private String homeWorkUserAnswerDesc;
    /**
     * Both dates are raw strings with no parsing or format checks here; a missing key leaves null.
     */
    @SerializedName("HomeWorkUserAnswer_CreateDate")
    @Expose
    private String homeWorkUserAnswerCreateDate;
    @SerializedName("HomeWorkUserAnswer_CorrectionDate")
    @Expose
    private String homeWorkUserAnswerCorrectionDate;

}

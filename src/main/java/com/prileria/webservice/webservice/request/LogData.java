/*
 * Log record body with four int fields and a Title String, filled only through setters since no
 * constructor is declared.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogData {

    @SerializedName("userId")
    @Expose

    private int userId;    @Expose

    @SerializedName("examId")

    private int examId;    @Expose

    @SerializedName("eventTime")

    private int eventTime;    @Expose

    @SerializedName("LoId")

    private int LoId;

    @SerializedName("Title")
    @Expose
    private String Title;


    /**
     * int fields default to 0 and are always written, so an unset userId cannot be told apart from
     * a userId of 0.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getEventTime() {
        return eventTime;
    }

    public void setEventTime(int eventTime) {
        this.eventTime = eventTime;
    }

    public int getLoId() {
        return LoId;
    }

    public void setLoId(int loId) {
        LoId = loId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

}

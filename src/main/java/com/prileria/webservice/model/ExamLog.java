/*
 * Gson model for one exam log entry: a description, a name, the exam name, a row number and a
 * repeat time, each copied from its JSON key with no processing.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamLog {
    @SerializedName("Log_Desc")
    @Expose
    private String logDesc;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ExamName")
    @Expose
    private String examName;
    /**
     * Integer, so an absent "row" key yields null, and unboxing it into an int would throw.
     */
    @SerializedName("row")
    @Expose
    private Integer row;

    /**
     * Kept as the raw JSON string; nothing here parses it as a time.
     */
    @SerializedName("repeatTime")
    @Expose
    private String repeatTime;
    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getRepeatTime() {
        return repeatTime;
    }

    public void setRepeatTime(String repeatTime) {
        this.repeatTime = repeatTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

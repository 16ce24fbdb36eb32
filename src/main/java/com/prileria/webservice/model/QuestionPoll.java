/*
 * Serializable Gson model for one poll question, holding a package question id and text from JSON
 * plus an attached ExtraDataPoll.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionPoll implements Serializable {
    public ExtraDataPoll getExtraDataPoll() {
        return extraDataPoll;
    }

    public void setExtraDataPoll(ExtraDataPoll extraDataPoll) {
        this.extraDataPoll = extraDataPoll;
    }

    private ExtraDataPoll extraDataPoll;
    public Integer getPackageQestionID() {
        return packageQestionID;
    }

    public void setPackageQestionID(Integer packageQestionID) {
        this.packageQestionID = packageQestionID;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    @SerializedName("PackageQestionID")
    @Expose
    private Integer packageQestionID;
    @SerializedName("QuestionText")
    @Expose
    private String questionText;

}

package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the exam calls. State is left out (null) by the one-argument constructor.
 */
public class ExamReq {

    @SerializedName("ExamId")
    @Expose
    private String examId;
    @SerializedName("State")
    @Expose
    private String state;

    public ExamReq(String examId) {
        this.examId = examId;
    }

    public ExamReq(String examId, String state) {
        this.examId = examId;
        this.state = state;
    }

    public String getExamId() {
        return examId;
    }

    public String getState() {
        return state;
    }
}

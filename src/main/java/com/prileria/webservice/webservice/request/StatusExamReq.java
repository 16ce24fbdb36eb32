/*
 * Request body carrying an exam id and, optionally, a user id as Strings.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusExamReq {

    @SerializedName("ExamId")
    @Expose
    private String examId;
    /**
     * Its JSON key is userID, while ExamId above starts with a capital letter; the server sees
     * exactly these spellings.
     */
    @SerializedName("userID")
    @Expose
    private String userID;

    public StatusExamReq(String examId, String userID) {
        this.examId = examId;
        this.userID = userID;
    }

    /**
     * Single-argument form leaves userID null until setUserID is called.
     */
    public StatusExamReq(String examId) {
        this.examId = examId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

}

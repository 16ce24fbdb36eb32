/*
 * Answer body linking an exam id and a question id with a list of chosen integer ids under the key
 * AlternateId.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SetAnswerRes {

    @SerializedName("QuestionId")
    @Expose
    private String questionId;

    @SerializedName("AlternateId")
    @Expose
    private ArrayList<Integer> alternateId;

    @SerializedName("ExamId")
    @Expose
    private String examId;

    /**
     * Parameter order is examId, questionId, alternateId, unlike the field order; swapping the two
     * Strings would compile but send the ids under the wrong keys.
     */
    public SetAnswerRes(String examId,String questionId, ArrayList<Integer> alternateId ) {
        this.questionId = questionId;
        // Keeps the caller's ArrayList itself, so items added to it later are included.
        this.alternateId = alternateId;
        this.examId = examId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public ArrayList<Integer> getAlternateId() {
        return alternateId;
    }

    public void setAlternateId(ArrayList<Integer> alternateId) {
        this.alternateId = alternateId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}

/*
 * Serializable Gson model for one worksheet answer: exam history id, user answer and question id,
 * plus an ID. All four are strings, and every accessor is final.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QWorkSheetUserAnswerViewModel implements Serializable {
    /**
     * All three parameters are Strings, so swapping their order still compiles; ID is not set here
     * and stays null until setID is called.
     */
    public QWorkSheetUserAnswerViewModel(String examHistoryId, String userAnswer, String questionID) {
        ExamHistoryID = examHistoryId;
        UserAnswer = userAnswer;
        QuestionID = questionID;
    }


    @SerializedName("ID")
  @Expose
  private String ID;

    public final String getID() {
        return this.ID;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    /**
     * Each key matches its capitalized field name exactly.
     */
    @SerializedName("ExamHistoryID")
    @Expose
    private String ExamHistoryID;

    public final String getExamHistoryID() {
        return this.ExamHistoryID;
    }

    public final void setExamHistoryID(String examHistoryID) {
        this.ExamHistoryID = examHistoryID;
    }


    @SerializedName("UserAnswer")
    @Expose
    private String UserAnswer;

    public final String getUserAnswer() {
        return this.UserAnswer;
    }

    public final void setUserAnswer(String userAnswer) {
        this.UserAnswer = userAnswer;
    }

    @SerializedName("QuestionID")
    @Expose
    private String QuestionID;

    public final String getQuestionID() {
        return this.QuestionID;
    }

    public final void setQuestionID(String questionID) {
        this.QuestionID = questionID;
    }

}

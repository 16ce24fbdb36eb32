/*
 * Serializable Gson model for one answer choice of a multiple-choice question: its id, text, a
 * correct-answer flag, feedback, question and exam ids, a file string and an isSelected flag. All
 * accessors pass values through, and the Boolean accessors use get rather than is, as
 * getCorrectAnswer and getSelected.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultipleQAlternate implements Serializable {


    @SerializedName("AlternateId")
    @Expose
    private Integer alternateId;

    public Integer getAlternateId() {
        return alternateId;
    }

    public void setAlternateId(Integer alternateId) {
        this.alternateId = alternateId;
    }

    public String getAlernateText() {
        return alernateText;
    }

    public void setAlernateText(String alernateText) {
        this.alernateText = alernateText;
    }

    public Boolean getCorrectAnswer() {
        return isCorrectAnswer;
    }

    public void setCorrectAnswer(Boolean correctAnswer) {
        isCorrectAnswer = correctAnswer;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    @SerializedName("AlernateText")
    @Expose
    private String alernateText;
    /**
     * A boxed Boolean, so a missing "IsCorrectAnswer" key leaves null, and using getCorrectAnswer
     * directly in an if throws NullPointerException; Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("IsCorrectAnswer")
    @Expose
    private Boolean isCorrectAnswer;
    @SerializedName("feedBack")
    @Expose
    private String feedBack;
    @SerializedName("QuestionId")
    @Expose
    private Integer questionId;
    @SerializedName("File")
    @Expose
    private String file;

    public Integer getExamId() {
        return examId;
    }

    public void setExamId(Integer examId) {
        this.examId = examId;
    }

    @SerializedName("ExamId")
    @Expose
    private Integer examId;
    /**
     * Unlike ExtraDataPoll's plain selected flag, isSelected is annotated, so selection state is
     * read from and written to JSON under "isSelected".
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected;

}

/*
 * Serializable Gson model grouping a question type name with its list of QuestionPoll items from
 * the "Questions" array.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PollObj implements Serializable {
    @SerializedName("QuestionTypeName")
    @Expose
    private String questionTypeName;
    /**
     * Initialized to null, and Gson leaves it null when the key is missing, so callers must check
     * it before iterating.
     */
    @SerializedName("Questions")
    @Expose
    private List<QuestionPoll> questions = null;

    public List<QuestionPoll> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionPoll> questions) {
        this.questions = questions;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }
}

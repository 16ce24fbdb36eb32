/*
 * Serializable Gson model for one exam question: an Integer question type, a remaining-time value,
 * and two question payload objects, a MultipleQuestion and a WorkSheetQuestionViewModel, each
 * under its own JSON key. Accessors only pass values through, except getRemainTime.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Exam implements Serializable {
    @SerializedName("QuestionType")
    @Expose
    private Integer questionType;

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    /**
     * Unboxes the stored Double with intValue, which truncates toward zero, so 89.7 gives 89; if
     * "remainTime" was absent the field is null and this call throws NullPointerException.
     */
    public int getRemainTime() {
        return remainTime.intValue();
    }

    public void setRemainTime(Double remainTime) {
        this.remainTime = remainTime;
    }

    @SerializedName("remainTime")
    @Expose
    private Double remainTime;

    @SerializedName("MultipleQuestion")
    @Expose
    private MultipleQuestion multipleQuestion;

    public MultipleQuestion getMultipleQuestion() {
        return multipleQuestion;
    }

    public void setMultipleQuestion(MultipleQuestion multipleQuestion) {
        this.multipleQuestion = multipleQuestion;
    }

    @SerializedName("WorkSheetQuestion")
    @Expose
    private WorkSheetQuestionViewModel WorkSheetQuestion;

    public WorkSheetQuestionViewModel getWorkSheetQuestion() {
        return WorkSheetQuestion;
    }

    public void setWorkSheetQuestion(WorkSheetQuestionViewModel workSheetQuestion) {
        this.WorkSheetQuestion = workSheetQuestion;
    }
}

/*
 * Gson model for repeating an exam: exam name, exam counter, new and end dates, credit, repeat
 * counter, price and mark. Accessors pass values through unchanged.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepeatExamDetail {
    @SerializedName("ExamName")
    @Expose
    private String examName;
    @SerializedName("ExamRelation_ExamCounter")
    @Expose
    private Integer examRelationExamCounter;
    /**
     * Both dates are raw strings; nothing here parses or compares them.
     */
    @SerializedName("newDate")
    @Expose
    private String newDate;
    /**
     * Credit, the counters and the price are Integers, so missing keys give null, and unboxing
     * them throws.
     */
    @SerializedName("credit")
    @Expose
    private Integer credit;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("repeatCounter")
    @Expose
    private Integer repeatCounter;
    @SerializedName("ExamPrice")
    @Expose
    private Integer examPrice;
    /**
     * Declared Object, so Gson picks the runtime type from the JSON: a number becomes a Double (8
     * becomes 8.0), a string a String, an object a LinkedTreeMap, and null stays null. Callers
     * must check the type before casting.
     */
    @SerializedName("mark")
    @Expose
    private Object mark;


    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getRepeatCounter() {
        return repeatCounter;
    }

    public void setRepeatCounter(Integer repeatCounter) {
        this.repeatCounter = repeatCounter;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Integer getExamPrice() {
        return examPrice;
    }

    public void setExamPrice(Integer examPrice) {
        this.examPrice = examPrice;
    }


    public Object getMark() {
        return mark;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public Integer getExamRelationExamCounter() {
        return examRelationExamCounter;
    }

    public void setExamRelationExamCounter(Integer examRelationExamCounter) {
        this.examRelationExamCounter = examRelationExamCounter;
    }

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

}

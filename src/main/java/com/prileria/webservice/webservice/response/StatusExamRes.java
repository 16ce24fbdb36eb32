/*
 * Holds the state of an exam in progress as parsed from JSON: a state code, exam time, pass
 * percent, mark, weight, a repeat flag, and several remaining-time and count values. Gson fills
 * each field by its @SerializedName key, and any absent key leaves its field null.
 */
package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusExamRes implements Serializable {

    /**
     * The key keeps the spelling RemainSecend, and it must match the JSON exactly for this field
     * to be filled.
     */
    @Expose
    @SerializedName("RemainSecend")
    private Integer remainSecend;

    @Expose
    @SerializedName("state")
    private Integer state;
    @Expose
    @SerializedName("examTime")
    private Integer examTime;

    @Expose
    @SerializedName("passPercent")
    private Integer passPercent;

    @Expose
    @SerializedName("CountTamdid")
    private Integer countTamdid;

    @Expose
    @SerializedName("mark")
    private Integer mark;
    @Expose
    @SerializedName("weight")
    private Integer weight;
    @Expose
    @SerializedName("isExamRepeat")
    private String isExamRepeat;
    /**
     * This field name starts uppercase, unlike the others, but Gson matches it by the annotation
     * key, so only that key matters for parsing.
     */
    @Expose
    @SerializedName("RemainVisitTime")
    private Integer RemainVisitTime;

    /**
     * Gson uses the no-argument constructor to create instances, while the other constructor
     * builds a response carrying only a state, with every other field null.
     */
    public StatusExamRes() {
    }

    public StatusExamRes(Integer state) {
        this.state = state;
    }

    public Integer getRemainSecend() {
        return remainSecend;
    }

    public void setRemainSecend(Integer remainSecend) {
        this.remainSecend = remainSecend;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public void setExamTime(Integer examTime) {
        this.examTime = examTime;
    }

    public Integer getPassPercent() {
        return passPercent;
    }

    public void setPassPercent(Integer passPercent) {
        this.passPercent = passPercent;
    }

    public Integer getCountTamdid() {
        return countTamdid;
    }

    public void setCountTamdid(Integer countTamdid) {
        this.countTamdid = countTamdid;
    }

    public Integer getMark() {
        return mark;
    }

    public void setMark(Integer mark) {
        this.mark = mark;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getIsExamRepeat() {
        return isExamRepeat;
    }

    public void setIsExamRepeat(String isExamRepeat) {
        this.isExamRepeat = isExamRepeat;
    }

    public Integer getRemainVisitTime() {
        return RemainVisitTime;
    }

    /**
     * The parameter differs from the field only by case, so the assignment needs no this prefix.
     */
    public void setRemainVisitTime(Integer remainVisitTime) {
        RemainVisitTime = remainVisitTime;
    }
}

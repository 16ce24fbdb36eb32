/*
 * Holds the result of a finished exam as parsed from JSON: answer counts, the user's percentage
 * against the exam's pass percentage, a result string, certificate and repeat flags, and a few
 * extra numbers. Gson fills each field by reflection using its @SerializedName key, so the getters
 * and setters serve only calling code. Every field is a boxed type or String, so any key missing
 * from the JSON leaves its field null.
 */
package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable means any field added later must also be serializable, or writing an
 * instance fails with NotSerializableException.
 */
public class ExamFinishRes implements Serializable {

    /**
     * JSON keys are case-sensitive and mix styles: the answer and percent keys start uppercase and
     * the rest start lowercase, so each key must match the incoming text exactly.
     */
    @Expose
    @SerializedName("NoAnswer")
    private Integer noAnswer;
    @Expose
    @SerializedName("TrueAnswer")
    private Integer trueAnswer;
    @Expose
    @SerializedName("FalseAnswer")
    private Integer falseAnswer;
    @Expose
    @SerializedName("UserMarkPercent")
    private Integer userMarkPercent;
    @Expose
    @SerializedName("ExamPassPercent")
    private Integer examPassPercent;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("allQ")
    private Integer allQ;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("examUserId")
    private Integer examUserId;
    /**
     * The key is spelled cretificate, and any other spelling would leave this field unfilled.
     */
    @Expose
    @SerializedName("cretificate")
    private Boolean cretificate;
    @Expose
    @SerializedName("state")
    private Integer state;

    @Expose
    @SerializedName("price")
    private Integer price;

    @Expose
    @SerializedName("weight")
    private Integer weight;
    /**
     * This field is typed as String, so a JSON boolean or number here is kept as text rather than
     * as a boolean.
     */
    @Expose
    @SerializedName("isExamRepeat")
    private String isExamRepeat;

    /**
     * Getters return null, not zero, when the key was absent, so unboxing the result into an int
     * throws NullPointerException.
     */
    public Integer getNoAnswer() {
        return noAnswer;
    }

    public void setNoAnswer(Integer noAnswer) {
        this.noAnswer = noAnswer;
    }

    public Integer getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(Integer trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public Integer getFalseAnswer() {
        return falseAnswer;
    }

    public void setFalseAnswer(Integer falseAnswer) {
        this.falseAnswer = falseAnswer;
    }

    public Integer getUserMarkPercent() {
        return userMarkPercent;
    }

    public void setUserMarkPercent(Integer userMarkPercent) {
        this.userMarkPercent = userMarkPercent;
    }

    public Integer getExamPassPercent() {
        return examPassPercent;
    }

    public void setExamPassPercent(Integer examPassPercent) {
        this.examPassPercent = examPassPercent;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getAllQ() {
        return allQ;
    }

    public void setAllQ(Integer allQ) {
        this.allQ = allQ;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getExamUserId() {
        return examUserId;
    }

    public void setExamUserId(Integer examUserId) {
        this.examUserId = examUserId;
    }

    public Boolean getCretificate() {
        return cretificate;
    }

    public void setCretificate(Boolean cretificate) {
        this.cretificate = cretificate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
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
}

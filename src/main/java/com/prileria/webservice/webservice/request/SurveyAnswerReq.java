/*
 * Survey answer body with a boxed Integer exam id and four String values, built empty and filled
 * through setters because no constructor is declared.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyAnswerReq {

    /**
     * Integer rather than int, so examId stays null when unset instead of defaulting to 0.
     */
    @SerializedName("ExamId")
    @Expose
    private Integer examId;
    @SerializedName("StrPackageQuestionID")
    @Expose
    private String strPackageQuestionID;
    @SerializedName("StrIteamID")
    @Expose
    private String strIteamID;
    @SerializedName("Strvalue")
    @Expose
    private String strvalue;
    @SerializedName("AnswerDesc")
    @Expose
    private String answerDesc;

    public Integer getExamId() {
        return examId;
    }

    public void setExamId(Integer examId) {
        this.examId = examId;
    }

    public String getStrPackageQuestionID() {
        return strPackageQuestionID;
    }

    public void setStrPackageQuestionID(String strPackageQuestionID) {
        this.strPackageQuestionID = strPackageQuestionID;
    }

    public String getStrIteamID() {
        return strIteamID;
    }

    public void setStrIteamID(String strIteamID) {
        this.strIteamID = strIteamID;
    }

    public String getStrvalue() {
        return strvalue;
    }

    public void setStrvalue(String strvalue) {
        this.strvalue = strvalue;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    /**
     * Stores whatever text is given; null, empty or long values are not checked here.
     */
    public void setAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }


}

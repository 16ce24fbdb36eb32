/*
 * Request body with four String values, chartNews_ID, isGeneral, ExamId and News_ID, that callers
 * set through the four-argument constructor or through setters after the empty one.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNewsListReq {


    @SerializedName("chartNews_ID")
    @Expose
    private String chartNews_ID;

    public String getChartNews_ID() {
        return chartNews_ID;
    }

    /**
     * Assigns fields declared further down the class; the capitalized ExamId and News_ID fields
     * differ from the parameters by case, so no this is needed.
     */
    public GetNewsListReq(String chartNews_ID, String isGeneral, String examId, String news_ID) {
        this.chartNews_ID = chartNews_ID;
        this.isGeneral = isGeneral;
        ExamId = examId;
        News_ID = news_ID;
    }

    public GetNewsListReq() {
    }

    public void setChartNews_ID(String chartNews_ID) {
        this.chartNews_ID = chartNews_ID;
    }

    public String getIsGeneral() {
        return isGeneral;
    }

    public void setIsGeneral(String isGeneral) {
        this.isGeneral = isGeneral;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String examId) {
        ExamId = examId;
    }

    public String getNews_ID() {
        return News_ID;
    }

    public void setNews_ID(String news_ID) {
        News_ID = news_ID;
    }

    /**
     * Fields declared after the methods are still serialized, since Gson reads fields regardless
     * of where they appear in the class.
     */
    @SerializedName("isGeneral")
    @Expose
    private String isGeneral;
    @SerializedName("ExamId")
    @Expose

    private String ExamId;
    @SerializedName("News_ID")
    @Expose
    private String News_ID;

}

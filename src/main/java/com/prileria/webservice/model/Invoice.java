/*
 * Gson model for invoice and score figures: order count, credit, low credit, low and total score,
 * course score, discount, original price, payable amount and a description, each held as a String
 * under its JSON key. Accessors only pass values through, so amounts must be parsed before any
 * arithmetic.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invoice {

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
    @SerializedName("OrderCount")
    @Expose
    private String orderCount;

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getlowScore() {
        return lowScore;
    }

    public void setlowScore(String lowScore) {
        this.lowScore = lowScore;
    }

    public String geTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String totalScore) {
        this.TotalScore = totalScore;
    }

    /**
     * "Credit" and "lowCredit" are separate keys that differ in case, so each key string must
     * match the server's exactly.
     */
    @SerializedName("Credit")
    @Expose
    private String credit;
    @SerializedName("lowScore")
    @Expose
    private String lowScore;
    /**
     * The field TotalScore is capitalized like its key; its accessors are geTotalScore and
     * setTotalScore.
     */
    @SerializedName("TotalScore")
    @Expose
    private String TotalScore;

    /**
     * Discount, original price and payable are strings, so whatever text the server sends is
     * stored unchanged, with no number checks.
     */
    @SerializedName("Discount")
    @Expose
    private String discount;
    @SerializedName("OriginalPrice")
    @Expose
    private String originalPrice;
    @SerializedName("Payable")
    @Expose
    private String payable;
    /**
     * CourseScore and Description are likewise capitalized fields bound to capitalized keys.
     */
    @SerializedName("CourseScore")
    @Expose
    private String CourseScore;

    public String getCourseScore() {
        return CourseScore;
    }

    public void setCourseScore(String courseScore) {
        this.CourseScore = courseScore;
    }

    public String getLowCredit() {
        return lowCredit;
    }

    public void setLowCredit(String lowCredit) {
        this.lowCredit = lowCredit;
    }

    @SerializedName("lowCredit")
    @Expose
    private String lowCredit;
    @SerializedName("Description")
    @Expose
    private String Description;
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }
}

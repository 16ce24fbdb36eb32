/*
 * Gson model of one credit plan, holding id, amount and price as Integer, a Boolean timer flag,
 * and text, image, end date and plan type as Strings. The boxed types mean a missing JSON key
 * yields null rather than 0 or false. Accessors only copy values; nothing converts or validates
 * them.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargePackage implements Serializable {
    @SerializedName("CreditPlan_Id")
    @Expose
    private Integer creditPlanId;

    @SerializedName("CreditPlan_Amount")
    @Expose
    private Integer creditPlanAmount;

    @SerializedName("CreditPlan_price")
    @Expose
    private Integer creditPlanPrice;

    @SerializedName("CreditPlan_Text")
    @Expose
    private String creditPlanText;

    @SerializedName("CreditPlan_ShowTimer")
    @Expose
    private Boolean creditPlanShowTimer;

    @SerializedName("CreditPlan_img")
    @Expose
    private String creditPlanImg;

    @SerializedName("CreditPlan_EDate")
    @Expose
    private String creditPlanEDate;

    @SerializedName("PlanType")
    @Expose
    private String PlanType;

    public Integer getCreditPlanId() {
        return creditPlanId;
    }

    public void setCreditPlanId(Integer creditPlanId) {
        this.creditPlanId = creditPlanId;
    }

    public Integer getCreditPlanAmount() {
        return creditPlanAmount;
    }

    public void setCreditPlanAmount(Integer creditPlanAmount) {
        this.creditPlanAmount = creditPlanAmount;
    }

    public Integer getCreditPlanPrice() {
        return creditPlanPrice;
    }

    public void setCreditPlanPrice(Integer creditPlanPrice) {
        this.creditPlanPrice = creditPlanPrice;
    }

    public String getCreditPlanText() {
        return creditPlanText;
    }

    public void setCreditPlanText(String creditPlanText) {
        this.creditPlanText = creditPlanText;
    }

    public Boolean getCreditPlanShowTimer() {
        return creditPlanShowTimer;
    }

    public void setCreditPlanShowTimer(Boolean creditPlanShowTimer) {
        this.creditPlanShowTimer = creditPlanShowTimer;
    }

    public String getCreditPlanImg() {
        return creditPlanImg;
    }

    public void setCreditPlanImg(String creditPlanImg) {
        this.creditPlanImg = creditPlanImg;
    }

    public String getCreditPlanEDate() {
        return creditPlanEDate;
    }

    public void setCreditPlanEDate(String creditPlanEDate) {
        this.creditPlanEDate = creditPlanEDate;
    }

    public String getPlanType() {
        return PlanType;
    }

    public void setPlanType(String planType) {
        PlanType = planType;
    }
}

/*
 * Holds a price and a credit-plan identifier, both as strings, which Gson maps to the JSON keys
 * Online_Price and CreditPlan_Id. The two-argument constructor fills both fields at once. The
 * no-argument one leaves them null until the setters run.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetChargePackage {

    @SerializedName("Online_Price")
    @Expose
    private String onlinePrice;
    @SerializedName("CreditPlan_Id")
    @Expose
    private String creditPlanId;

    /**
     * No args constructor for use in serialization
     *
     */
    public SetChargePackage() {
    }

    /**
     * Stores both values as given, with no checks, so null or non-numeric text reaches anything
     * that later serializes this object.
     */
    public SetChargePackage(String onlinePrice, String creditPlanId) {
        this.onlinePrice = onlinePrice;
        this.creditPlanId = creditPlanId;
    }

    /**
     *
     * @return
     * The onlinePrice
     */
    public String getOnlinePrice() {
        return onlinePrice;
    }

    /**
     *
     * @param onlinePrice
     * The Online_Price
     */
    public void setOnlinePrice(String onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    /**
     *
     * @return
     * The creditPlanId
     */
    public String getCreditPlanId() {
        return creditPlanId;
    }

    /**
     *
     * @param creditPlanId
     * The CreditPlan_Id
     */
    public void setCreditPlanId(String creditPlanId) {
        this.creditPlanId = creditPlanId;
    }

}

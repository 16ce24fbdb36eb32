/*
 * Carries a seven-field response record whose JSON keys Gson maps onto the fields through
 * @SerializedName. The getters and setters only read or replace one field each. No field gets a
 * value in code, so each one is null until deserialization or a setter supplies it. @Expose is on
 * every field, and it only has an effect when the Gson instance is built to skip fields without
 * that annotation.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetPackageRes {

    @SerializedName("Online_ID")
    @Expose
    private Integer onlineID;
    /**
     * In SetChargePackage the same Online_Price key is a String, but here it is an Integer. A JSON
     * value that is not an integral number, such as 12.5 or text, therefore makes Gson's parse
     * fail instead of keeping the text.
     */
    @SerializedName("Online_Price")
    @Expose
    private Integer onlinePrice;
    @SerializedName("SendUrl")
    @Expose
    private String sendUrl;
    /**
     * The field is typed Object, so Gson fills it with whatever shape the JSON holds. That can be
     * a String, a Double for any number (a JSON 3 arrives as 3.0), a Boolean, a map or a list.
     * Check the runtime type before casting.
     */
    @SerializedName("paymentType")
    @Expose
    private Object paymentType;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * This is a Boolean wrapper rather than a boolean, so it is null when the key is missing.
     * Using it directly in a condition unboxes it and throws NullPointerException.
     */
    @SerializedName("BankStatus")
    @Expose
    private Boolean bankStatus;

    /**
     * 
     * @return
     *     The onlineID
     */
    public Integer getOnlineID() {
        return onlineID;
    }

    /**
     * 
     * @param onlineID
     *     The Online_ID
     */
    public void setOnlineID(Integer onlineID) {
        this.onlineID = onlineID;
    }

    /**
     * 
     * @return
     *     The onlinePrice
     */
    public Integer getOnlinePrice() {
        return onlinePrice;
    }

    /**
     * 
     * @param onlinePrice
     *     The Online_Price
     */
    public void setOnlinePrice(Integer onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    /**
     * 
     * @return
     *     The sendUrl
     */
    public String getSendUrl() {
        return sendUrl;
    }

    /**
     * 
     * @param sendUrl
     *     The SendUrl
     */
    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    /**
     * 
     * @return
     *     The paymentType
     */
    public Object getPaymentType() {
        return paymentType;
    }

    /**
     * 
     * @param paymentType
     *     The paymentType
     */
    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * 
     * @return
     *     The result
     */
    public String getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The Result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The bankStatus
     */
    public Boolean getBankStatus() {
        return bankStatus;
    }

    /**
     * 
     * @param bankStatus
     *     The BankStatus
     */
    public void setBankStatus(Boolean bankStatus) {
        this.bankStatus = bankStatus;
    }

}

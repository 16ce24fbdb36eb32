/*
 * Collects the sign-up and recovery fields as strings, built empty and filled through one setter
 * per field, so each call sets only the fields it needs and leaves the rest null.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of RegisterUser and ForgotPass. Fields left null are not sent.
 */
public class RegisterObj {

    /**
     * SerializedName fixes the JSON key, so renaming a Java field is harmless but changing the
     * annotation changes what the server receives.
     */
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * A string, so leading zeros stay: "0012345678" goes out as typed, where a number type would
     * drop them to 12345678.
     */
    @SerializedName("NumericId")
    @Expose
    private String numericId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("ActiveCode")
    @Expose
    private String activeCode;
    /**
     * The key keeps its underscore and so do the accessors, getChart_ID and setChart_ID.
     */
    @SerializedName("Chart_ID")
    @Expose
    private String chart_ID;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNumericId() {
        return numericId;
    }

    public void setNumericId(String numericId) {
        this.numericId = numericId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getChart_ID() {
        return chart_ID;
    }

    public void setChart_ID(String chart_ID) {
        this.chart_ID = chart_ID;
    }
}

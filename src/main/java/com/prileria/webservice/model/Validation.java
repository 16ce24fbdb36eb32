/*
 * Carries an id string and a mobile number that Gson maps to the JSON keys NumericId and Mobile;
 * @Expose keeps both fields when Gson is set to exclude unannotated fields.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Validation {


    @SerializedName("NumericId")
    @Expose
    private String numericId;
    @SerializedName("Mobile")
    @Expose
    private String mobile;

    /**
     * Stores both values as given, with no null, empty or format check.
     */
    public Validation(String numericId, String mobile) {
        this.numericId = numericId;
        this.mobile = mobile;
    }

    public String getNumericId() {
        return numericId;
    }


    /**
     * شماره ملی یا کد فراگیر
     */

    public void setNumericId(String numericId) {
        this.numericId = numericId;
    }


    /**
     * شماره تلفن همراه
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}

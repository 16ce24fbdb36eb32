/*
 * Gson model carrying two values, "IsOnline" and "UserType", as boxed types.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraData {
    /**
     * Boolean, not boolean, so a missing key leaves null, and using it directly in a condition
     * throws NullPointerException.
     */
    @SerializedName("IsOnline")
    @Expose
    private Boolean isOnline;
    @SerializedName("UserType")
    @Expose
    private Integer userType;

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

}

package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prileria.webservice.model.UserInfo;

/**
 * Reply of the user info call. Unlike BaseResponse, TypeInt is read as a String ("0" or "2" are
 * the accepted values); the user is under Data.
 */
public class UserInfoRes {

    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("TypeInt")
    @Expose
    private String typeInt;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private UserInfo userInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(String typeInt) {
        this.typeInt = typeInt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

/*
 * Gson target for the token call's reply. A successful grant fills access_token, token_type and
 * expires_in; a refused one fills error and error_description. Any key missing from the JSON
 * leaves its field null.
 */
package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 password-grant reply of the "token" call.
 */
public class GetTokenRes {

    @SerializedName("access_token")
    @Expose
    private String access_token;
    @SerializedName("token_type")
    @Expose
    private String token_type;
    /**
     * Boxed, so a missing expires_in is null rather than 0, and unboxing it without a check
     * throws.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expires_in;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_description")
    @Expose
    private String error_description;

    /**
     * The test sign-in stores this value through AppStore.setToken for later calls.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(Long expires_in) {
        this.expires_in = expires_in;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}

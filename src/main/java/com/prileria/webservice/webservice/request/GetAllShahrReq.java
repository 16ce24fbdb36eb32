/*
 * Request body holding one string id, written to JSON under ostan_id; the constructor sets it and
 * the accessors read or replace it.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllShahrReq {

    @SerializedName("ostan_id")
    @Expose
    private String ostan_id;

    public GetAllShahrReq(String ostan_id) {
        this.ostan_id = ostan_id;
    }

    public String getOstan_id() {
        return ostan_id;
    }

    public void setOstan_id(String ostan_id) {
        this.ostan_id = ostan_id;
    }
}

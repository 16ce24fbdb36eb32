/*
 * Pairs a string key with a boolean flag parsed from JSON, and because Value is a primitive, a
 * missing Value key reads as false rather than null.
 */
package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationRes {

    @Expose
    @SerializedName("Key")
    private String Key;
    @Expose
    @SerializedName("Value")
    private boolean Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean value) {
        Value = value;
    }
}

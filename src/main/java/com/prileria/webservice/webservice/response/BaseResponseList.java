package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope whose Data is a list and whose ExtraData has its own type. Serializable because it is
 * handed to PollActivity as an intent extra; T and E must be Serializable too.
 */
public class BaseResponseList<T, E> implements Serializable {

    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("TypeInt")
    @Expose
    private Integer typeInt;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<T> data;
    @SerializedName("ExtraData")
    @Expose
    private E extraData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(Integer typeInt) {
        this.typeInt = typeInt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public E getExtraData() {
        return extraData;
    }

    public void setExtraData(E extraData) {
        this.extraData = extraData;
    }
}

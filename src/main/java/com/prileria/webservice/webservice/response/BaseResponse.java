package com.prileria.webservice.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prileria.webservice.model.ExtraData;

/**
 * The envelope of most replies. TypeInt 2 or Type "success" means success. Data and Output carry
 * the same payload; callers test one and read the other, so each getter falls back on the other.
 */
public class BaseResponse<T> {

    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("TypeInt")
    @Expose
    private Integer typeInt;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MessageVClass")
    @Expose
    private String messageVClass;
    @SerializedName("Data")
    @Expose
    private T data;
    @SerializedName("Output")
    @Expose
    private T output;
    @SerializedName("ExtraData")
    @Expose
    private ExtraData extraData;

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

    public String getMessageVClass() {
        return messageVClass;
    }

    public void setMessageVClass(String messageVClass) {
        this.messageVClass = messageVClass;
    }

    public T getData() {
        return data != null ? data : output;
    }

    /**
     * Sets both Data and Output.
     */
    public void setData(T data) {
        this.data = data;
        this.output = data;
    }

    public T getOutput() {
        return output != null ? output : data;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }
}

package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of RepeatExam. Status is unboxed by the caller, so the reply must carry it.
 */
public class SucsessRepeatExam {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Description")
    @Expose
    private String description;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

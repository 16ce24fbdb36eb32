/*
 * Wraps the curriculum-contents element for Gson; SerializedName is needed because the hyphenated
 * key can't be a Java field name, and CurriculumContents must be Serializable too for a Results to
 * serialize.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "results" element of the Adobe Connect reply.
 */
public class Results implements Serializable {

    @SerializedName("curriculum-contents")
    @Expose
    private CurriculumContents curriculumContents;

    public CurriculumContents getCurriculumContents() {
        return curriculumContents;
    }

    public void setCurriculumContents(CurriculumContents curriculumContents) {
        this.curriculumContents = curriculumContents;
    }
}

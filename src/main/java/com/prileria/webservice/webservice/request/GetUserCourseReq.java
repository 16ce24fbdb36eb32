/*
 * Request body pairing an ExamId with a ParentId, both Strings, set together by the two-argument
 * constructor or one at a time after the empty one.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserCourseReq {

    @SerializedName("ExamId")
    @Expose
    private String ExamId;

    @SerializedName("ParentId")
    @Expose
    private String ParentId ;

    /**
     * Leaves both fields null until the setters run.
     */
    public GetUserCourseReq() {
    }

    public GetUserCourseReq(String examId, String parentId) {
        ExamId = examId;
        ParentId = parentId;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String examId) {
        ExamId = examId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }
}

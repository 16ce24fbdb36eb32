/*
 * Request body that wraps one list of integer ids, sent as JSON under the key BplanCourse_ID.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddBasketReq {

    @SerializedName("BplanCourse_ID")
    @Expose
    private List<Integer> bplanCourseID ;

    public AddBasketReq(List<Integer> bplanCourseID) {
        this.bplanCourseID = bplanCourseID;
    }

    public List<Integer> getBplanCourseID() {
        return bplanCourseID;
    }

    public void setBplanCourseID(List<Integer> bplanCourseID) {
        this.bplanCourseID = bplanCourseID;
    }
}

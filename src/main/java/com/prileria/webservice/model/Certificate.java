/*
 * Gson data holder for one certificate record: fourteen String fields, each bound to a JSON key by
 * @SerializedName, with getters and setters that only copy values. Nothing here parses or checks
 * anything, so flags, marks, row numbers, times and ids stay as the server's text and callers must
 * convert them. @Expose matters only when Gson is set to require it, and then an unannotated field
 * would be skipped.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Certificate implements Serializable {

    @SerializedName("UserName")
    @Expose
    private String UserName;

    /**
     * This flag, like IsShow, IsAccept and IsSurveyActive, is plain text; testing it means
     * comparing against the exact string the server sends, and a missing key leaves null.
     */
    @SerializedName("IsEnabled")
    @Expose
    private String IsEnabled;

    @SerializedName("IsShow")
    @Expose
    private String IsShow;

    @SerializedName("ExamUserId")
    @Expose
    private String ExamUserId;


    @SerializedName("ExamName")
    @Expose
    private String ExamName;

    /**
     * The key is lowercase "name", separate from "ExamName" and "UserName"; Gson matches keys
     * case-sensitively, so each annotation must keep the payload's exact casing.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("Certificate_Path")
    @Expose
    private String Certificate_Path;


    /**
     * Row is text, so ordering needs parsing first: as strings "10" sorts before "9", while
     * Integer.parseInt gives 9 before 10.
     */
    @SerializedName("Row")
    @Expose
    private String Row;

    @SerializedName("examTime")
    @Expose
    private String examTime;

    @SerializedName("ExamId")
    @Expose
    private String ExamId;

    @SerializedName("IsAccept")
    @Expose
    private String IsAccept;

    /**
     * A missing mark leaves null here, not 0, and Integer.parseInt on null throws
     * NumberFormatException.
     */
    @SerializedName("mark")
    @Expose
    private String mark;

    @SerializedName("Cid")
    @Expose
    private String Cid;

    @SerializedName("IsSurveyActive")
    @Expose
    private String IsSurveyActive;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getIsShow() {
        return IsShow;
    }

    public void setIsShow(String isShow) {
        IsShow = isShow;
    }

    public String getExamUserId() {
        return ExamUserId;
    }

    public void setExamUserId(String examUserId) {
        ExamUserId = examUserId;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRow() {
        return Row;
    }

    public void setRow(String row) {
        Row = row;
    }

    public String getCertificate_Path() {
        return Certificate_Path;
    }

    public void setCertificate_Path(String certificate_Path) {
        Certificate_Path = certificate_Path;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String examId) {
        ExamId = examId;
    }

    public String getIsAccept() {
        return IsAccept;
    }

    public void setIsAccept(String isAccept) {
        IsAccept = isAccept;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    public String getIsSurveyActive() {
        return IsSurveyActive;
    }

    public void setIsSurveyActive(String isSurveyActive) {
        this.IsSurveyActive = isSurveyActive;
    }
}

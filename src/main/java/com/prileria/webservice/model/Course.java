/*
 * Gson model for a single course or exam entry that maps more than forty JSON keys to fields. All
 * fields are Strings except the primitive int IsOrder. Getters return fields and setters overwrite
 * them without parsing, converting or validating, so dates, counts, prices, rates and flags arrive
 * as the server's text and callers must convert them. Each key is bound by @SerializedName and
 * Gson compares keys case-sensitively, so keys that differ only in case, such as ExamID and
 * ExamId, end up in separate fields. Serializable lets a whole entry go through Java
 * serialization.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Course implements Serializable {

    /**
     * Bound to "ExamID" and read through getExamID; examId further down binds "ExamId" for
     * getExamId, so a payload that uses only one spelling leaves the other field null.
     */
    @SerializedName("ExamID")
    @Expose
    private String ExamID;

    /**
     * Like startDate, CreateDate and the BPlan and Force dates, this is unparsed text; string
     * comparison orders two dates correctly only when the format is fixed-width with the largest
     * unit first.
     */
    @SerializedName("EndDateExam")
    @Expose
    private String EndDateExam;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    /**
     * Flag stored as text; like IsAdobe, it must be compared against the exact string the server
     * sends.
     */
    @SerializedName("IsActive")
    @Expose
    private String IsActive;

    @SerializedName("TimeOut")
    @Expose
    private String TimeOut;

    /**
     * Status (key "Status") and state (key "State") are independent fields; filling one never sets
     * the other.
     */
    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("UserId")
    @Expose
    private String UserId;

    /**
     * The mark is read from key "StrMark" as text, and a missing key leaves null, not zero.
     */
    @SerializedName("StrMark")
    @Expose
    private String strMark;

    @SerializedName("State")
    @Expose
    private String state;

    /**
     * ReadTime and minReadTime are Strings, so comparing them needs numeric parsing: as strings
     * "9" compares greater than "10", whereas Integer.parseInt gives 9 < 10, and parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    @SerializedName("ReadTime")
    @Expose
    private String ReadTime;

    /**
     * The JSON key is lowercase minReadTime while the field is MinReadTime; Gson uses only the
     * annotation value, so renaming the field does not affect parsing. The same applies to weight.
     */
    @SerializedName("minReadTime")
    @Expose
    private String MinReadTime;

    @SerializedName("weight")
    @Expose
    private String Weight;

    @SerializedName("ResultDesc")
    @Expose
    private String ResultDesc;

    /**
     * The only primitive field: if the key is missing or null, Gson does not set it and it stays
     * 0, so an absent value cannot be told apart from an explicit 0.
     */
    @SerializedName("IsOrder")
    @Expose
    private int IsOrder;

    /**
     * Capacity and userCount are text, so arithmetic on them needs parsing: "30" and "12" parsed
     * give 30 - 12 = 18, whereas joining the strings gives "3012".
     */
    @SerializedName("Capacity")
    @Expose
    private String Capacity;

    @SerializedName("userCount")
    @Expose
    private String userCount;

    /**
     * credit, payable and ExamPrice are amounts kept as text; they must be parsed before any sum
     * or comparison.
     */
    @SerializedName("credit")
    @Expose
    private String credit;

    @SerializedName("payable")
    @Expose
    private String payable;

    /**
     * Each BPlan_ key fills a b-prefixed field, and the getters keep the lowercase b, as in
     * getbPlanID.
     */
    @SerializedName("BPlan_ID")
    @Expose
    private String bPlanID;

    @SerializedName("CreateDate")
    @Expose
    private String createDate;

    @SerializedName("BPlan_EndDate")
    @Expose
    private String bPlanEndDate;

    @SerializedName("BPlan_StartDate")
    @Expose
    private String bPlanStartDate;

    @SerializedName("BPlan_Name")
    @Expose
    private String bPlanName;

    @SerializedName("BPlanCourse_ID")
    @Expose
    private String bPlanCourseID;

    /**
     * The visit count is text; incrementing it means parsing, adding and writing the new string
     * back through the setter.
     */
    @SerializedName("BPlanCourse_Visit")
    @Expose
    private String bPlanCourseVisit;

    @SerializedName("ExamDuring")
    @Expose
    private String examDuring;

    /**
     * ForceStartDate and ForceFinishDate sit alongside startDate and EndDateExam as separate
     * fields; nothing here chooses between the pairs.
     */
    @SerializedName("ForceStartDate")
    @Expose
    private String forceStartDate;

    @SerializedName("ForceFinishDate")
    @Expose
    private String forceFinishDate;

    @SerializedName("ExamDesc")
    @Expose
    private String ExamDesc;

    /**
     * publisherUserId and ownerUserId come from different keys and can hold different ids, and the
     * same goes for the two full-name fields below.
     */
    @SerializedName("publisherUserId")
    @Expose
    private String publisherUserId;

    @SerializedName("OwnerUserId")
    @Expose
    private String ownerUserId;

    @SerializedName("publisherFullName")
    @Expose
    private String publisherFullName;

    @SerializedName("OwnerFullName")
    @Expose
    private String ownerFullName;

    /**
     * Rates are text; converting them needs a parser suited to the value: Integer.parseInt throws
     * on "4.5", while Double.parseDouble returns 4.5.
     */
    @SerializedName("AcceptRate")
    @Expose
    private String acceptRate;

    @SerializedName("UserRate")
    @Expose
    private String userRate;

    @SerializedName("OwnerRate")
    @Expose
    private String ownerRate;

    @SerializedName("UserRateCount")
    @Expose
    private String userRateCount;

    @SerializedName("AcceptType")
    @Expose
    private String acceptType;

    @SerializedName("AcceptStatus")
    @Expose
    private String acceptStatus;

    @SerializedName("ExamPrice")
    @Expose
    private String examPrice;

    @SerializedName("IsAdobe")
    @Expose
    private String isAdobe;

    /**
     * Key "ExamName", which the accessors expose as examName.
     */
    @SerializedName("ExamName")
    @Expose
    private String examName;

    @SerializedName("ExamId")
    @Expose
    private String examId;

    @SerializedName("ExamIMG")
    @Expose
    private String examIMG;

    public String getExamIMG() {
        return examIMG;
    }

    public void setExamIMG(String examIMG) {
        this.examIMG = examIMG;
    }

    /**
     * Returns the "ExamId" value, not the "ExamID" value from getExamID; the two method names
     * differ only in the case of the last letter.
     */
    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }

    public String getIsAdobe() {
        return isAdobe;
    }

    public void setIsAdobe(String isAdobe) {
        this.isAdobe = isAdobe;
    }

    public String getExamPrice() {
        return examPrice;
    }

    public void setExamPrice(String examPrice) {
        this.examPrice = examPrice;
    }

    public String getAcceptRate() {
        return acceptRate;
    }

    public void setAcceptRate(String acceptRate) {
        this.acceptRate = acceptRate;
    }

    public String getUserRate() {
        return userRate;
    }

    public void setUserRate(String userRate) {
        this.userRate = userRate;
    }

    public String getOwnerRate() {
        return ownerRate;
    }

    public void setOwnerRate(String ownerRate) {
        this.ownerRate = ownerRate;
    }

    public String getAcceptType() {
        return acceptType;
    }

    public void setAcceptType(String acceptType) {
        this.acceptType = acceptType;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public String getPublisherFullName() {
        return publisherFullName;
    }

    public void setPublisherFullName(String publisherFullName) {
        this.publisherFullName = publisherFullName;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    public void setOwnerFullName(String ownerFullName) {
        this.ownerFullName = ownerFullName;
    }

    public String getbPlanCourseID() {
        return bPlanCourseID;
    }

    public void setbPlanCourseID(String bPlanCourseID) {
        this.bPlanCourseID = bPlanCourseID;
    }

    public String getbPlanName() {
        return bPlanName;
    }

    public void setbPlanName(String bPlanName) {
        this.bPlanName = bPlanName;
    }

    public String getbPlanStartDate() {
        return bPlanStartDate;
    }

    public void setbPlanStartDate(String bPlanStartDate) {
        this.bPlanStartDate = bPlanStartDate;
    }

    public String getbPlanEndDate() {
        return bPlanEndDate;
    }

    public void setbPlanEndDate(String bPlanEndDate) {
        this.bPlanEndDate = bPlanEndDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getbPlanID() {
        return bPlanID;
    }

    public void setbPlanID(String bPlanID) {
        this.bPlanID = bPlanID;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getbPlanCourseVisit() {
        return bPlanCourseVisit;
    }

    public void setbPlanCourseVisit(String bPlanCourseVisit) {
        this.bPlanCourseVisit = bPlanCourseVisit;
    }

    public String getExamDuring() {
        return examDuring;
    }

    public void setExamDuring(String examDuring) {
        this.examDuring = examDuring;
    }

    public String getForceStartDate() {
        return forceStartDate;
    }

    public void setForceStartDate(String forceStartDate) {
        this.forceStartDate = forceStartDate;
    }

    public String getForceFinishDate() {
        return forceFinishDate;
    }

    public void setForceFinishDate(String forceFinishDate) {
        this.forceFinishDate = forceFinishDate;
    }

    public String getExamDesc() {
        return ExamDesc;
    }

    public void setExamDesc(String examDesc) {
        ExamDesc = examDesc;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }

    public void setPublisherUserId(String publisherUserId) {
        this.publisherUserId = publisherUserId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getUserRateCount() {
        return userRateCount;
    }

    public void setUserRateCount(String userRateCount) {
        this.userRateCount = userRateCount;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDateExam() {
        return EndDateExam;
    }

    public void setEndDateExam(String endDateExam) {
        EndDateExam = endDateExam;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String ExamID) {
        this.ExamID = ExamID;
    }

    public String getStrMark() {
        return strMark;
    }

    public void setStrMark(String strMark) {
        this.strMark = strMark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public void setReadTime(String readTime) {
        ReadTime = readTime;
    }

    public String getMinReadTime() {
        return MinReadTime;
    }

    public void setMinReadTime(String minReadTime) {
        MinReadTime = minReadTime;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public int getIsOrder() {
        return IsOrder;
    }

    public void setIsOrder(int isOrder) {
        IsOrder = isOrder;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }
}

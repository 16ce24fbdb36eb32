/*
 * Request body for a course query: a flat set of search, price, rate, sort and paging values that
 * Gson writes under the keys given in each @SerializedName. Callers build it with one of the two
 * constructors and fill only the fields they need through setters; every field except IsOrder is a
 * reference type and stays null until set. Numeric-looking values such as prices, rates, page and
 * pageSize are carried as Strings, so no parsing or range checks happen here. Nothing in the class
 * links one field to another; each setter just replaces its own value.
 */
package com.prileria.webservice.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCourse {

    @SerializedName("StrAcceterUserId")
    @Expose
    private String StrAcceterUserId;
    @SerializedName("StrPublisherUsreId")
    @Expose
    private String StrPublisherUsreId;
    /**
     * The two id lists are stored by reference; an empty list is a distinct value from an unset
     * one, which stays null.
     */
    @SerializedName("DepartmentId")
    @Expose
    private List<Integer> DepartmentId;
    @SerializedName("FieldId")
    @Expose
    private List<Integer> FieldId;
    @SerializedName("StrSearch")
    @Expose
    private String StrSearch;
    @SerializedName("StrExamId")
    @Expose
    private String StrExamId;
    @SerializedName("BplanId")
    @Expose
    private String BplanId;
    /**
     * Start/End pairs such as StartPrice and EndPrice are two independent Strings; nothing here
     * checks that both are set, that they parse as numbers, or that start is not above end.
     */
    @SerializedName("StartPrice")
    @Expose
    private String StartPrice;
    @SerializedName("EndPrice")
    @Expose
    private String EndPrice;
    @SerializedName("IsAdobe")
    @Expose
    private String IsAdobe;
    @SerializedName("AcceptType")
    @Expose
    private String AcceptType;
    @SerializedName("StartAcceptRate")
    @Expose
    private String StartAcceptRate;
    @SerializedName("EndAcceptRate")
    @Expose
    private String EndAcceptRate;
    @SerializedName("StartOwnerRate")
    @Expose
    private String StartOwnerRate;
    @SerializedName("EndOwnerRate")
    @Expose
    private String EndOwnerRate;
    @SerializedName("StartUserRate")
    @Expose
    private String StartUserRate;
    @SerializedName("EndUserRate")
    @Expose
    private String EndUserRate;
    @SerializedName("SortBy")
    @Expose
    private String SortBy;
    /**
     * createdate through usercount are separate String fields next to SortBy and descSort; the
     * class keeps them independent and sets none of them by default.
     */
    @SerializedName("createdate")
    @Expose
    private String createdate;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("userrate")
    @Expose
    private String userrate;
    @SerializedName("acceptrate")
    @Expose
    private String acceptrate;
    @SerializedName("ownerrate")
    @Expose
    private String ownerrate;
    @SerializedName("usercount")
    @Expose
    private String usercount;
    @SerializedName("descSort")
    @Expose
    private String descSort;
    /**
     * page and pageSize are the only fields the two-argument constructor fills; for example new
     * GetCourse("2", "20") leaves every other reference field null and IsOrder 0.
     */
    @Expose
    @SerializedName("page")
    private String page ;
    @Expose
    @SerializedName("pageSize")
    private String pageSize ;
    @SerializedName("UserId")
    @Expose
    private String userId;
    /**
     * As a primitive int, IsOrder defaults to 0 and is always written to JSON, while unset String
     * and List fields stay null.
     */
    @SerializedName("IsOrder")
    @Expose
    private int IsOrder;

    public GetCourse(String page, String pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * No-argument constructor leaves every reference field null and IsOrder 0, so all values must
     * come from setters.
     */
    public GetCourse() {
    }

    public String getStrAcceterUserId() {
        return StrAcceterUserId;
    }

    /**
     * The field starts with a capital letter while the parameter does not, so the plain assignment
     * targets the field without needing this.
     */
    public void setStrAcceterUserId(String strAcceterUserId) {
        StrAcceterUserId = strAcceterUserId;
    }

    public String getStrPublisherUsreId() {
        return StrPublisherUsreId;
    }

    public void setStrPublisherUsreId(String strPublisherUsreId) {
        StrPublisherUsreId = strPublisherUsreId;
    }

    public List<Integer> getDepartmentId() {
        return DepartmentId;
    }

    /**
     * Stores the caller's list itself, not a copy; later additions to that list change what is
     * sent.
     */
    public void setDepartmentId(List<Integer> departmentId) {
        DepartmentId = departmentId;
    }

    public List<Integer> getFieldId() {
        return FieldId;
    }

    public void setFieldId(List<Integer> fieldId) {
        FieldId = fieldId;
    }

    public String getStrSearch() {
        return StrSearch;
    }

    public void setStrSearch(String strSearch) {
        StrSearch = strSearch;
    }

    public String getStrExamId() {
        return StrExamId;
    }

    public void setStrExamId(String strExamId) {
        StrExamId = strExamId;
    }

    public String getBplanId() {
        return BplanId;
    }

    public void setBplanId(String bplanId) {
        BplanId = bplanId;
    }

    public String getStartPrice() {
        return StartPrice;
    }

    /**
     * Any String is accepted, including empty or non-numeric text; for example
     * setStartPrice("abc") is stored as given.
     */
    public void setStartPrice(String startPrice) {
        StartPrice = startPrice;
    }

    public String getEndPrice() {
        return EndPrice;
    }

    public void setEndPrice(String endPrice) {
        EndPrice = endPrice;
    }

    public String getIsAdobe() {
        return IsAdobe;
    }

    public void setIsAdobe(String isAdobe) {
        IsAdobe = isAdobe;
    }

    public String getAcceptType() {
        return AcceptType;
    }

    public void setAcceptType(String acceptType) {
        AcceptType = acceptType;
    }

    public String getStartAcceptRate() {
        return StartAcceptRate;
    }

    public void setStartAcceptRate(String startAcceptRate) {
        StartAcceptRate = startAcceptRate;
    }

    public String getEndAcceptRate() {
        return EndAcceptRate;
    }

    public void setEndAcceptRate(String endAcceptRate) {
        EndAcceptRate = endAcceptRate;
    }

    public String getStartOwnerRate() {
        return StartOwnerRate;
    }

    public void setStartOwnerRate(String startOwnerRate) {
        StartOwnerRate = startOwnerRate;
    }

    public String getEndOwnerRate() {
        return EndOwnerRate;
    }

    public void setEndOwnerRate(String endOwnerRate) {
        EndOwnerRate = endOwnerRate;
    }

    public String getStartUserRate() {
        return StartUserRate;
    }

    public void setStartUserRate(String startUserRate) {
        StartUserRate = startUserRate;
    }

    public String getEndUserRate() {
        return EndUserRate;
    }

    public void setEndUserRate(String endUserRate) {
        EndUserRate = endUserRate;
    }

    public String getSortBy() {
        return SortBy;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getUserrate() {
        return userrate;
    }

    public void setUserrate(String userrate) {
        this.userrate = userrate;
    }

    public String getAcceptrate() {
        return acceptrate;
    }

    public void setAcceptrate(String acceptrate) {
        this.acceptrate = acceptrate;
    }

    public String getOwnerrate() {
        return ownerrate;
    }

    public void setOwnerrate(String ownerrate) {
        this.ownerrate = ownerrate;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public String getDescSort() {
        return descSort;
    }

    public void setDescSort(String descSort) {
        this.descSort = descSort;
    }

    public String getPage() {
        return page;
    }

    /**
     * page is a String, so a caller moving to the next page must convert, for example "3" to "4",
     * outside this class.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsOrder() {
        return IsOrder;
    }

    /**
     * Accepts any int; no check limits it to particular values.
     */
    public void setIsOrder(int isOrder) {
        IsOrder = isOrder;
    }
}

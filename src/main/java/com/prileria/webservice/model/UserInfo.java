/*
 * Maps a user-profile JSON object onto fields through Gson's @SerializedName. The class also
 * implements Serializable, so the same object can go through Java object serialization. Most
 * members are plain getter and setter pairs. The one computed accessor, getCourseScore, turns the
 * stored int into display text and swaps in a fixed Persian label for negative scores. Several
 * values arrive as String or as untyped Object, and the nested MobileVersion data has its own
 * type.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class UserInfo implements Serializable {

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("NumericId")
    @Expose
    private String numericId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("GroupId")
    @Expose
    private Integer groupId;
    /**
     * departmentId, description and profileDesc are typed Object, so Gson picks the runtime type
     * from the JSON token. A JSON 7 arrives as Double 7.0, text as a String and a nested object as
     * a map, so cast only after an instanceof check.
     */
    @SerializedName("DepartmentId")
    @Expose
    private Object departmentId;
    @SerializedName("BirthDate")
    @Expose
    private String birthDate;
    /**
     * This is a Boolean rather than a boolean, so an absent Active key leaves it null rather than
     * false.
     */
    @SerializedName("Active")
    @Expose
    private Boolean active;
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("JobLocation")
    @Expose
    private String jobLocation;
    @SerializedName("Profile_NameEn")
    @Expose
    private String profileNameEn;
    @SerializedName("Profile_FamilyEn")
    @Expose
    private String profileFamilyEn;
    @SerializedName("Profile_ShenasnameId")
    @Expose
    private String profileShenasnameId;
    @SerializedName("Profile_CityBirthday")
    @Expose
    private Integer profileCityBirthday;
    @SerializedName("Profile_Tel")
    @Expose
    private String profileTel;
    @SerializedName("Profile_Sex")
    @Expose
    private Integer profileSex;
    @SerializedName("Profile_Education")
    @Expose
    private String profileEducation;
    @SerializedName("Profile_FatherName")
    @Expose
    private String profileFatherName;
    @SerializedName("Profile_PersonnelNum")
    @Expose
    private String profilePersonnelNum;
    @SerializedName("Profile_CityHome")
    @Expose
    private Integer profileCityHome;
    @SerializedName("Profile_ZipCod")
    @Expose
    private String profileZipCod;
    @SerializedName("Profile_Adress")
    @Expose
    private String profileAdress;
    @SerializedName("Profile_OstanHome")
    @Expose
    private Integer profileOstanHome;
    @SerializedName("Profile_OstanBirthday")
    @Expose
    private Integer profileOstanBirthday;
    @SerializedName("ChartMember_ChartID")
    @Expose
    private Integer chartMemberChartID;
    @SerializedName("Profile_desc")
    @Expose
    private Object profileDesc;
    @SerializedName("Profile_Signature")
    @Expose
    private String profileSignature;
    /**
     * fullName is stored as received and is not derived from firstName and lastName, so setting
     * those two does not update it.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Profile_img")
    @Expose
    private String profileImg;
    /**
     * OrderCount and credit are stored as String. Using them as numbers means parsing first, for
     * example with Integer.parseInt, which throws NumberFormatException for non-numeric text or
     * null.
     */
    @SerializedName("OrderCount")
    @Expose
    private String OrderCount;
    @SerializedName("credit")
    @Expose
    private String credit;
    /**
     * This is a primitive int, so a missing CourseScore key leaves it at 0, and getCourseScore
     * then yields "0" rather than the label kept for negative values. Gson reads and writes the
     * field itself, not the getter, so the JSON form stays a number.
     */
    @SerializedName("CourseScore")
    @Expose
    private int CourseScore;
    /**
     * Gson fills this nested object as a MobileVersion. Because UserInfo is Serializable, Java
     * serialization of a UserInfo with a non-null mobileVersion also needs MobileVersion to be
     * Serializable, or writeObject throws NotSerializableException.
     */
    @SerializedName("MobileVersion")
    @Expose
    private MobileVersion mobileVersion;
    /**
     * chartId is a String, while chartMemberChartID above is an Integer, and the class does not
     * relate the two.
     */
    @SerializedName("chartId")
    @Expose
    private String chartId;
    @SerializedName("Chart_img")
    @Expose
    private String Chart_img;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(String orederCount) {
        this.OrderCount = orederCount;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * Returns text, not the stored int. Zero and positive scores go through String.valueOf, so 15
     * gives "15" and 0 gives "0". Any negative value, such as -1, gives the fixed Persian label
     * instead. A value read here cannot go back to setCourseScore without parsing, and the label
     * does not parse at all.
     */
    public String getCourseScore() {
        if (CourseScore >= 0)
            return String.valueOf(CourseScore);
        else
            return "نامحدود";
    }

    /**
     * Accepts any int without checks. Negative values are what make getCourseScore return the
     * label instead of digits.
     */
    public void setCourseScore(int courseScore) {
        this.CourseScore = courseScore;
    }

    public MobileVersion getMobileVersion() {
        return mobileVersion;
    }

    public void setMobileVersion(MobileVersion mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public String getChart_img() {
        return Chart_img;
    }

    public void setChart_img(String chart_img) {
        Chart_img = chart_img;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The UserId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The FirstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The LastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The numericId
     */
    public String getNumericId() {
        return numericId;
    }

    /**
     * @param numericId The NumericId
     */
    public void setNumericId(String numericId) {
        this.numericId = numericId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The UserName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return The groupId
     */
    public Integer getGroupId() {
        return groupId;
    }

    /**
     * @param groupId The GroupId
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * @return The departmentId
     */
    public Object getDepartmentId() {
        return departmentId;
    }

    /**
     * @param departmentId The DepartmentId
     */
    public void setDepartmentId(Object departmentId) {
        // Accepts any object. When Gson writes this class out, it uses the value's runtime type,
        // so a Double stays a JSON number and a String stays a JSON string.
        this.departmentId = departmentId;
    }

    /**
     * @return The birthDate
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * @param birthDate The BirthDate
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * @return The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * @param active The Active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * @return The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * @param description The Description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The Password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The jobLocation
     */
    public String getJobLocation() {
        return jobLocation;
    }

    /**
     * @param jobLocation The JobLocation
     */
    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    /**
     * @return The profileNameEn
     */
    public String getProfileNameEn() {
        return profileNameEn;
    }

    /**
     * @param profileNameEn The Profile_NameEn
     */
    public void setProfileNameEn(String profileNameEn) {
        this.profileNameEn = profileNameEn;
    }

    /**
     * @return The profileFamilyEn
     */
    public String getProfileFamilyEn() {
        return profileFamilyEn;
    }

    /**
     * @param profileFamilyEn The Profile_FamilyEn
     */
    public void setProfileFamilyEn(String profileFamilyEn) {
        this.profileFamilyEn = profileFamilyEn;
    }

    /**
     * @return The profileShenasnameId
     */
    public String getProfileShenasnameId() {
        return profileShenasnameId;
    }

    /**
     * @param profileShenasnameId The Profile_ShenasnameId
     */
    public void setProfileShenasnameId(String profileShenasnameId) {
        this.profileShenasnameId = profileShenasnameId;
    }

    /**
     * @return The profileCityBirthday
     */
    public Integer getProfileCityBirthday() {
        return profileCityBirthday;
    }

    /**
     * @param profileCityBirthday The Profile_CityBirthday
     */
    public void setProfileCityBirthday(Integer profileCityBirthday) {
        this.profileCityBirthday = profileCityBirthday;
    }

    /**
     * @return The profileTel
     */
    public String getProfileTel() {
        return profileTel;
    }

    /**
     * @param profileTel The Profile_Tel
     */
    public void setProfileTel(String profileTel) {
        this.profileTel = profileTel;
    }

    /**
     * @return The profileSex
     */
    public Integer getProfileSex() {
        return profileSex;
    }

    /**
     * @param profileSex The Profile_Sex
     */
    public void setProfileSex(Integer profileSex) {
        this.profileSex = profileSex;
    }

    /**
     * @return The profileEducation
     */
    public String getProfileEducation() {
        return profileEducation;
    }

    /**
     * @param profileEducation The Profile_Education
     */
    public void setProfileEducation(String profileEducation) {
        this.profileEducation = profileEducation;
    }

    /**
     * @return The profileFatherName
     */
    public String getProfileFatherName() {
        return profileFatherName;
    }

    /**
     * @param profileFatherName The Profile_FatherName
     */
    public void setProfileFatherName(String profileFatherName) {
        this.profileFatherName = profileFatherName;
    }

    /**
     * @return The profilePersonnelNum
     */
    public String getProfilePersonnelNum() {
        return profilePersonnelNum;
    }

    /**
     * @param profilePersonnelNum The Profile_PersonnelNum
     */
    public void setProfilePersonnelNum(String profilePersonnelNum) {
        this.profilePersonnelNum = profilePersonnelNum;
    }

    /**
     * @return The profileCityHome
     */
    public Integer getProfileCityHome() {
        return profileCityHome;
    }

    /**
     * @param profileCityHome The Profile_CityHome
     */
    public void setProfileCityHome(Integer profileCityHome) {
        this.profileCityHome = profileCityHome;
    }

    /**
     * @return The profileZipCod
     */
    public String getProfileZipCod() {
        return profileZipCod;
    }

    /**
     * @param profileZipCod The Profile_ZipCod
     */
    public void setProfileZipCod(String profileZipCod) {
        this.profileZipCod = profileZipCod;
    }

    /**
     * @return The profileAdress
     */
    public String getProfileAdress() {
        return profileAdress;
    }

    /**
     * @param profileAdress The Profile_Adress
     */
    public void setProfileAdress(String profileAdress) {
        this.profileAdress = profileAdress;
    }

    /**
     * @return The profileOstanHome
     */
    public Integer getProfileOstanHome() {
        return profileOstanHome;
    }

    /**
     * @param profileOstanHome The Profile_OstanHome
     */
    public void setProfileOstanHome(Integer profileOstanHome) {
        this.profileOstanHome = profileOstanHome;
    }

    /**
     * @return The profileOstanBirthday
     */
    public Integer getProfileOstanBirthday() {
        return profileOstanBirthday;
    }

    /**
     * @param profileOstanBirthday The Profile_OstanBirthday
     */
    public void setProfileOstanBirthday(Integer profileOstanBirthday) {
        this.profileOstanBirthday = profileOstanBirthday;
    }

    /**
     * @return The chartMemberChartID
     */
    public Integer getChartMemberChartID() {
        return chartMemberChartID;
    }

    /**
     * @param chartMemberChartID The ChartMember_ChartID
     */
    public void setChartMemberChartID(Integer chartMemberChartID) {
        this.chartMemberChartID = chartMemberChartID;
    }

    /**
     * @return The profileDesc
     */
    public Object getProfileDesc() {
        return profileDesc;
    }

    /**
     * @param profileDesc The Profile_desc
     */
    public void setProfileDesc(Object profileDesc) {
        this.profileDesc = profileDesc;
    }

    /**
     * @return The profileSignature
     */
    public String getProfileSignature() {
        return profileSignature;
    }

    /**
     * @param profileSignature The Profile_Signature
     */
    public void setProfileSignature(String profileSignature) {
        this.profileSignature = profileSignature;
    }

    /**
     * @return The fullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * @param fullName The FullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

}

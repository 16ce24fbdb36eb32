/*
 * Holds one learning object as Gson reads it: scalar values all as strings, plus lists of
 * Discussions, VClasses and HomeWork, each with a plain getter and setter and no logic. The nested
 * HomeWork type holds an assignment's icon class, total and list of HomeWorkUserAnswer the same
 * way. A list whose key is missing from the JSON stays null rather than empty.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A learning object. Type "1" movie, "2" virtual class, "3" assignment, "4" reference, "5" text.
 * Serializable with its lists, because CourseData travels in intent extras.
 */
public class Lo implements Serializable {

    @SerializedName("LoId")
    @Expose
    private String loId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Kept as text, so the type codes are compared as strings such as "3", not as numbers.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Path")
    @Expose
    private String path;
    @SerializedName("Thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Java serialization of a Lo writes these lists too, so each element type, here Discussions,
     * VClasses and HomeWork with its answers, must be Serializable or writing the intent extra
     * fails.
     */
    @SerializedName("Discussions")
    @Expose
    private List<Discussions> discussions;
    /**
     * The JSON key starts lowercase, unlike its neighbours, and the accessors keep that as
     * getvClasses and setvClasses.
     */
    @SerializedName("vClasses")
    @Expose
    private List<VClasses> vClasses;
    /**
     * A list despite the singular key, one entry per assignment.
     */
    @SerializedName("HomeWork")
    @Expose
    private List<HomeWork> homeWork;

    public String getLoId() {
        return loId;
    }

    public void setLoId(String loId) {
        this.loId = loId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<Discussions> getDiscussions() {
        return discussions;
    }

    public void setDiscussions(List<Discussions> discussions) {
        this.discussions = discussions;
    }

    public List<VClasses> getvClasses() {
        return vClasses;
    }

    public void setvClasses(List<VClasses> vClasses) {
        this.vClasses = vClasses;
    }

    public List<HomeWork> getHomeWork() {
        return homeWork;
    }

    public void setHomeWork(List<HomeWork> homeWork) {
        this.homeWork = homeWork;
    }

    /**
     * An assignment of the learning object with the user's answers.
     */
    public static class HomeWork implements Serializable {

        @SerializedName("iconClass")
        @Expose
        private String iconClass;
        /**
         * Kept as text as sent; nothing here turns it into a number.
         */
        @SerializedName("Total")
        @Expose
        private String total;
        @SerializedName("HomeWorkUserAnswers")
        @Expose
        private List<HomeWorkUserAnswer> homeWorkUserAnswers;

        public String getIconClass() {
            return iconClass;
        }

        public void setIconClass(String iconClass) {
            this.iconClass = iconClass;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<HomeWorkUserAnswer> getHomeWorkUserAnswers() {
            return homeWorkUserAnswers;
        }

        public void setHomeWorkUserAnswers(List<HomeWorkUserAnswer> homeWorkUserAnswers) {
            this.homeWorkUserAnswers = homeWorkUserAnswers;
        }
    }
}

/*
 * Gson model for a news item: id, title, comment, day, name and creation date, all kept as strings
 * under their JSON keys.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {
    public String getNewsID() {
        return NewsID;
    }

    public void setNewsID(String newsID) {
        NewsID = newsID;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * The id is a String, not a number, so it is stored and compared as text: "07" and "7" are not
     * equal.
     */
    @SerializedName("NewsID")
    @Expose
    private String NewsID;
    @SerializedName("NewsTitle")
    @Expose
    private String NewsTitle;
    @SerializedName("Comment")
    @Expose
    private String Comment;

    public String getNewsDay() {
        return newsDay;
    }

    public void setNewsDay(String newsDay) {
        this.newsDay = newsDay;
    }

    /**
     * newsDay and News_CreateDate are separate keys, each a raw string with no date parsing here.
     */
    @SerializedName("newsDay")
    @Expose
    private String newsDay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The accessor names keep the underscore of the key, as in getNews_CreateDate.
     */
    public String getNews_CreateDate() {
        return News_CreateDate;
    }

    public void setNews_CreateDate(String news_CreateDate) {
        News_CreateDate = news_CreateDate;
    }

    @SerializedName("News_CreateDate")
    @Expose
    private String News_CreateDate;
}

/*
 * Holds one question's id, text, file and alternates as Gson reads them, each with a plain getter
 * and setter and no logic.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A multiple-choice question of an exam; Text is HTML, File an optional attachment URL.
 */
public class MultipleQuestion implements Serializable {

    /**
     * Boxed, so a reply without ID leaves it null and unboxing getiD() to an int would then throw.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("File")
    @Expose
    private String file;
    /**
     * Java serialization of a question writes this list too, so MultipleQAlternate must be
     * Serializable.
     */
    @SerializedName("MultipleQAlternates")
    @Expose
    private List<MultipleQAlternate> multipleQAlternates;

    public Integer getiD() {
        return iD;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public List<MultipleQAlternate> getMultipleQAlternates() {
        return multipleQAlternates;
    }

    public void setMultipleQAlternates(List<MultipleQAlternate> multipleQAlternates) {
        this.multipleQAlternates = multipleQAlternates;
    }
}

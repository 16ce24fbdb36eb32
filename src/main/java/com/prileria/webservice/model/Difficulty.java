/*
 * Serializable Gson model pairing a numeric difficulty id with its display text, read from the
 * keys "DifficultyId" and "DifficultyText"; being Serializable lets it travel in Java object
 * streams.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Difficulty implements Serializable {
    /**
     * Integer rather than int, so a missing key leaves null instead of 0.
     */
    @SerializedName("DifficultyId")
    @Expose
    private Integer difficultyId;
    @SerializedName("DifficultyText")
    @Expose
    private String difficultyText;

    public Integer getDifficultyId() {
        return difficultyId;
    }

    public void setDifficultyId(Integer difficultyId) {
        this.difficultyId = difficultyId;
    }

    public String getDifficultyText() {
        return difficultyText;
    }

    public void setDifficultyText(String difficultyText) {
        this.difficultyText = difficultyText;
    }

}

/*
 * Holds the text and recipient numbers Gson writes as Text and Numbers, set only by the
 * constructor; the list passed in is stored itself, so changing it before sending changes the
 * body.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of SendSmsSameText: one text sent to every number.
 */
public class MessageObj {

    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Numbers")
    @Expose
    private List<String> numbers;

    public MessageObj(String text, List<String> numbers) {
        this.text = text;
        this.numbers = numbers;
    }

    public String getText() {
        return text;
    }

    public List<String> getNumbers() {
        return numbers;
    }
}

/*
 * Holds the list parsed from the JSON "sco" array; Gson leaves it null, not empty, when that key
 * is missing.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurriculumContents {

    @SerializedName("sco")
    @Expose
    private List<Sco> sco = null;

    public List<Sco> getSco() {
        return sco;
    }

    public void setSco(List<Sco> sco) {
        this.sco = sco;
    }
}

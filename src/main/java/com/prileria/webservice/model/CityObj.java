/*
 * Gson model of a city as an id and a name, both Strings read from keys Shahr_id and shahr_nam,
 * whose different capitalisation must match the JSON exactly.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityObj {

    @SerializedName("Shahr_id")
    @Expose
    private String shahr_id;

    @SerializedName("shahr_nam")
    @Expose
    private String shahr_nam;


    public String getShahr_id() {
        return shahr_id;
    }

    public void setShahr_id(String shahr_id) {
        this.shahr_id = shahr_id;
    }

    public String getShahr_nam() {
        return shahr_nam;
    }


    public void setShahr_nam(String shahr_nam) {
        this.shahr_nam = shahr_nam;
    }

}

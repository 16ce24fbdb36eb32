/*
 * Gson model with two nested objects, an XmlObj and a Results, plus plain accessors; Serializable,
 * so its nested objects must be serializable as well for Java serialization to work.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdobeVclass implements Serializable {

    /**
     * A Java identifier cannot contain "?", so only this annotation can bind the "?xml" key.
     */
    @SerializedName("?xml")
    @Expose
    private XmlObj xml;
    @SerializedName("results")
    @Expose
    private Results results;

    public XmlObj getXml() {
        return xml;
    }

    public void setXml(XmlObj xml) {
        this.xml = xml;
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

}

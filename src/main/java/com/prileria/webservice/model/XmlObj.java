package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The XML declaration of the Adobe Connect reply, under the "?xml" key of AdobeVclass.
 */
public class XmlObj implements Serializable {

    @SerializedName("@version")
    @Expose
    private String version;
    @SerializedName("@encoding")
    @Expose
    private String encoding;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}

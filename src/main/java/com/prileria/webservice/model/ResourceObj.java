/*
 * Holds one file's icon class, name, size, creation date and path as Gson reads them, each with a
 * plain getter and setter and no logic.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A downloadable file of a reference item. Size is in kilobytes.
 */
public class ResourceObj {

    /**
     * Key in lowercase, unlike the others in this class.
     */
    @SerializedName("iconClass")
    @Expose
    private String iconClass;
    @SerializedName("FileName")
    @Expose
    private String fileName;
    /**
     * Boxed Double, so a size such as 12.5 keeps its fraction and a reply without Size leaves it
     * null.
     */
    @SerializedName("Size")
    @Expose
    private Double size;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    @SerializedName("CreationDate")
    @Expose
    private String creationDate;
    @SerializedName("Path")
    @Expose
    private String path;

    public String getIconClass() {
        return iconClass;
    }

    public void setIconClass(String iconClass) {
        this.iconClass = iconClass;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Double getSize() {
        return size;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

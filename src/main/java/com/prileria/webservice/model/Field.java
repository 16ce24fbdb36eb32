package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A field of study within a department (course filter).
 */
public class Field {

    @SerializedName("FieldId")
    @Expose
    private Integer fieldId;
    @SerializedName("FieldName")
    @Expose
    private String fieldName;

    /**
     * A placeholder entry with a name and no id.
     */
    public Field(String fieldName) {
        this.fieldName = fieldName;
    }

    public Field(Integer fieldId, String fieldName) {
        this.fieldId = fieldId;
        this.fieldName = fieldName;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }
}

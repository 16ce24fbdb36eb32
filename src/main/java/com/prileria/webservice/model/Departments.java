/*
 * Holds a department's id, name and Field list, filled by Gson from the JSON or built through one
 * of the two constructors; nothing changes them afterwards, as there are no setters.
 */
package com.prileria.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A department with its fields (course filter).
 */
public class Departments {

    @SerializedName("DepartmentId")
    @Expose
    private Integer departmentId;
    @SerializedName("DepartmentName")
    @Expose
    private String departmentName;
    /**
     * Null when the name-only constructor was used or the JSON lacks Fields, so a caller must test
     * it before looping.
     */
    @SerializedName("Fields")
    @Expose
    private List<Field> fields;

    /**
     * A placeholder entry with a name and no id or fields.
     */
    public Departments(String departmentName) {
        this.departmentName = departmentName;
    }

    public Departments(Integer departmentId, String departmentName, List<Field> fields) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.fields = fields;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public List<Field> getFields() {
        return fields;
    }
}

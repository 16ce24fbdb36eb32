/*
 * Learning-object kinds whose toString returns a numeric code string, one through five.
 */
package com.prileria.lms.constant;

public enum LoType {
    MOVIE("1"),VIRTUAL_CLASS("2"),COURSE_ASSIGNMENTS("3"),REFRENCE("4"),TEXT_CONTENT("5");

    String name;

    LoType(String nameLo) {
        this.name = nameLo;
    }

    @Override
    public String toString() {
        return name;
    }
}

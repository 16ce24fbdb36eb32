/*
 * Exam states, each mapped to the lowercase string that toString returns.
 */
package com.prileria.lms.constant;

public enum ExamType {
     FORBIDEN("forbidden"),COMPLETE("complete"),READY("ready");

    String name;

    ExamType(String nameExam) {
        this.name=nameExam;
    }

    @Override
    public String toString() {
        return name;
    }
}

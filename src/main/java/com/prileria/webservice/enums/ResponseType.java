/*
 * A single status whose toString gives the stored "success" text and not the constant name.
 */
package com.prileria.webservice.enums;

public enum ResponseType {
    SUCCESS("success");

    String name;

    ResponseType(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}

/*
 * A single grant type whose toString gives the stored text "password" and not the constant name.
 */
package com.prileria.webservice.enums;

public enum GrantType {
    PASSWORD("password");

    String name;

    GrantType(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}

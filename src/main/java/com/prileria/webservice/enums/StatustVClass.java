/*
 * Three plain constants with no fields or overrides, so toString returns their names.
 */
package com.prileria.webservice.enums;

public enum StatustVClass {
    BEFOR,
    AFTER,
    TODO
}

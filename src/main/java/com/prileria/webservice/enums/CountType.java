/*
 * Each constant overrides toString to give fixed text ("0", "1", "all", "20") in place of its
 * constant name.
 */
package com.prileria.webservice.enums;

public enum CountType {
    FIRST{
        @Override
        public String toString() {
            return "0";
        }
    },
    END{
        @Override
        public String toString() {
            return "1";
        }
    },
    ALL{
        @Override
        public String toString() {
            return "all";
        }
    },
    DEFULT {
        @Override
        public String toString() {
            return "20";
        }
    }
}

/*
 * Holds the custom permission string for cloud-to-device messages as a constant.
 */
package com.prileria.lms;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.prileria.nimkatOnline.permission.C2D_MESSAGE";
    }
}

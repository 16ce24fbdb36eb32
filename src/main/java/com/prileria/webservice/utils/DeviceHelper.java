package com.prileria.webservice.utils;

import android.os.Build;

public class DeviceHelper {

    /**
     * Maker and model, e.g. "Google Pixel 7".
     */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}

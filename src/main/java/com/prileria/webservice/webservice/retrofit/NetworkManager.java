/*
 * Produces the server base address: a non-null api.link system property takes precedence, and
 * otherwise the address is built from the PROTOCOL, HOST and PORT string resources. It returns
 * null when those values can't form a URL.
 */
package com.prileria.webservice.webservice.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.prileria.webservice.R;

import java.net.MalformedURLException;
import java.net.URL;

public class NetworkManager {

    public static String getServerAddress(Context context) {
        if (System.getProperty("api.link") != null) return System.getProperty("api.link");
        URL url = null;
        String portText = context.getResources().getString(R.string.PORT);
        int port = 0;
        if (!TextUtils.isEmpty(portText)) {
            port = Integer.parseInt(portText);
        }

        try {
            if (port > 0) {
                url = new URL(context.getResources().getString(R.string.PROTOCOL),context.getResources().getString(R.string.HOST),
                        port,"");
            } else {
                url = new URL(context.getResources().getString(R.string.PROTOCOL),context.getResources().getString(R.string.HOST),"");
            }
            return url.toString();
        } catch (MalformedURLException e) {
            return null;
        }
    }


}

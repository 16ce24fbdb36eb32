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
        String s = context.getResources().getString(R.string.PORT);
        int port = 0;
        if (!TextUtils.isEmpty(s)) {
            port = Integer.parseInt(s);
        }

        try {
            if (port > 0) {
                url = new URL(context.getResources().getString(R.string.PROTOCOL),context.getResources().getString(R.string.HOST),
                        Integer.parseInt(context.getResources().getString(R.string.PORT)),"");
            } else {
                url = new URL(context.getResources().getString(R.string.PROTOCOL),context.getResources().getString(R.string.HOST),"");
            }
            return url.toString();
        } catch (MalformedURLException e) {
            // An unknown protocol yields null.
            return null;
        }
    }


}

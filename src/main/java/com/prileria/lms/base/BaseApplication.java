/*
 * Sets up process-wide services when the application starts: crash reporting, the Hawk key-value
 * store, the default Calligraphy font and the shared API client. The API client points at the
 * server address that NetworkManager returns. Multidex is installed in attachBaseContext, which
 * runs before onCreate.
 */
package com.prileria.lms.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.prileria.lms.R;
import com.prileria.webservice.webservice.retrofit.ApiClient;
import com.prileria.webservice.webservice.retrofit.NetworkManager;
import com.orhanobut.hawk.Hawk;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        Hawk.init(this).build();

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("font/IRAN_Sans_Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Configured once here, so later ApiClient callers share one setup; the date pattern
        // parses timestamps that carry no zone offset.
        ApiClient.initialize(NetworkManager.getServerAddress(getApplicationContext()), 60, true, "yyyy-MM-dd'T'HH:mm:ss");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}

/*
 * Checks under Robolectric that the running application is a BaseApplication, that Hawk storage
 * accepts a put and get once the app has started, and that ApiClient reads its server address from
 * resources when no api.link property is set.
 */
package com.prileria.lms.base;

import com.orhanobut.hawk.Hawk;
import com.prileria.webservice.webservice.retrofit.ApiClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @BeforeClass
    public static void noServerSetting() {
        // Other tests point api.link at the local server; this one reads the address from res/.
        System.clearProperty("api.link");
    }

    @Test
    public void startsStorageAndServerAddress() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Hawk.put("probe", "value");
        assertEquals("value", Hawk.get("probe"));
        // This expected address holds only because the class setup cleared api.link before any
        // test ran.
        assertEquals("https://backoffice.portal-three.example", ApiClient.getUrl());
    }
}

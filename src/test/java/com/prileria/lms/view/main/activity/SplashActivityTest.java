package com.prileria.lms.view.main.activity;

import android.content.Intent;

import com.prileria.lms.LmsHost;
import com.prileria.lms.view.account.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Test
    public void withoutSessionOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = {null};
        for (int i = 0; i < 60; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50); }
        System.out.println("DBG " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        LmsHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}

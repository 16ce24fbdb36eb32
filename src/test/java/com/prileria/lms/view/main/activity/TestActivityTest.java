/*
 * Checks that TestActivity is declared to the package manager and that its go button opens the
 * typed address as an ACTION_VIEW intent with that URI.
 */
package com.prileria.lms.view.main.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.prileria.lms.LmsHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Test
    public void registeredAndOpensTheTypedUrl() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // getActivityInfo throws NameNotFoundException when the activity is not registered, which
        // fails the test.
        test.getPackageManager().getActivityInfo(new ComponentName(test, TestActivity.class), 0);
        test.edt_url.setText("https://www.example.org/page");
        test.txt_go.performClick();
        Intent view = shadowOf(test).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's data is compared with the parsed form of the exact text typed into the edit
        // box.
        assertEquals(Uri.parse("https://www.example.org/page"), view.getData());
    }
}

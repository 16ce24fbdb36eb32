/*
 * A single Robolectric test of ContentActivity opened with a HELP_PATH extra. It checks that the
 * WebView loads that address, and that the activity's WebViewClient shows progress_loading when a
 * page starts and hides it when the page finishes.
 */
package com.prileria.lms.view.course.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.prileria.lms.LmsHost;
import com.prileria.webservice.release.ReleaseInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class: the one test here only reads from the server.
        LmsHost.start();
    }

    @Test
    public void helpLoadsItsPageAndTheWebViewDrivesTheIndicator() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        // The help address comes from ReleaseInfo, so the expected URL is whatever that method
        // gives.
        String help = ReleaseInfo.getInfo().helpLing();
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("HELP_PATH", help)).setup().get();
        assertEquals(help, shadowOf(content.wb).getLastLoadedUrl());

        // The client's onPageStarted and onPageFinished are called directly, since the WebView
        // under Robolectric fires no page events of its own.
        WebViewClient page = shadowOf(content.wb).getWebViewClient();
        page.onPageStarted(content.wb, help, null);
        assertEquals(View.VISIBLE, content.progress_loading.getVisibility());
        page.onPageFinished(content.wb, help);
        assertEquals(View.GONE, content.progress_loading.getVisibility());
    }
}

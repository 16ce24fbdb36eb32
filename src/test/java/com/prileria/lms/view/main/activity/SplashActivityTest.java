/*
 * Tests the splash screen's routing and its update check against the local host. Without a session
 * it opens login; with one it opens main. A newer published version shows an update dialog.
 * Accepting downloads the package while a loading fragment tracks progress, then starts an install
 * intent for the file through a FileProvider URI. Refusing a forced update finishes the splash
 * without starting anything. After each test the host is set back to version 1.0, not forced.
 */
package com.prileria.lms.view.main.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.account.activity.LoginActivity;
import com.prileria.lms.view.account.activity.LoginActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @After
    public void sameVersionAgain() {
        // Restores the host's published version after every test, so an update published by one
        // test is not offered in the next.
        LmsHost.server.publishVersion(1.0, false);
    }

    private static Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polls for; idleUntil drains the
        // looper until some start has been recorded.
        Intent[] next = {null};
        LmsHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Dialog updateDialog() throws InterruptedException {
        // Returns the latest dialog once any dialog exists; the callers treat it as the update
        // prompt.
        LmsHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutSessionOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withSessionOpensMain() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAcceptedUpdateIsDownloadedWithProgressAndInstalled() throws Exception {
        LoginActivityTest.freshFileProviderRoots();
        // A version above the 1.0 restored after each test makes the splash offer an update; false
        // leaves the update optional.
        LmsHost.server.publishVersion(1.1, false);
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View[] loading = {null};
        // The loading fragment's view is captured when it is created, so its progress bar can be
        // read after the download.
        splash.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                loading[0] = v;
            }
        }, false);
        Dialog dialog = updateDialog();
        // The dialog title must name the published version.
        assertTrue(((TextView) dialog.findViewById(R.id.txt_title)).getText().toString().contains("1.1"));
        dialog.findViewById(R.id.txt_accept).performClick();

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        Application app = RuntimeEnvironment.getApplication();
        // The package is expected at a fixed path under the app's external files directory, and
        // the install intent must carry that file's FileProvider URI.
        File apk = new File(app.getExternalFilesDir(null), "nimkatOnline/nimkatOnline.apk");
        assertEquals(FileProvider.getUriForFile(app, "com.prileria.nimkatOnline.fileProvider", apk), install.getData());
        // Max and progress must both equal the file's byte length; a 2048-byte file gives max 2048
        // and progress 2048, a full bar.
        int size = (int) apk.length();
        assertTrue(size > 0);
        ProgressBar progress = loading[0].findViewById(R.id.progress_loading);
        assertEquals(size, progress.getMax());
        assertEquals(size, progress.getProgress());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRefusedForcedUpdateClosesTheApp() throws Exception {
        // true marks the update as forced; no session is set up here.
        LmsHost.server.publishVersion(1.1, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        updateDialog().findViewById(R.id.txt_cancel).performClick();
        // Cancelling a forced update leads to finish, and the null check shows that neither login
        // nor main was started.
        LmsHost.idleUntil(splash::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Robolectric tests of MyPlayer, opened by tapping the movie row of section 101. They cover the
 * stream address, how played seconds are reported, the download target and playing from that local
 * copy, counting across a pause and restart, stopping reports after destroy, closing the loading
 * dialog on error, and refusal for a user without access. tapMovie opens the section screen and
 * taps play, and the started intent is then used to build the player. usage reads from the server
 * how much of item 1001 has been watched, so the tests compare it before and after moving the main
 * looper's clock.
 */
package com.prileria.lms.view.course.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.adapter.AdapterMovie;
import com.prileria.lms.view.course.fragment.MovieFrag;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.model.CourseData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    /** Opens section 101 and taps its movie; returns the section screen. */
    private static CourseDetailActivity tapMovie(Intent section) throws Exception {
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, section).setup().get();
        // The wait ends once the movie fragment has laid out its single row, so the play icon is
        // there to tap.
        LmsHost.idleUntil(() -> CourseDetailActivityTest.shown(activity) instanceof MovieFrag
                && ((RecyclerView) CourseDetailActivityTest.shown(activity).getView().findViewById(R.id.recycler)).getChildCount() == 1);
        RecyclerView rows = CourseDetailActivityTest.shown(activity).getView().findViewById(R.id.recycler);
        rows.getChildAt(0).findViewById(R.id.img_play).performClick();
        return activity;
    }

    private static String usage() throws Exception {
        String[] usage = {null};
        // Fetches section 101's detail and keeps the usage string of item 1001. The one-element
        // array carries it out of the lambda.
        new CourseStore().getCourseDetail("101").subscribe(r -> {
            for (CourseData d : r.getData()) if (d.getLo().getLoId().equals("1001")) usage[0] = d.getUsage();
        });
        LmsHost.idleUntil(() -> usage[0] != null);
        return usage[0];
    }

    @Test
    public void playsReportsAndDownloadsAMovieWithAccess() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        tapMovie(CourseDetailActivityTest.section("100", "101"));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyPlayer player = Robolectric.buildActivity(MyPlayer.class, play).setup().get();
        String stream = LmsHost.server.url() + "files/video-1001.mp4";
        assertEquals(stream, shadowOf(player.myVideoView).getVideoURIString());

        // while it plays, the watched seconds reach the server
        shadowOf(player.myVideoView).getOnPreparedListener().onPrepared(null);
        // Moving the main looper 16 seconds ahead runs the timed callbacks for that span, so at
        // least one report is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // An idleUntil whose condition already holds, before usage is read.
        LmsHost.idleUntil(() -> true);
        assertTrue(usage(), Integer.parseInt(usage()) > 0);

        // the download goes where the player looks for its local copy
        player.loDownload.performClick();
        DownloadManager downloads = (DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(stream, shadowOf(request).getUri().toString());
        // The download is saved under the app's external files directory, in nimkatOnline/files,
        // named after the movie's title.
        File local = new File(shadowOf(request).getDestination().getPath());
        assertEquals(new File(player.getExternalFilesDir(null), "nimkatOnline/files/Installing the JDK"), local);
        // the system's download service writes the file; the player then plays it offline
        local.getParentFile().mkdirs();
        // Only the file's existence matters to the player. Writing a few bytes creates it where
        // the download service would have put it.
        Files.write(local.toPath(), new byte[]{0, 0, 0, 32});
        // Opened again with the same intent, the player finds the local file, plays that path and
        // hides the download button.
        MyPlayer offline = Robolectric.buildActivity(MyPlayer.class, play).setup().get();
        assertEquals(local.getPath(), shadowOf(offline.myVideoView).getVideoURIString());
        assertEquals(View.GONE, offline.loDownload.getVisibility());
    }

    @Test
    public void countsEachPlayingSecondOnceUntilClosed() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        tapMovie(CourseDetailActivityTest.section("100", "101"));
        ActivityController<MyPlayer> player = Robolectric.buildActivity(MyPlayer.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MediaPlayer.OnPreparedListener prepared = shadowOf(player.get().myVideoView).getOnPreparedListener();
        prepared.onPrepared(null);
        // the user leaves and returns, and the video prepares again
        player.pause().stop().restart().start().resume();
        prepared.onPrepared(null);
        int before = Integer.parseInt(usage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // each of the 30 seconds is counted once, not twice
        int played = Integer.parseInt(usage()) - before;
        // In 30 seconds of clock, counting once gives about 30. Counting twice would pass 40 and
        // fail the check.
        assertTrue(String.valueOf(played), played > 0 && played < 40);
        // closed, the player reports no more
        player.pause().stop().destroy();
        String closed = usage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(closed, usage());
    }

    @Test
    public void aFailedStreamClosesTheLoadingDialog() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        tapMovie(CourseDetailActivityTest.section("100", "101"));
        MyPlayer player = Robolectric.buildActivity(MyPlayer.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The loading dialog is shown as soon as the player is set up, and an error callback from
        // the video must close it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(player.myVideoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(loading.isShowing());
    }

    @Test
    public void refusesAMovieWithoutAccess() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        Intent section = CourseDetailActivityTest.section("100", "101");
        // The section intent is fetched as the first user. Signing in as a second user then makes
        // the same movie one that user has no access to.
        LmsHost.signIn("0023456787", "pass5678");
        CourseDetailActivity activity = tapMovie(section);
        // Without access, no player is started and the you_not_access message is shown instead.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(activity.getString(R.string.you_not_access), CourseActivityTest.message(activity));
        // the locked row, bound again for a movie the user may watch, is no longer greyed
        RecyclerView rows = CourseDetailActivityTest.shown(activity).getView().findViewById(R.id.recycler);
        ((AdapterMovie) rows.getAdapter()).getItem(0).setAccess(true);
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(rows.getChildAt(0)), 0);
        assertEquals(null, ((ImageView) rows.getChildAt(0).findViewById(R.id.avatar)).getColorFilter());
    }
}

/*
 * Robolectric test that drives a course section screen against the local LmsHost server and
 * follows the rows its tabs list into the next activities. A signed-in CourseDetailActivity is
 * built for course 100, section 101. Tapping the single row of its reference tab yields the intent
 * for ResourceActivity, and tapping the single row of its text tab yields the intent for
 * ContentActivity. Each activity is then built from the captured intent and checked through its
 * title, its rows, the queued download and the loaded page URL.
 */
package com.prileria.lms.view.course.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.fragment.ReferenceFrag;
import com.prileria.lms.view.course.fragment.TextContentFrag;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, so every test method here shares one server and its state.
        LmsHost.start();
    }

    /** Taps the only row of the section's tab and returns the intent it starts. */
    private static Intent tapTab(CourseDetailActivity section, int tab, Class<?> frag) throws Exception {
        // The fragment swap after a tab click does not finish at once, so the next line waits
        // until the shown fragment has the expected class and an inflated view. Only then can its
        // recycler be looked up.
        section.bottomBar.getTabWithId(tab).performClick();
        LmsHost.idleUntil(() -> frag.isInstance(CourseDetailActivityTest.shown(section)) && CourseDetailActivityTest.shown(section).getView() != null);
        RecyclerView rows = CourseDetailActivityTest.shown(section).getView().findViewById(R.id.recycler);
        // The tab is expected to list exactly one row, and child 0 is that row once it is laid
        // out.
        LmsHost.idleUntil(() -> rows.getChildCount() == 1);
        UserCourseActivityTest.touch(rows, 0, false);
        // Robolectric does not launch the started activity; the shadow application only records
        // the intent, and this call takes it off that record.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsReferenceFilesAndDownloadsOneAndOpensTextPages() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        CourseDetailActivity section = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailActivityTest.section("100", "101")).setup().get();
        LmsHost.idleUntil(() -> CourseDetailActivityTest.shown(section) != null);

        // The reference row's intent becomes the ResourceActivity under test, because nothing else
        // would start it here.
        ResourceActivity resources = Robolectric.buildActivity(ResourceActivity.class, tapTab(section, R.id.bb_menu_reference, ReferenceFrag.class)).setup().get();
        assertEquals("Slides", resources.txt_title.getText().toString());
        LmsHost.idleUntil(() -> resources.recycler.getChildCount() == 2);
        assertEquals("examples.zip", ((TextView) resources.recycler.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        // Clicking the avatar of the second row, not the row itself, is what queues the file's
        // download.
        resources.recycler.getChildAt(1).findViewById(R.id.img_avatar).performClick();
        DownloadManager downloads = (DownloadManager) resources.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager keeps each enqueued request, and index 0 is the first one, so
        // this is the only download the click made.
        assertEquals(LmsHost.server.url() + "files/examples-1004.zip", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, tapTab(section, R.id.bb_menu_text_content, TextContentFrag.class)).setup().get();
        assertEquals("Reading: the JVM", page.txt_title.getText().toString());
        assertEquals(LmsHost.server.url() + "files/page-1005.html", shadowOf(page.wb).getLastLoadedUrl());
    }
}

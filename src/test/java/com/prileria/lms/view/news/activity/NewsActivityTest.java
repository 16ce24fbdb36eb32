/*
 * Follows two paths into the news list, the dashboard tile and a course section's news icon, and
 * checks the title of the first row's detail for each. firstNewsDetail builds the list activity
 * from the recorded intent and waits for rows. It taps the first row, builds the detail activity
 * from the intent that tap records, and waits for the title to be filled.
 */
package com.prileria.lms.view.news.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.activity.CourseDetailActivity;
import com.prileria.lms.view.course.activity.CourseDetailActivityTest;
import com.prileria.lms.view.main.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Before
    public void signIn() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    private static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sets the extras class loader, so app classes stored in the extras can be read when the
        // intent is used to build the next activity.
        if (next != null) next.setExtrasClassLoader(NewsActivityTest.class.getClassLoader());
        return next;
    }

    /** Opens the news list of the intent, waits for its rows, taps the first and shows its detail. */
    private static String firstNewsDetail(Intent list) throws Exception {
        assertEquals(NewsActivity.class.getName(), list.getComponent().getClassName());
        RecyclerView recycler = Robolectric.buildActivity(NewsActivity.class, list).setup().get().findViewById(R.id.recycler);
        // Rows arrive from the host asynchronously, so the tap waits until the list has at least
        // one child.
        LmsHost.idleUntil(() -> recycler.getChildCount() > 0);
        View row = recycler.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The touch point is the row's centre, taken from its left and top edges plus half its
        // width and height.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after a DOWN at the same point is a tap on that row.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TextView title = Robolectric.buildActivity(NewsDetailActivity.class, nextStarted()).setup().get().findViewById(R.id.txt_title_detail);
        LmsHost.idleUntil(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    @Test
    public void dashboardOpensChartNewsAndTheirDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards whatever start MainActivity recorded during its own setup, so the next read is
        // the news tile's intent.
        nextStarted();
        main.findViewById(R.id.dashboard_news).performClick();
        // The dashboard path must lead to a list whose first detail has this title.
        assertEquals("Spring term starts", firstNewsDetail(nextStarted()));
    }

    @Test
    public void courseSectionOpensClassNewsAndTheirDetail() throws Exception {
        // The section intent comes from CourseDetailActivityTest's section helper, and the news
        // icon on that screen opens the class news.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailActivityTest.section("100", "101")).setup().get();
        detail.findViewById(R.id.img_news).performClick();
        assertEquals("Quiz this week", firstNewsDetail(nextStarted()));
    }
}

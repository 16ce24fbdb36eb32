/*
 * Robolectric test that walks the class tree in UserCourseActivity, from the root list through a
 * class into its week levels. Each level is built from the intent that the row tap on the level
 * above recorded. Row taps and long presses are real touch events sent to the RecyclerView, and
 * the touch helper is also used by the other course tests. Along the way the test checks the row
 * titles, the extras, a section that has not started, the filter menu and the result dialog shown
 * by a long press.
 */
package com.prileria.lms.view.course.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.webservice.model.Course;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h2000dp qualifier makes the screen 2000dp tall, so every row is laid out and a child index
 * matches the adapter position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserCourseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every test starts signed in.
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    /** Touches the row at position: a tap, or a press held past the long-press time. */
    static void touch(RecyclerView recycler, int position, boolean hold) throws Exception {
        // The row is taken by child index, which matches the adapter position only when every row
        // is laid out. Both events are sent at the row's center.
        View row = recycler.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // With hold set, the finger stays down while the looper runs until a dialog appears, which
        // lets the long-press timeout pass before the up event.
        if (hold) LmsHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The up event reuses the down time, so both events belong to one gesture.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static UserCourseActivity open(Intent intent) throws Exception {
        UserCourseActivity level = Robolectric.buildActivity(UserCourseActivity.class, intent).setup().get();
        // Waits until at least one row is laid out, because the rows arrive from the server after
        // setup.
        LmsHost.idleUntil(() -> level.recycler.getChildCount() > 0);
        return level;
    }

    /**
     * Titles come back in child order, so the order on screen is part of each equality check.
     */
    private static List<String> names(UserCourseActivity level) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < level.recycler.getChildCount(); i++)
            out.add(((TextView) level.recycler.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        return out;
    }

    /**
     * Takes the next recorded started intent off the shadow application's record, so each call
     * consumes one intent; it returns null when nothing was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void walksTheClassTreeFiltersAndShowsResults() throws Exception {
        // The root level is opened with no extras, and it lists the user's classes.
        UserCourseActivity root = open(new Intent(RuntimeEnvironment.getApplication(), UserCourseActivity.class));
        assertEquals(List.of("Java basics", "Computer networks"), names(root));
        touch(root.recycler, 0, false);
        Intent group = next();
        assertEquals("100", group.getStringExtra("EXAM_ID"));

        UserCourseActivity java = open(group);
        assertEquals(List.of("Week 1: getting started", "Week 1 quiz", "Week 2"), names(java));
        touch(java.recycler, 0, false);
        Intent section = next();
        assertEquals(CourseDetailActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("101", ((Course) section.getSerializableExtra("OBJ_COURSE")).getExamID());
        // Row 2 is "Week 2"; the level it starts is picked up at the open(next()) call further
        // down.
        touch(java.recycler, 2, false);
        // the reading section's row, bound again for the quiz, hides the read time
        RecyclerView.ViewHolder row = java.recycler.getChildViewHolder(java.recycler.getChildAt(0));
        // Binds position 1, the quiz, onto the holder of row 0, the reading section. Reused
        // holders are bound this way during scrolling.
        java.adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ReadTimeText).getVisibility());

        UserCourseActivity week2 = open(next());
        assertEquals(List.of("Week 2: objects", "Week 2: generics"), names(week2));
        // a section that has not started says why and opens nothing
        touch(week2.recycler, 1, false);
        assertTrue(CourseActivityTest.message(week2).startsWith("برای مشاهده محتوای این بخش"));
        // A null result means the tap on the section that has not started recorded no started
        // activity.
        assertEquals(null, next());
        // the filter menu keeps the rows of one state
        week2.onOptionsItemSelected(new RoboMenuItem(R.id.menu_forbidden));
        // After menu_forbidden only the generics row is left, so that row alone is in the filtered
        // state.
        LmsHost.idleUntil(() -> names(week2).equals(List.of("Week 2: generics")));
        week2.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all));
        // menu_all brings back both rows, and the long press below depends on row 1 being shown
        // again.
        LmsHost.idleUntil(() -> week2.recycler.getChildCount() == 2);

        // a long press shows the section's result text
        touch(week2.recycler, 1, true);
        AlertDialog results = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(results.isShowing());
        // The result text is shown in the dialog's userInput view.
        assertEquals("Opens in 2030", ((TextView) results.findViewById(R.id.userInput)).getText().toString());
    }
}

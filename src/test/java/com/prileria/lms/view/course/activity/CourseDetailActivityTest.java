/*
 * Robolectric tests of CourseDetailActivity, the screen for one section of a class. They cover its
 * bottom-bar tabs with their badges and fragments, the homework list and its download, going back
 * between tabs, the discussion link, taps made while the detail is still loading, and the exam
 * started from the section. The section helper fetches the user's courses from the server and
 * builds the intent for the chosen section. MyPlayerTest reuses that helper along with shown. The
 * server starts once for the class, and the user is signed in again before each test.
 */
package com.prileria.lms.view.course.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.adapter.AdapterHomeWork;
import com.prileria.lms.view.course.fragment.CourseAssignmentsFrag;
import com.prileria.lms.view.course.fragment.MovieFrag;
import com.prileria.lms.view.course.fragment.ReferenceFrag;
import com.prileria.lms.view.exam.activity.ExamActivity;
import com.prileria.lms.view.exam.activity.ExamActivityTest;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.Lo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.request.GetUserCourseReq;
import com.roughike.bottombar.BottomBarTab;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Before
    public void signIn() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    /** The intent UserCourseActivity makes for the section with this id under the class. */
    public static Intent section(String classId, String sectionId) throws Exception {
        // The one-element array carries the matching course out of the subscribe lambda. If
        // several courses have the same id, the last one wins.
        Course[] found = {null};
        new CourseStore().getUserCourse(new GetUserCourseReq(classId, "0")).subscribe(r -> {
            for (Course c : r.getData()) if (c.getExamID().equals(sectionId)) found[0] = c;
        });
        LmsHost.idleUntil(() -> found[0] != null);
        // The course found and its class id are passed as the OBJ_COURSE and PARENT_ID extras.
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("OBJ_COURSE", found[0]).putExtra("PARENT_ID", classId);
    }

    /**
     * The fragment in the container is the one the selected tab shows.
     */
    static Fragment shown(CourseDetailActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int badge(CourseDetailActivity activity, int tab) throws Exception {
        // The tab's badge count is private, so it is read by reflection.
        java.lang.reflect.Field count = BottomBarTab.class.getDeclaredField("badgeCount");
        count.setAccessible(true);
        return count.getInt(activity.bottomBar.getTabWithId(tab));
    }

    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Class name and extras as one string, so the caller can match both with one regular
        // expression.
        return intent.getComponent().getClassName() + " " + intent.getExtras();
    }

    @Test
    public void splitsTheSectionIntoTabsAndOpensItsScreens() throws Exception {
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, section("100", "101")).setup().get();
        LmsHost.idleUntil(() -> shown(activity) instanceof MovieFrag && shown(activity).getView() != null);
        assertEquals("Week 1: getting started", activity.txt_title.getText().toString());
        for (int tab : new int[]{R.id.bb_menu_movie, R.id.bb_menu_virtual_class, R.id.bb_menu_course_assignments,
                R.id.bb_menu_reference, R.id.bb_menu_text_content})
            assertEquals(1, badge(activity, tab));

        activity.bottomBar.getTabWithId(R.id.bb_menu_course_assignments).performClick();
        LmsHost.idleUntil(() -> shown(activity) instanceof CourseAssignmentsFrag && shown(activity).getView() != null);
        Fragment homework = shown(activity);
        RecyclerView rows = homework.getView().findViewById(R.id.recycler);
        LmsHost.idleUntil(() -> rows.getChildCount() == 1);
        // the teacher's feedback date is the correction date, not the date the answer was sent
        assertEquals(" بازخورد استاد: " + AppHelper.convertDate("2026-01-14T10:00:00"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.txt_teacher_feedback_date)).getText().toString());
        assertEquals(" تاریخ ارسال پاسخ: " + AppHelper.convertDate("2026-01-13T10:00:00"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.txt_send_date)).getText().toString());
        // the answer's file downloads
        rows.getChildAt(0).findViewById(R.id.img_avatar_home_work_user).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(LmsHost.server.url() + "files/answer-1.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // the row bound again for an item without homework shows no score, then for the answer shows its card
        AdapterHomeWork assignments = (AdapterHomeWork) rows.getAdapter();
        // An item whose Lo is empty has no homework. Bound into the same holder, it must clear the
        // total, and binding position 0 again must show the answer card again.
        CourseData reading = new CourseData();
        reading.setLo(new Lo());
        assignments.addItems(Collections.singletonList(reading));
        RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(0));
        assignments.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txt_txt_total)).getText().toString());
        assignments.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.layout_answer).getVisibility());
        // reselecting keeps the tab; up goes back to the tab shown before
        activity.bottomBar.getTabWithId(R.id.bb_menu_course_assignments).performClick();
        activity.bottomBar.getTabWithId(R.id.bb_menu_reference).performClick();
        LmsHost.idleUntil(() -> shown(activity) instanceof ReferenceFrag);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        LmsHost.idleUntil(() -> shown(activity) == homework);
        assertTrue(activity.bottomBar.getTabWithId(R.id.bb_menu_course_assignments).isSelected());

        activity.AllDiscutionsBtn.performClick();
        String discussions = next();
        // The discussion button starts ContentActivity with a DISC_PATH extra whose query carries
        // the section's examId.
        assertTrue(discussions, discussions.matches(ContentActivity.class.getName() + " .*DISC_PATH=http.*\\?examId=101&oops=1.*"));
    }

    @Test
    public void tabsTappedWhileTheDetailLoadsWaitForIt() throws Exception {
        Intent section = section("100", "101");
        CourseDetailActivity activity;
        // the server answers only when the block ends, so these taps come while the detail loads
        synchronized (LmsHost.server) {
            activity = Robolectric.buildActivity(CourseDetailActivity.class, section).setup().get();
            activity.bottomBar.getTabWithId(R.id.bb_menu_movie).performClick();
            activity.bottomBar.getTabWithId(R.id.bb_menu_reference).performClick();
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        }
        LmsHost.idleUntil(() -> shown(activity) instanceof MovieFrag);
    }

    @Test
    public void examIconStartsTheSectionsExamToItsResult() throws Exception {
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, section("100", "101")).setup().get();
        LmsHost.idleUntil(() -> shown(activity) != null);
        assertEquals(View.VISIBLE, activity.img_exam.getVisibility());
        activity.img_exam.performClick();
        // The exam icon starts UserCourseActivity. That activity is built so it can show the start
        // dialog, and the ExamActivityTest helpers then take each started intent and dialog in
        // turn.
        Robolectric.buildActivity(UserCourseActivity.class, ExamActivityTest.nextStarted()).setup();
        Dialog start = ExamActivityTest.nextDialog(null);
        start.findViewById(R.id.txt_accept).performClick();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, ExamActivityTest.nextStarted()).setup().get();
        // The exam has one question. Choosing answer 0 for question 0 gives 1 correct answer and a
        // 100 percent result.
        LmsHost.idleUntil(() -> "1".equals(ExamActivityTest.text(exam, R.id.txt_size)));
        ExamActivityTest.choose(exam, 0, 0);
        exam.findViewById(R.id.crd_finish_exam).performClick();
        Dialog confirm = ExamActivityTest.nextDialog(start);
        confirm.findViewById(R.id.txt_accept).performClick();
        Dialog result = ExamActivityTest.nextDialog(confirm);
        assertEquals("1", ExamActivityTest.text(result, R.id.txt_true_answer));
        assertEquals("100", ExamActivityTest.text(result, R.id.txt_result_percent));

        // a section with no exam of its own hides the icon, though its class has an exam
        CourseDetailActivity layers = Robolectric.buildActivity(CourseDetailActivity.class, section("200", "201")).setup().get();
        LmsHost.idleUntil(() -> shown(layers) != null);
        assertEquals(View.GONE, layers.img_exam.getVisibility());
    }
}

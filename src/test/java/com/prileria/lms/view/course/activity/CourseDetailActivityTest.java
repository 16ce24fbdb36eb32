package com.prileria.lms.view.course.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.fragment.CourseAssignmentsFrag;
import com.prileria.lms.view.course.fragment.MovieFrag;
import com.prileria.lms.view.course.fragment.ReferenceFrag;
import com.prileria.lms.view.news.activity.NewsActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.model.Course;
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
    static Intent section(String classId, String sectionId) throws Exception {
        Course[] found = {null};
        new CourseStore().getUserCourse(new GetUserCourseReq(classId, "0")).subscribe(r -> {
            for (Course c : r.getData()) if (c.getExamID().equals(sectionId)) found[0] = c;
        });
        LmsHost.idleUntil(() -> found[0] != null);
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("OBJ_COURSE", found[0]).putExtra("PARENT_ID", classId);
    }

    static Fragment shown(CourseDetailActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int badge(CourseDetailActivity activity, int tab) throws Exception {
        java.lang.reflect.Field count = BottomBarTab.class.getDeclaredField("badgeCount");
        count.setAccessible(true);
        return count.getInt(activity.bottomBar.getTabWithId(tab));
    }

    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        // reselecting keeps the tab; up goes back to the tab shown before
        activity.bottomBar.getTabWithId(R.id.bb_menu_course_assignments).performClick();
        activity.bottomBar.getTabWithId(R.id.bb_menu_reference).performClick();
        LmsHost.idleUntil(() -> shown(activity) instanceof ReferenceFrag);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        LmsHost.idleUntil(() -> shown(activity) == homework);
        assertTrue(activity.bottomBar.getTabWithId(R.id.bb_menu_course_assignments).isSelected());

        activity.AllDiscutionsBtn.performClick();
        String discussions = next();
        assertTrue(discussions, discussions.matches(ContentActivity.class.getName() + " .*DISC_PATH=http.*\\?examId=101&oops=1.*"));
        activity.img_news.performClick();
        String news = next();
        assertTrue(news, news.matches(NewsActivity.class.getName() + " .*EXAM_ID=101.*"));
        activity.img_exam.performClick();
        String exam = next();
        assertTrue(exam, exam.startsWith(UserCourseActivity.class.getName()) && exam.contains("EXT_IS_TEST=true") && exam.contains("EXAM_ID=101"));
    }
}

/*
 * Robolectric tests for the survey shown after a failed exam. The first test reaches the poll
 * through the quiz's workbook, built as a result-returning start from UserCourseActivity. It
 * requires every question to be answered before sending and hands the result back to the level.
 * The level then shows the exam result and reloads its own list. The second test builds a poll
 * without its POLL extra and checks that accepting sends nothing, even after an earlier poll left
 * answers checked and unsent.
 */
package com.prileria.lms.view.exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.activity.UserCourseActivity;
import com.prileria.webservice.DataProvider.ExamStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.prileria.lms.view.exam.activity.ExamActivityTest.nextDialog;
import static com.prileria.lms.view.exam.activity.ExamActivityTest.tapRow;
import static com.prileria.lms.view.exam.activity.ExamActivityTest.text;
import static com.prileria.lms.view.exam.activity.ExamActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PollActivityTest {

    @Before
    public void signIn() throws Exception {
        // The server is reseeded before each test, because a sent survey changes its state.
        LmsHost.start();
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    /**
     * Walks the outer recycler's rows and each row's inner recycler. Questions are collected in
     * display order, and only rows that are laid out are counted.
     */
    private static List<RadioGroup> questions(PollActivity poll) {
        List<RadioGroup> out = new ArrayList<>();
        RecyclerView groups = poll.findViewById(R.id.recycler);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView rows = groups.getChildAt(i).findViewById(R.id.recycler);
            for (int j = 0; j < rows.getChildCount(); j++) out.add(rows.getChildAt(j).findViewById(R.id.radio_group));
        }
        return out;
    }

    /** The workbook of a failed exam whose survey is open: the poll first, then the result. */
    @Test
    public void everyQuestionAnsweredThenSentAndTheExamGoesOn() throws Exception {
        // Failing the quiz first leaves its survey open, so the workbook asks for the poll.
        ExamActivityTest.failWeek1Quiz();
        ActivityController<UserCourseActivity> controller = ExamActivityTest.myClass("Java basics");
        UserCourseActivity level = controller.get();
        tapRow(level, "Week 1 quiz");
        Dialog detail = nextDialog(null);
        detail.findViewById(R.id.txt_detail_exam).performClick();
        ShadowActivity.IntentForResult started = ExamActivityTest.pollStarted(level);
        // The level is paused and stopped, as it would be while the poll covers it.
        controller.pause().stop();

        PollActivity poll = Robolectric.buildActivity(PollActivity.class, started.intent).setup().get();
        LmsHost.idleUntil(() -> questions(poll).size() == 3);
        questions(poll).get(0).check(3);
        // Two of the three questions are answered, so accepting must be refused.
        questions(poll).get(1).check(4);
        poll.txt_accept.performClick();
        // The poll's warning text is searched for across the window's whole view tree, and the
        // poll stays open while it shows.
        LmsHost.idleUntil(() -> texts(poll.getWindow().getDecorView()).contains("لطفا به تمام سوال ها پاسخ دهید."));
        assertFalse(poll.isFinishing());
        questions(poll).get(2).check(2);
        poll.txt_accept.performClick();
        LmsHost.idleUntil(poll::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(poll).getResultCode());
        // Once the survey is sent, the server has no survey questions left for exam 102.
        assertTrue(ExamActivityTest.call(new ExamStore().getAllSurveyQuestion("102")).getData().isEmpty());

        // The current adapter is kept so the check below can tell that the list was replaced by a
        // reload.
        RecyclerView.Adapter listed = level.<RecyclerView>findViewById(R.id.recycler).getAdapter();
        // The poll's own result code and intent are delivered to the level, and then the level is
        // restarted and resumed as if the user had come back.
        shadowOf(level).receiveResult(started.intent, shadowOf(poll).getResultCode(), shadowOf(poll).getResultIntent());
        controller.restart().resume();
        Dialog result = nextDialog(detail);
        assertEquals("3", text(result, R.id.txt_no_answer));
        // the level reloads itself, not the exam's (which has no rows and would close it)
        RecyclerView list = level.findViewById(R.id.recycler);
        // A new adapter with 3 items shows that the level reloaded its own rows.
        LmsHost.idleUntil(() -> list.getAdapter() != listed && list.getAdapter().getItemCount() == 3);
        assertFalse(level.isFinishing());
    }

    @Test
    public void openedWithoutItsSurveyNothingIsSent() throws Exception {
        ExamActivityTest.failWeek1Quiz();
        // This poll gets the POLL extra fetched from the server, and every question is checked but
        // never sent.
        Intent answered = new Intent(RuntimeEnvironment.getApplication(), PollActivity.class).putExtra("EXAM_ID", "102")
                .putExtra("POLL", ExamActivityTest.call(new ExamStore().getAllSurveyQuestion("102")));
        PollActivity earlier = Robolectric.buildActivity(PollActivity.class, answered).setup().get();
        LmsHost.idleUntil(() -> questions(earlier).size() == 3);
        for (RadioGroup question : questions(earlier)) question.check(4);

        // A poll for exam 202 is built with no POLL extra at all.
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), PollActivity.class).putExtra("EXAM_ID", "202");
        PollActivity poll = Robolectric.buildActivity(PollActivity.class, bare).setup().get();
        poll.txt_accept.performClick();
        // A server round trip lets any request set off by accept finish before the asserts.
        ExamActivityTest.call(new ExamStore().getAllSurveyQuestion("202"));
        assertFalse(poll.isFinishing());
        // The first examUsers entry in the seed has no survey property, so no survey was stored.
        assertFalse(LmsHost.db().getAsJsonArray("examUsers").get(0).getAsJsonObject().has("survey"));
    }
}

/*
 * Robolectric tests for the exam flow of the Week 1 quiz, exam 102, and of a finished networks
 * exam. Every test reseeds the server and signs in. It then reaches an exam as a user would: open
 * my courses, tap the class, tap the exam row, and answer dialogs that each must follow the one
 * before. Static helpers wrap Rx calls into blocking waits, find rows and dialogs, and set the
 * server's state: study time logged, quiz failed. PollActivityTest reuses these helpers. The tests
 * cover the start dialogs, saving answers while moving between questions, the finish and poll
 * path, the timer, an exam with no questions, the workbook and the repeat flow.
 */
package com.prileria.lms.view.exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.activity.UserCourseActivity;
import com.prileria.lms.view.exam.fragment.QuestionDetailFragment;
import com.prileria.lms.view.shop.activity.PackageActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.DataProvider.ExamStore;
import com.prileria.webservice.model.Exam;
import com.prileria.webservice.webservice.request.LogData;
import com.prileria.webservice.webservice.response.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    /** Exams change the server's state: each test starts from the seed. */
    @Before
    public void signIn() throws Exception {
        LmsHost.start();
        // Sign-in comes after start, because the server is only reseeded once start has run.
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    /**
     * Subscribes with only an onNext handler and runs the looper until the first value arrives,
     * then returns that value. Any later values are left unused.
     */
    static <T> T call(Observable<T> observable) throws InterruptedException {
        List<T> reply = new ArrayList<>();
        observable.subscribe(reply::add);
        LmsHost.idleUntil(() -> !reply.isEmpty());
        return reply.get(0);
    }

    /**
     * Depth first, with a view's own text before that of its children; a TextView subclass such as
     * a Button also counts.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    public static String text(Object window, int id) {
        // The window must be a Dialog or an Activity, because anything else fails the cast to
        // Activity.
        View v = window instanceof Dialog ? ((Dialog) window).findViewById(id) : ((Activity) window).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The next dialog shown after the given one. */
    public static Dialog nextDialog(Dialog previous) throws InterruptedException {
        // With a null previous dialog, any showing dialog is accepted. Otherwise a new dialog must
        // have replaced the previous one and be showing.
        LmsHost.idleUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = {null};
        // The one-element array lets the lambda keep the intent it took, because each
        // getNextStartedActivity call removes the intent from the record.
        LmsHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The poll that this activity asked for, with its request. */
    static ShadowActivity.IntentForResult pollStarted(Activity caller) throws InterruptedException {
        ShadowActivity.IntentForResult[] next = {null};
        // Each poll consumes one for-result start, so starts that are not for PollActivity are
        // thrown away until a PollActivity start shows up.
        LmsHost.idleUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivityForResult()) != null
                && next[0].intent.getComponent().getClassName().equals(PollActivity.class.getName()));
        // The caller must have asked for the poll with request code 100.
        assertEquals(100, next[0].requestCode);
        return next[0];
    }

    /** Taps the list row with this title, as a finger does. */
    static void tapRow(Activity activity, String title) throws InterruptedException {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        View[] row = {null};
        LmsHost.idleUntil(() -> {
            for (int i = 0; i < recycler.getChildCount(); i++)
                if (texts(recycler.getChildAt(i)).contains(title)) row[0] = recycler.getChildAt(i);
            return row[0] != null;
        });
        float x = row[0].getLeft() + row[0].getWidth() / 2f, y = row[0].getTop() + row[0].getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 20 ms after the down event, well short of a long press, so the
        // gesture is a tap.
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** My courses, then the class with this name: its level of the tree. */
    static ActivityController<UserCourseActivity> myClass(String name) throws InterruptedException {
        // The root level takes no extras, and the tapped class row starts the level that is built
        // next from the recorded intent.
        UserCourseActivity root = Robolectric.buildActivity(UserCourseActivity.class).setup().get();
        tapRow(root, name);
        // The controller is returned already set up, so callers can also pause, stop or restart
        // the level.
        return Robolectric.buildActivity(UserCourseActivity.class, nextStarted()).setup();
    }

    /** 300 s of the Week 1 video: the study time exam 102 asks for. */
    static void study() throws InterruptedException {
        LogData log = new LogData();
        log.setLoId(1001);
        log.setExamId(101);
        log.setEventTime(300);
        // call waits for the server's reply, so the study log is stored before the caller moves
        // on.
        call(new CourseStore().LogDataReq(log));
    }

    /** Exam 102 taken and finished with no answers: failed, one repeat left, survey not given. */
    static void failWeek1Quiz() throws InterruptedException {
        // Exam 102 is first opened on the server, then finished, in that order, with no answers
        // saved between the two calls.
        call(new ExamStore().getExam("102", "5"));
        call(new ExamStore().examFinish("102"));
    }

    /** The intent that the start dialog's accept hands to ExamActivity. */
    static Intent startWeek1Quiz() throws InterruptedException {
        // Without the study log, the row would show the owed-study dialog, whose accept button is
        // hidden.
        study();
        UserCourseActivity level = myClass("Java basics").get();
        tapRow(level, "Week 1 quiz");
        nextDialog(null).findViewById(R.id.txt_accept).performClick();
        return nextStarted();
    }

    static ActivityController<ExamActivity> takeWeek1Quiz() throws InterruptedException {
        ActivityController<ExamActivity> exam = Robolectric.buildActivity(ExamActivity.class, startWeek1Quiz()).setup();
        // txt_size reads "3" once the exam's three questions have loaded, and the tests rely on
        // that count.
        LmsHost.idleUntil(() -> "3".equals(exam.get().txt_size.getText().toString()));
        return exam;
    }

    static QuestionDetailFragment page(ExamActivity exam, int index) {
        // The page comes from the adapter and is null until the pager has created it, so callers
        // wait before they use it.
        return (QuestionDetailFragment) exam.fragmentStatePagerItemAdapter.getPage(index);
    }

    /** What a tap on the alternate's card tells its page. */
    public static void choose(ExamActivity exam, int question, int alternate) throws InterruptedException {
        LmsHost.idleUntil(() -> page(exam, question) != null && page(exam, question).questionAdapter != null);
        // The page and its questionAdapter must both exist before onsetCheck is called; the wait
        // above makes sure of both.
        page(exam, question).onsetCheck(alternate, true);
    }

    @Test
    public void statusShowsStudyOwedThenStartDialogOpensExam() throws Exception {
        UserCourseActivity level = myClass("Java basics").get();
        tapRow(level, "Week 1 quiz");
        Dialog owed = nextDialog(null);
        // The first dialog's title must carry the 5-minute figure, which is the 300 s that study()
        // logs.
        assertTrue(text(owed, R.id.txt_title), text(owed, R.id.txt_title).contains("5 دقیقه"));
        assertEquals(View.GONE, owed.findViewById(R.id.txt_accept).getVisibility());

        study();
        tapRow(level, "Week 1 quiz");
        // Tapping the same row again after study() must show a new dialog, not the owed one.
        Dialog start = nextDialog(owed);
        assertTrue(text(start, R.id.txt_title), text(start, R.id.txt_title).contains("10 دقیقه"));
        start.findViewById(R.id.txt_accept).performClick();
        Intent exam = nextStarted();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("102", exam.getStringExtra("EXAM_ID"));
    }

    @Test
    public void answersAreSavedBeforeMovingAndTimersShowTheRest() throws Exception {
        ExamActivity exam = takeWeek1Quiz().get();
        assertEquals("1", exam.txt_position.getText().toString());
        assertEquals("زمان نهایی: 10 دقیقه ", exam.txt_main_timer.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // From 10 minutes, 2 seconds of looper time leave 9:58. The prefix "9:5" tolerates one
        // tick either way.
        assertTrue(exam.txt_timer.getText().toString(), exam.txt_timer.getText().toString().startsWith("زمان باقیمانده: 9:5"));

        choose(exam, 0, 0);
        exam.txt_next.performClick();
        LmsHost.idleUntil(() -> exam.viewpager.getCurrentItem() == 1);
        choose(exam, 1, 2);
        // The second move uses the page's own next button, while the first one used the activity's
        // button, so both paths are covered.
        page(exam, 1).getView().findViewById(R.id.txt_next).performClick();
        // txt_position is 1-based, so "3" means the worksheet page is showing.
        LmsHost.idleUntil(() -> "3".equals(exam.txt_position.getText().toString()));
        ((TextView) page(exam, 2).getView().findViewById(R.id.w_ans_input)).setText("main");
        exam.txt_back.performClick();
        LmsHost.idleUntil(() -> exam.viewpager.getCurrentItem() == 1);

        // The answers are read back from the server, so they must have been sent when the user
        // left each page. That includes the typed worksheet answer, sent when the user pressed
        // back.
        List<Exam> saved = call(new ExamStore().getExam("102", "1")).getData();
        assertTrue(saved.get(0).getMultipleQuestion().getMultipleQAlternates().get(0).getSelected());
        assertTrue(saved.get(1).getMultipleQuestion().getMultipleQAlternates().get(2).getSelected());
        assertEquals("main", saved.get(2).getWorkSheetQuestion().getQWorkSheetUserAnswer().getUserAnswer());
    }

    @Test
    public void finishListsUnansweredOpensPollThenShowsResult() throws Exception {
        ActivityController<ExamActivity> quiz = takeWeek1Quiz();
        ExamActivity exam = quiz.get();
        choose(exam, 0, 0);
        exam.txt_next.performClick();
        LmsHost.idleUntil(() -> exam.viewpager.getCurrentItem() == 1);
        exam.crd_finish_exam.performClick();
        // Three dialogs follow one another here, each waited for after the one before: the finish
        // confirmation, a second prompt, and then the list of unanswered questions.
        Dialog confirm = nextDialog(null);
        confirm.findViewById(R.id.txt_accept).performClick();
        Dialog nothingChosen = nextDialog(confirm);
        nothingChosen.findViewById(R.id.txt_accept).performClick();
        Dialog unanswered = nextDialog(nothingChosen);
        // Only question 1 was answered, so questions 2 and 3 are listed.
        assertEquals(" سوالات شماره:  - 2 - 3", text(unanswered, R.id.txt_question));
        unanswered.findViewById(R.id.txt_accept).performClick();

        ShadowActivity.IntentForResult started = pollStarted(exam);
        // The poll's result is delivered by hand, because PollActivity never runs in this test.
        shadowOf(exam).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        Dialog result = nextDialog(unanswered);
        assertEquals("3", text(result, R.id.txt_count_question));
        assertEquals("1", text(result, R.id.txt_true_answer));
        assertEquals("0", text(result, R.id.txt_false_answer));
        assertEquals("2", text(result, R.id.txt_no_answer));
        // One correct answer out of 3 questions is 33.3%, shown as "33".
        assertEquals("33", text(result, R.id.txt_result_percent));
        assertEquals("50", text(result, R.id.txt_percent_true));
        result.findViewById(R.id.txt_submit).performClick();
        assertTrue(exam.isFinishing());

        // closed before its time is up, it is not finished again when the time runs out
        quiz.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        // A server round trip lets any finish request still pending run its course before the
        // dialog is checked.
        call(new ExamStore().getAllSurveyQuestion("102"));
        assertSame(result, ShadowDialog.getLatestDialog());
    }

    @Test
    public void timeRunningOutFinishesTheExam() throws Exception {
        ExamActivity exam = takeWeek1Quiz().get();
        choose(exam, 0, 0);
        // 10 minutes of looper time use up the whole allowed time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        Dialog result = nextDialog(null);
        assertEquals("پایان", exam.txt_timer.getText().toString());
        // The choice made on question 0 never left its page, so it was not saved and all 3 count
        // as unanswered, which gives 0%.
        assertEquals("3", text(result, R.id.txt_no_answer));
        assertEquals("0", text(result, R.id.txt_result_percent));
    }

    @Test
    public void anExamWithoutQuestionsOpensEmpty() throws Exception {
        // Changes the seed before the quiz is started: exam 102 now has an empty questions array.
        LmsHost.db().getAsJsonObject("exams").getAsJsonObject("102").add("questions", new JsonArray());
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, startWeek1Quiz()).setup().get();
        // The adapter is created only after the empty list arrives, so the test waits for it
        // before it checks the count.
        LmsHost.idleUntil(() -> exam.fragmentStatePagerItemAdapter != null);
        assertEquals(0, exam.fragmentStatePagerItemAdapter.getCount());
    }

    @Test
    public void finishedExamShowsItsResultThroughTheWorkbook() throws Exception {
        UserCourseActivity level = myClass("Computer networks").get();
        tapRow(level, "Networks final");
        Dialog completed = nextDialog(null);
        // The completed exam's dialog hides the extend button.
        assertEquals(View.GONE, completed.findViewById(R.id.txt_extend).getVisibility());
        completed.findViewById(R.id.txt_work_book).performClick();
        Dialog result = nextDialog(completed);
        assertEquals("100", text(result, R.id.txt_result_percent));
        assertEquals("60", text(result, R.id.txt_percent_true));
        assertEquals("Passed", text(result, R.id.txt_status_exam));
    }

    /** A failed Week 1 quiz: detail, an empty log, the confirmation, and what the repeat answers. */
    static Dialog repeatWeek1Quiz(UserCourseActivity level) throws InterruptedException {
        tapRow(level, "Week 1 quiz");
        Dialog detail = nextDialog(null);
        // The detail text must contain the Persian count text " 0دفعه".
        assertTrue(text(detail, R.id.txt_detail).contains(" 0دفعه"));
        detail.findViewById(R.id.txt_repeat).performClick();
        Dialog log = nextDialog(detail);
        // The log dialog shows its no-data view, because the failed attempt left no log entries.
        assertEquals(View.VISIBLE, log.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(View.VISIBLE, log.findViewById(R.id.txt_title).getVisibility());
        log.findViewById(R.id.txt_repeat).performClick();
        Dialog confirm = nextDialog(log);
        confirm.findViewById(R.id.txt_repeat).performClick();
        // The dialog after the confirmation depends on the user's credit: a grant in one test, a
        // low-credit notice in the other.
        return nextDialog(confirm);
    }

    @Test
    public void repeatGrantedResetsTheExam() throws Exception {
        failWeek1Quiz();
        UserCourseActivity level = myClass("Java basics").get();
        Dialog granted = repeatWeek1Quiz(level);
        granted.findViewById(R.id.txt_accept).performClick();
        // asked again, the exam is new: the start dialog (its study time still owed)
        Dialog start = nextDialog(granted);
        assertTrue(text(start, R.id.txt_title).contains("مطالعه"));
        // The expected balance is 500000 - 10000 = 490000. It is compared as a String because
        // getCredit returns text.
        assertEquals(String.valueOf(500000 - 10000), call(new com.prileria.webservice.DataProvider.AccountStore()
                .getUserInfo(RuntimeEnvironment.getApplication())).getUserInfo().getCredit());
    }

    @Test
    public void repeatWithLowCreditLeadsToTheCreditPackages() throws Exception {
        failWeek1Quiz();
        // the seed user's balance spent down to below the repeat's price
        LmsHost.db().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("credit", "5000");
        UserCourseActivity level = myClass("Java basics").get();
        Dialog low = repeatWeek1Quiz(level);
        assertTrue(text(low, R.id.txt_detail), text(low, R.id.txt_detail).contains("5000"));
        low.findViewById(R.id.txt_accept).performClick();
        // Accepting the low-credit dialog leads to PackageActivity.
        assertEquals(PackageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

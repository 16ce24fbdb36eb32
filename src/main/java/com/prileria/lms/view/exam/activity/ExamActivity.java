/*
 * Runs a timed exam. It reads an exam id and status from the launching intent, loads the questions
 * through ExamStore, and shows one QuestionDetailFragment per question in a pager that cannot be
 * swiped. The back and next buttons save the current answer to the server before moving; the page
 * step is held in delta and is applied only when the save succeeds. Finishing reloads the
 * questions to list the unanswered ones, then fetches a survey and either opens PollActivity or
 * finishes the exam and shows the result dialog. A countdown timer also finishes the exam when it
 * reaches zero.
 */
package com.prileria.lms.view.exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.exam.adapter.CustomViewPager;
import com.prileria.lms.view.exam.fragment.QuestionDetailFragment;
import com.prileria.webservice.DataProvider.ExamStore;
import com.prileria.webservice.model.Exam;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.MultipleQAlternate;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.prileria.webservice.webservice.response.ExamFinishRes;
import com.prileria.webservice.webservice.response.StatusExamRes;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.IconTextView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import io.github.krtkush.lineartimer.LinearTimer;
import io.github.krtkush.lineartimer.LinearTimerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.Subscriber;

public class ExamActivity extends BaseActivity {
    @BindView(R.id.txt_position)
    DefaultTextView txt_position;
    @BindView(R.id.txt_size)
    DefaultTextView txt_size;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.crd_finish_exam)
    CardView crd_finish_exam;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_back)
    IconTextView txt_back;
    @BindView(R.id.txt_finish)
    IconTextView txt_finish;
    @BindView(R.id.txt_next)
    IconTextView txt_next;
    /**
     * Rebuilt by initQuestion each time a question list is loaded for display.
     */
    FragmentStatePagerItemAdapter fragmentStatePagerItemAdapter;
    private FragmentPagerItems.Creator creator;
    /**
     * Static, so it is shared by every instance of this activity. initQuestion sets it, and the
     * answer and check methods index into it, so they need a loaded exam first.
     */
    private static List<Exam> exams;
    /**
     * Number of loaded questions. It is also the upper bound the save callbacks use to decide
     * between moving a page and ending the exam.
     */
    private int count = 0;
    private String examId;
    private String examStatus;
    private StatusExamRes statusExamRes;
    boolean isTest;
    /**
     * Index of the page last selected in the pager, kept by the page-change listener and read by
     * nextQuestion on the last question.
     */
    int lastPage = 0;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.txt_timerq)
    TextView txt_timer;
    @BindView(R.id.txt_timer)
    TextView txt_main_timer;
    @BindView(R.id.linear_timer)
    LinearTimerView linear_timer;


    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_exam;
    }


    @Override
    protected void initializeActivity() {
        txt_title.setText("آزمون");

        examId = getIntent().getStringExtra("EXAM_ID");

        statusExamRes = (StatusExamRes) getIntent().getSerializableExtra("EXAM");
        isTest = getIntent().getBooleanExtra("EXT_IS_TEST", false);
        // The numeric state is turned into a string because getExam sends the state as a string.
        if (statusExamRes != null)
            examStatus = String.valueOf(statusExamRes.getState());
        // Questions are loaded only when both extras are present; otherwise the pager stays
        // without an adapter.
        if (!TextUtils.isEmpty(examId) && !TextUtils.isEmpty(examStatus)) {
            getExam(examId, examStatus, false);
        }

    }


    @Override
    protected void setupListeners() {

        // Neither button moves the pager directly: each sets delta and saves the current answer,
        // and the move happens in the save callback.
        txt_back.setOnClickListener(view -> backQuestion());
        txt_next.setOnClickListener(view -> nextQuestion());
        crd_finish_exam.setOnClickListener(view -> examFinishDialog());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (viewpager != null) {
                    // The shown position is 1-based, so page 0 appears as 1.
                    txt_position.setText("" + (position + 1));
                    lastPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        txt_finish.setOnClickListener(view -> {
        });

    }


    /**
     * Takes remainTime in seconds. The label shows whole minutes by integer division, so 150 s
     * shows 2. The linear progress view runs for remainTime * 1000 ms, and on completion it only
     * changes the label; the exam itself is finished by the other overload.
     */
    private void setTimer(int remainTime) {
        txt_main_timer.setText("زمان نهایی: " + remainTime / 60 + " دقیقه ");

        LinearTimer linearTimer = new LinearTimer.Builder()
                .linearTimerView(linear_timer)
                .duration(remainTime*1000)
                .timerListener(new LinearTimer.TimerListener() {
                    @Override
                    public void animationComplete() {
                        txt_timer.setText("پایان");
                    }

                    @Override
                    public void onTimerReset() {

                    }

                    @Override
                    public void timerTick(long tickUpdateInMillis) {

                    }
                })
                .build();
        linearTimer.startTimer();


    }

    /**
     * Takes remainTime in seconds and ticks every interval ms. Each tick shows minutes:seconds, so
     * 125000 ms left gives 125 s, shown as 2:5 because seconds are not zero-padded. When time runs
     * out the exam is finished on the server.
     */
    private void setTimer(long remainTime, final long interval) {
        countDownTimer = new CountDownTimer(remainTime * 1000, interval) {


            @Override
            public void onTick(long millisUntilFinished) {
                long finishedSeconds = millisUntilFinished / 1000;
                long total_minutes = finishedSeconds / 60;

                int time_seconds = (int) (finishedSeconds % 60);
                txt_timer.setText("زمان باقیمانده: " + total_minutes + ":" + time_seconds);

            }

            @Override
            public void onFinish() {
                txt_timer.setText("پایان");
                examFinish();


            }
        }.start();
    }


    /**
     * Advances without saving an answer, and only while the current index is below count.
     */
    public void justNextQuestion() {
        if (viewpager.getCurrentItem() < count) {
            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
        }
    }

    /**
     * On the last page, for example 5 questions at item 4 with lastPage 4, it saves question 4
     * (pos 5 with offset -1) and then question 3 (pos 4 with offset -1), with no loader, and then
     * asks for confirmation to finish. delta is not changed on this path. Elsewhere it sets delta
     * to 1 so the pager moves forward once the save succeeds.
     */
    public void nextQuestion() {
        if (exams.size() == viewpager.getCurrentItem() + 1) {
            checkAnswer(lastPage + 1, false, -1);
            if (lastPage != 0)
                checkAnswer(lastPage, false, -1);
            examFinishDialog();
        } else {
            delta = 1;
            checkAnswer(viewpager.getCurrentItem(), true, 0);
        }

    }


    /**
     * Sets the step to -1, so the previous page opens only after the current answer is saved.
     */
    public void backQuestion() {
        delta = -1;
        checkAnswer(viewpager.getCurrentItem(), true, 0);
    }

    /**
     * Returns the 1-based numbers of questions in exams with no selected alternate, without
     * showing any dialog. It reads the multiple-choice part of every question, whatever the
     * question's type.
     */
    public ArrayList<Integer> checkAllNotAnswer() {
        ArrayList<Integer> integerNotAnswer = new ArrayList<>();
        for (int j = 0; j < exams.size(); j++) {
            boolean anwser;
            anwser = false;
            for (int i = 0; i < exams.get(j).getMultipleQuestion().getMultipleQAlternates().size(); i++) {
                if (exams.get(j).getMultipleQuestion().getMultipleQAlternates().get(i).getSelected()) {
                    anwser = true;
                    break;
                }
            }
            if (!anwser)
                integerNotAnswer.add(j + 1);


        }
        return integerNotAnswer;
    }


    /**
     * The question saved is at pos + deltaPosition. For type 1 the ids of the selected alternates
     * are sent, and an empty selection first asks for confirmation. For type 9 the worksheet
     * answer is sent with no loader, whatever isShow says. A null or empty alternate list, or any
     * other type, sends nothing, so the pager does not move.
     */
    public void checkAnswer(int pos, boolean isShow, int deltaPosition) {
        int pointerPosition = pos + deltaPosition;
        ArrayList<Integer> answers;
        if (exams.get(pointerPosition).getQuestionType() == 1) {

            List<MultipleQAlternate> list = exams.get(pointerPosition).getMultipleQuestion().getMultipleQAlternates();
            answers = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelected()) {
                        answers.add(list.get(i).getAlternateId());
                    }
                }
                // With nothing selected, the empty list is sent only if the user accepts the
                // dialog.
                if (answers.size() == 0) {
                    notseectDialog(answers, pos, isShow, deltaPosition);
                } else {
                    setAnswer(String.valueOf(exams.get(pointerPosition).getMultipleQuestion().getiD()), answers, isShow);
                }

            }

        } else if (exams.get(pointerPosition).getQuestionType() == 9) {
            // Sends the worksheet's history id, the user's answer and the question id, each turned
            // into a string.
            setAnswerwq(String.valueOf(exams.get(pointerPosition).getWorkSheetQuestion().getQWorkSheetUserAnswer().getExamHistoryID()), String.valueOf(exams.get(pointerPosition).getWorkSheetQuestion().getQWorkSheetUserAnswer().getUserAnswer()), String.valueOf(exams.get(pointerPosition).getWorkSheetQuestion().getID()), false);

        }
    }


    /**
     * Reuses the dialog_login layout. Accepting saves the empty selection so the pending move by
     * delta can go ahead; cancelling leaves the user on the same question.
     */
    protected void notseectDialog(ArrayList<Integer> answers, int pos, boolean isShow, int deltaPosition) {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView txt_accept = dialog.findViewById(R.id.txt_accept);

        txt_title.setText(getString(R.string.alarm_question_notAnswer));
        txt_accept.setText(getString(R.string.question_notsave_go));


        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        txt_accept.setOnClickListener(view -> {
            setAnswer(String.valueOf(exams.get(pos + deltaPosition).getMultipleQuestion().getiD()), answers, isShow);
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * The loader is shown only when showLoader is true. If the save succeeds and current + delta
     * lies within 0..count, the pager moves by delta. If it lies beyond count, the exam is
     * reloaded with isCheck true to look for unanswered questions. For example, after the finish
     * dialog sets delta to 1000000 on page 7 of 20, the sum is 1000007, which is above 20, so the
     * exam is reloaded.
     */
    public void setAnswer(String questionId, ArrayList<Integer> selected, boolean showLoader) {
        if (showLoader)
            showLoading();
        new ExamStore().setAnswer(examId, questionId, selected).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // On a failed save the page stays where it is and a toast asks the user to try
                // again.
                Toast.makeText(context, "پاسخ شما به دلیل خطا در ارتباط با سرور ثبت نشد لطفا مجددا تلاش کنید", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                hideLoading();
                if (response != null && response.getData() != null) {
                    if (viewpager.getCurrentItem() + delta >= 0 && viewpager.getCurrentItem() + delta <= count)
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + delta);

                    else if (viewpager.getCurrentItem() + delta >= count)
                        getExam(examId, examStatus, true);
                } else {
                    // A response without data shows a message and does not move the pager.
                    showMessage(getString(R.string.no_data));
                }
            }
        });
    }


    /**
     * Saves a worksheet answer and applies the same move-or-reload logic to delta as setAnswer.
     */
    public void setAnswerwq(String examHistoryId, String userAnswer, String qId, boolean showLoader) {
        if (showLoader)
            showLoading();
        new ExamStore().SetAnswerworkSheet(examHistoryId, userAnswer, qId).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Toast.makeText(context, "پاسخ شما به دلیل خطا در ارتباط با سرور ثبت نشد لطفا مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                hideLoading();
                if (response != null && response.getData() != null) {
                    if (viewpager.getCurrentItem() + delta >= 0 && viewpager.getCurrentItem() + delta <= count)
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + delta);

                    else if (viewpager.getCurrentItem() + delta >= count)
                        getExam(examId, examStatus, true);
                } else {
                    showMessage(getString(R.string.no_data));
                }
            }
        });
    }


    /**
     * Loads the exam's questions for the given state. With isCheck false the result builds the
     * pager; with isCheck true it is passed to the unanswered check, which leads to the survey or
     * to the unanswered-questions dialog.
     */
    private void getExam(String examId, String state, boolean isCheck) {

        showLoading();
        new ExamStore().getExam(examId, state).subscribe(new Subscriber<BaseResponse<List<Exam>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse<List<Exam>> response) {
                hideLoading();
                if (response != null && response.getData() != null) {
                    if (!isCheck)
                        initQuestion(response.getData());
                    else
                        checkAllNotAnswer(response.getData());
                } else {
                    showMessage(getString(R.string.no_data));
                }
            }
        });
    }

    /**
     * A type 1 question counts as unanswered when none of its alternates is selected. A type 9
     * question counts as unanswered when its user answer text is empty, and other types are never
     * listed. The result is shown in a dialog if any question is unanswered; otherwise the flow
     * goes straight to the survey.
     */
    public ArrayList<Integer> checkAllNotAnswer(List<Exam> questionslast) {
        ArrayList<Integer> integerNotAnswer = new ArrayList<>();
        for (int j = 0; j < questionslast.size(); j++) {
            boolean anwser;
            if (questionslast.get(j).getQuestionType() == 1) {
                anwser = false;
                for (int i = 0; i < questionslast.get(j).getMultipleQuestion().getMultipleQAlternates().size(); i++) {
                    if (questionslast.get(j).getMultipleQuestion().getMultipleQAlternates().get(i).getSelected()) {
                        anwser = true;
                        break;
                    }
                }
                if (!anwser)
                    integerNotAnswer.add(j + 1);

            } else if (questionslast.get(j).getQuestionType() == 9) {
                if (questionslast.get(j).getWorkSheetQuestion().getQWorkSheetUserAnswer().getUserAnswer().length() < 1) {
                    integerNotAnswer.add(j + 1);
                }


            }

        }

        if (integerNotAnswer.size() > 0)
            alarmNotAnswerDialog(integerNotAnswer);
        else {
            getAllSurveyQuestion(examId);
        }

        return integerNotAnswer;
    }


    /**
     * Accepting sets delta to 1000000, which is larger than any page index plus count. The save of
     * the current answer therefore always ends in a reload and the unanswered check. If the
     * current multiple-choice question has no selection, the not-selected dialog appears first.
     */
    protected void examFinishDialog() {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView txt_accept = dialog.findViewById(R.id.txt_accept);

        txt_title.setText(getString(R.string.alarm_finish_exam));
        txt_accept.setText(getString(R.string.finish_exam));

        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        txt_accept.setOnClickListener(view -> {
            // Any step that lands past count reloads the exam in check mode instead of moving a
            // page.
            delta = 1000000;
            checkAnswer(viewpager.getCurrentItem(), true, 0);
            dialog.dismiss();
        });

        dialog.show();

    }

    // Page step applied after an answer is saved; a step past the last page reloads the exam to check for unanswered questions
    public int delta = 0;

    /**
     * Lists the unanswered numbers, so [2, 5] becomes " - 2 - 5" after the label. Accepting goes
     * on to the survey even with unanswered questions; cancelling returns to the exam.
     */
    protected void alarmNotAnswerDialog(ArrayList<Integer> integerNotAnswer) {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_not_answer);

        TextView txt_question = dialog.findViewById(R.id.txt_question);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView txt_accept = dialog.findViewById(R.id.txt_accept);

        txt_accept.setText(getString(R.string.finish_exam));
        String sumStr = "";
        for (int i = 0; i < integerNotAnswer.size(); i++) {
            sumStr += " - " + String.valueOf(integerNotAnswer.get(i));

        }
        sumStr = " سوالات شماره: " + sumStr;
        txt_question.setText(sumStr);

        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        txt_accept.setOnClickListener(view -> {
            getAllSurveyQuestion(examId);
            dialog.dismiss();
        });

        dialog.show();

    }


    /**
     * Reached when the countdown ends, when no survey is returned, or when PollActivity reports
     * success. A successful response opens the result dialog.
     */
    private void examFinish() {
        showLoading();

        new ExamStore().examFinish(examId).subscribe(new Subscriber<BaseResponse<ExamFinishRes>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse<ExamFinishRes> response) {
                hideLoading();
                if (response != null && response.getData() != null) {
                    showDiaResult(response.getData());
                } else {
                    showMessage(getString(R.string.no_data));
                }
            }
        });
    }

    /**
     * A non-empty survey is passed whole, with the exam id, to PollActivity under request code
     * 100, and onActivityResult picks up the result. Null or empty survey data finishes the exam
     * directly.
     */
    private void getAllSurveyQuestion(String examId) {
        showLoading();
        new ExamStore().getAllSurveyQuestion(examId).subscribe(new Subscriber<BaseResponseList<PollObj, List<ExtraDataPoll>>>() {
            @Override
            public void onCompleted() {
            }

            // On failure the loader is hidden and the error shown; the exam is neither finished nor
            // retried.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponseList<PollObj, List<ExtraDataPoll>> response) {
                hideLoading();
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    Intent intent = new Intent(context, PollActivity.class);
                    intent.putExtra("POLL", response);
                    intent.putExtra("EXAM_ID", examId);
                    startActivityForResult(intent, 100);
                } else {
                    examFinish();
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the submit button, which also closes the activity, is the
     * only way out.
     */
    protected void showDiaResult(ExamFinishRes res) {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_result);
        dialog.setCancelable(false);


        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_no_answer = dialog.findViewById(R.id.txt_no_answer);
        TextView txt_true_answer = dialog.findViewById(R.id.txt_true_answer);
        TextView txt_false_answer = dialog.findViewById(R.id.txt_false_answer);
        TextView txt_result_percent = dialog.findViewById(R.id.txt_result_percent);
        TextView txt_percent_true = dialog.findViewById(R.id.txt_percent_true);
        TextView txt_status_exam = dialog.findViewById(R.id.txt_status_exam);
        TextView txt_count_question = dialog.findViewById(R.id.txt_count_question);
        TextView txt_submit = dialog.findViewById(R.id.txt_submit);


        txt_no_answer.setText(String.valueOf(res.getNoAnswer()));
        txt_true_answer.setText(String.valueOf(res.getTrueAnswer()));
        txt_false_answer.setText(String.valueOf(res.getFalseAnswer()));
        txt_result_percent.setText(String.valueOf(res.getUserMarkPercent()));
        txt_percent_true.setText(String.valueOf(res.getExamPassPercent()));
        txt_status_exam.setText(res.getResult());
        txt_count_question.setText(String.valueOf(res.getAllQ()));


        // States 0, 3 and 4 colour the status text red, and every other state colours it green.
        if (res.getState() == 0 || res.getState() == 3 || res.getState() == 4) {
            txt_status_exam.setTextColor(getResources().getColor(R.color.red));
        } else {
            txt_status_exam.setTextColor(getResources().getColor(R.color.lightGreen));
        }


        txt_submit.setOnClickListener(view -> {
            dialog.dismiss();
            finish();

        });

        dialog.show();

    }


    private void initQuestion(List<Exam> questions) {

        // Both timers read the first question's remaining time; an exam without questions starts
        // neither.
        if (questions.size() > 0) {
            setTimer(questions.get(0).getRemainTime(), 1000);
            setTimer(questions.get(0).getRemainTime());
        }
        // exams and count are set before the adapter is built, because the navigation and check
        // methods read them.
        exams = questions;
        creator = new FragmentPagerItems.Creator(context);
        count = questions.size();

        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                Bundle args = new Bundle();
                // Each fragment gets its serialized question and its index in the list.
                args.putSerializable("EXT_QUESTION", questions.get(i));
                args.putInt("QUESTION_POSITION", i);
                creator.add("question", QuestionDetailFragment.class, args);
            }
        }


        fragmentStatePagerItemAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager()
                , creator.create());
        viewpager.setAdapter(fragmentStatePagerItemAdapter);
        // Swiping is turned off, so only the buttons, which save answers first, change the page.
        viewpager.setPagingEnabled(false);

        txt_size.setText(String.valueOf(count));
        // With no questions the position shows 0 rather than 1.
        if (count == 0)
            txt_position.setText("0");
        else
            txt_position.setText("" + (viewpager.getCurrentItem() + 1));

        // A limit above the question count keeps every question fragment in memory, so no page is
        // recreated while moving between questions.
        viewpager.setOffscreenPageLimit(questions.size() + 1);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used when PollActivity is opened. Only RESULT_OK finishes the
        // exam; any other result shows a failure message and the exam stays open.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                examFinish();
            } else if (resultCode == Activity.RESULT_CANCELED)
                showMessage("درج نظرسنجی ناموفق بود");
            else
                showMessage("درج نظرسنجی ناموفق بود");


        }
    }

    @Override
    protected void onDestroy() {
        // A closed exam's countdown must not finish it again.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

}

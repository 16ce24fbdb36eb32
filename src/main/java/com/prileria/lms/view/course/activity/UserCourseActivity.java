/*
 * Shows the user's course tree one level at a time and runs the exam workflow for its items. In
 * normal mode each onResume calls getCourse, which requests the level for examId and parentId and
 * passes the result to setData. Taps then open a child level, a content screen or an exam status
 * check. In test mode the list is never loaded and initializeActivity checks the status of the
 * given exam at once. getStatusExam feeds checkStatus, which picks a dialog. From there the flow
 * goes to ExamActivity, to the survey and finish path (getAllSurveyQuestion, PollActivity,
 * onActivityResult, examFinish, showDiaResult) or to the renewal chain (getRepeatExamDetail
 * through setRepeatExam); each network step shows the loading indicator and hides it in both
 * onNext and onError.
 */
package com.prileria.lms.view.course.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.constant.ExamType;
import com.prileria.lms.view.course.adapter.AdapterCategoriCourse;
import com.prileria.lms.view.course.adapter.AdapterRepeatLog;
import com.prileria.lms.view.exam.activity.ExamActivity;
import com.prileria.lms.view.exam.activity.PollActivity;
import com.prileria.lms.view.shop.activity.PackageActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.DataProvider.ExamStore;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.ExamLog;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.model.RepeatExamDetail;
import com.prileria.webservice.model.SucsessRepeatExam;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.RecyclerItemClickListener;
import com.prileria.webservice.webservice.request.GetUserCourseReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.prileria.webservice.webservice.response.ExamFinishRes;
import com.prileria.webservice.webservice.response.StatusExamRes;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

import butterknife.BindView;
import rx.Subscriber;

/**
 * Relies on BaseActivity for the layout hook getViewId, the hooks initializeActivity and
 * setupListeners, and the context, showLoading, hideLoading and showMessage members used
 * throughout.
 */
public class UserCourseActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_back)
    ImageView img_back;


    @BindView(R.id.img_filter)
    ImageView img_filter;

    @BindView(R.id.txt_title)
    TextView txt_title;

    /**
     * Stays null until the first getCourse response reaches setData, so the click handler and
     * onOptionsItemSelected check it first. Each reload replaces it with a new instance.
     */
    AdapterCategoriCourse adapter;
    /**
     * Together with examId, forms the GetUserCourseReq key for this level. In normal mode an empty
     * value becomes "0" in initializeActivity.
     */
    public String parentId;
    /**
     * This level's own id: it is sent in getCourse, and it becomes PARENT_ID for any child level
     * or content screen opened from here.
     */
    public String examId;
    public String examName;
    // The exam whose survey is open; examId stays this level's id for the list reload.
    String surveyExamId;
    protected Activity This;
    private Menu menu;
    /**
     * Read from EXT_IS_TEST. When true, onResume skips the list load, and several dialogs finish
     * the activity instead of only dismissing, because no list sits behind them.
     */
    boolean isTest;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_course;
    }

    @Override
    protected void initializeActivity() {

        setSupportActionBar(toolbar);

        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_filter_list_black_24dp);
        toolbar.setOverflowIcon(drawable);


        // Example: a launch with no extras leaves parentId and examId as "0" and sets the title
        // from R.string.my_course, which loads the root level.
        parentId = getIntent().getStringExtra("PARENT_ID");
        examId = getIntent().getStringExtra("EXAM_ID");
        isTest = getIntent().getBooleanExtra("EXT_IS_TEST", false);
        examName = getIntent().getStringExtra("FULL_NAME");

        if (examName == null) {
            examName = getString(R.string.my_course);
        }
        // In test mode the ids are not defaulted to "0", and the exam's status is requested before
        // any list exists.
        if (isTest) {
            getStatusExam(examId);
            txt_title.setText(getString(R.string.test_exam) + " بخش " + examName);
        } else {
            txt_title.setText(examName);

            if (TextUtils.isEmpty(parentId)) {
                parentId = "0";
            }
            if (TextUtils.isEmpty(examId)) {
                examId = "0";
            }
        }

    }


    @Override
    protected void setupListeners() {
        // The filter icon opens the same options menu as the toolbar overflow, so both lead to
        // onOptionsItemSelected.
        img_filter.setOnClickListener(view -> openOptionsMenu());
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Empty statuses are ignored. Any other status must be a decimal integer
                        // string, or Integer.valueOf throws NumberFormatException. Values other
                        // than the handled ones (for example "10" or "13") fall to showGotoSite.
                        if (adapter != null && !TextUtils.isEmpty(adapter.getItem(position).getStatus())) {

                            // status below 10: course groups
                            if (Integer.valueOf(adapter.getItem(position).getStatus()) < 10) {
                                // isActive is compared case-insensitively with the ExamType
                                // constant's toString, and a forbidden item only shows a message.
                                if (adapter.getItem(position).getIsActive().equalsIgnoreCase(ExamType.FORBIDEN.toString())) {
                                    showMessage("لطفا در بازه زمانی تعیین شده وارد شوید");
                                } else {
                                    // Opens another instance of this activity one level down.
                                    // Example: at the root (examId "0"), tapping an item with exam
                                    // id "42" starts it with PARENT_ID "0" and EXAM_ID "42".
                                    Intent intent = new Intent(context, UserCourseActivity.class);
                                    intent.putExtra("PARENT_ID", examId);
                                    intent.putExtra("EXAM_ID", adapter.getItem(position).getExamID());
                                    intent.putExtra("FULL_NAME", adapter.getItem(position).getExamName());
                                    startActivity(intent);
                                }
                            }
                            // status 11: educational content
                            else if (Integer.valueOf(adapter.getItem(position).getStatus()) == 11) {

                                if (adapter.getItem(position).getIsActive().equalsIgnoreCase(ExamType.FORBIDEN.toString())) {
                                    showMessage("برای مشاهده محتوای این بخش: اگر بخش قبلی مشتمل بر پیش آزمون است، در آن شرکت کنید (نمره پیش آزمون فاقد تاثیر است)، در غیر این صورت، منتظر بمانید تا بازه زمانی تعیین شده فرا برسد");
                                } else {
                                    // The whole Course is passed as an extra, which compiles only
                                    // because Course is Parcelable or Serializable. This level's
                                    // examId goes along as PARENT_ID.
                                    Intent intent = new Intent(context, CourseDetailActivity.class);
                                    intent.putExtra("OBJ_COURSE", adapter.getItem(position));
                                    intent.putExtra("PARENT_ID", examId);
                                    startActivity(intent);
                                }

                            }
                            // status 12: exams
                            else if (Integer.valueOf(adapter.getItem(position).getStatus()) == 12) {
                                // READY and COMPLETE both query the server, and checkStatus then
                                // chooses the dialog from the returned state. An isActive value
                                // matching none of the three constants does nothing.
                                if (adapter.getItem(position).getIsActive().equalsIgnoreCase(ExamType.READY.toString())) {
                                    getStatusExam(adapter.getItem(position).getExamID());
                                } else if (adapter.getItem(position).getIsActive().equalsIgnoreCase(ExamType.COMPLETE.toString())) {
                                    getStatusExam(adapter.getItem(position).getExamID());
                                } else if (adapter.getItem(position).getIsActive().equalsIgnoreCase(ExamType.FORBIDEN.toString())) {
                                    showMessage("زمان شروع آزمون فرا نرسیده است");
                                }
                            } else {
                                showGotoSite();
                            }

                        }
                    }

                    @Override
                    public void onItemLongPress(View view, int position) {
                        // A long press shows the item's result description, rendered from HTML
                        // with clickable links, in the shoppromotion layout.
                        View dview = LayoutInflater.from(context).inflate(R.layout.shoppromotion, null);

                        TextView mytotalprice = ((TextView) dview.findViewById(R.id.mytotalprice));
                        TextView userInput = ((TextView) dview.findViewById(R.id.userInput));
                        mytotalprice.setText("ریز نمرات بخش " + adapter.getItem(position).getExamName());
                        userInput.setText(Html.fromHtml(adapter.getItem(position).getResultDesc()));// from html
                        userInput.setMovementMethod(LinkMovementMethod.getInstance());//enable click

                        userInput.setPadding(10, 10, 10, 10);

                        final AlertDialog.Builder d = new AlertDialog.Builder(context);
                        d.setView(dview);
                        d.setCancelable(true);
                        final AlertDialog alertD = d.create();
                        TextView btnUpdate = ((TextView) dview.findViewById(R.id.btngoto));
                        TextView btncancel = ((TextView) dview.findViewById(R.id.btndismiis));

                        btnUpdate.setText("بازگشت");
                        // With both buttons invisible, the dialog closes only by being cancelled,
                        // through back or an outside touch, which setCancelable(true) allows.
                        btnUpdate.setVisibility(View.INVISIBLE);
                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                alertD.dismiss();
                            }
                        });

                        btncancel.setVisibility(View.INVISIBLE);

                        alertD.show();

                    }
                }));
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Called on every onResume in normal mode, so returning from a child level or a content, exam
     * or shop screen reloads this level.
     */
    private void getCourse() {
        showLoading();
        new CourseStore().getUserCourse(new GetUserCourseReq(examId, parentId))
                .subscribe(new Subscriber<BaseResponse<List<Course>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only hides the loading indicator, so any previously shown
                        // list stays on screen.
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<Course>> listBaseResponse) {
                        hideLoading();
                        // An empty or absent output shows no_data and finishes the screen, which
                        // drops the user back one level. Emptiness is judged on getOutput(), while
                        // the list shown comes from getData().
                        if (listBaseResponse != null && listBaseResponse.getOutput() != null
                                && listBaseResponse.getOutput().size() > 0) {

                            setData(listBaseResponse.getData());
                        } else {
                            showMessage(getString(R.string.no_data));
                            finish();
                        }
                    }
                });
    }

    /**
     * The parameter shadows the examId field. It is the tapped item's id (or the screen's own id
     * in test mode), and the same id is passed to checkStatus so every later dialog acts on that
     * exam.
     */
    private void getStatusExam(String examId) {
        showLoading();
        new ExamStore().getStatusExam(examId)
                .subscribe(new Subscriber<BaseResponse<StatusExamRes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<StatusExamRes> statusExamResBaseResponse) {
                        hideLoading();
                        if (statusExamResBaseResponse != null && statusExamResBaseResponse.getData() != null) {
                            checkStatus(statusExamResBaseResponse.getData(), examId);

                        } else {
                            showMessage(getString(R.string.no_data));
                        }
                    }
                });
    }

    /**
     * A fresh adapter is built on each reload. A filter chosen earlier from the menu therefore
     * belongs to the discarded adapter and is not carried over. The same list is passed to both
     * addItems and setMailnArrayFilter.
     */
    private void setData(List<Course> data) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterCategoriCourse();
        recycler.setAdapter(adapter);

        adapter.addItems(data);

        adapter.setMailnArrayFilter(data);
    }

    /**
     * Maps the server state to a dialog. State 0 with the repeat flag "1" goes to
     * getRepeatExamDetail, and state 0 without it goes to the completed-exam dialog. States 1 and
     * 5 go to showAlarm, and states 2 to 4 go to the completed-exam dialog. Any other state shows
     * nothing.
     */
    private void checkStatus(StatusExamRes res, String ExamId) {
        switch (res.getState()) {
            case 0:
                // The repeat flag is compared here as the string "1", while showAlarmExamCompleted
                // parses it with Integer.valueOf.
                if (res.getIsExamRepeat().equalsIgnoreCase("1")) {
                    getRepeatExamDetail(ExamId);
                } else {
                    showAlarmExamCompleted(res, ExamId);
                }
                break;
            case 1:
                showAlarm(res, ExamId);
                break;
            case 2:
            case 3:
            case 4:
                showAlarmExamCompleted(res, ExamId);
                break;
            case 5:
                showAlarm(res, ExamId);
                break;
        }
    }

    /**
     * Accept starts the survey path, which ends in examFinish. Cancel also finishes the activity
     * in test mode.
     */
    private void showDialogFinishExam(String examId) {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_finish_exam);

        DefaultTextView txt_title = (DefaultTextView) dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_accept = (DefaultTextView) dialog.findViewById(R.id.txt_accept);
        txt_accept.setText(getString(R.string.show_exam));

        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (isTest) {
                finish();
            }
        });

        txt_accept.setOnClickListener(view -> {
            dialog.dismiss();
            getAllSurveyQuestion(examId);
        });
        dialog.show();
    }

    /**
     * Builds the pre-exam dialog. A negative remaining visit time means study time is still owed;
     * otherwise the text depends on the state.
     */
    private void showAlarm(StatusExamRes res, String examId) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);
        DefaultTextView txt_title = (DefaultTextView) dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_accept = (DefaultTextView) dialog.findViewById(R.id.txt_accept);
        txt_accept.setVisibility(View.VISIBLE);
        String msgRemain = "";

        if (res.getRemainVisitTime() < 0) {
            // The magnitude is split as seconds into hours, minutes and seconds. Example: -3725
            // gives 3725, so h = 1, m = 2 and s = 5. For -120 only m = 2 is non-zero, and the zero
            // parts are left out of the message.
            int remain = res.getRemainVisitTime() * (-1);
            int h = (remain) / (60 * 60);
            int m = (remain) % (60 * 60) / 60;
            int s = (remain) % (60 * 60) % 60;

            if (h > 0) {
                msgRemain += h + " ساعت ";
            }
            if (m > 0) {
                msgRemain += m + " دقیقه ";
            }
            if (s > 0) {
                msgRemain += s + " ثانیه ";
            }
            msgRemain += " دیگر از محتوای آموزشی استفاده نمایید";

            txt_title.setText("برای کسب نمره کامل مطالعه پیشنهاد می شود قبل از شروع این آزمون ابتدا مدت  " + msgRemain);

            // The last visibility call wins, so txt_accept ends up GONE in this branch and only
            // the cancel button, relabelled, stays usable.
            txt_accept.setVisibility(View.VISIBLE);
            txt_cancel.setText("مطالعه میکنم");
            txt_accept.setVisibility(View.GONE);
            txt_accept.setText("آزمون میدهم");
        } else {
            // State 1 uses the fixed alarm_midle_exam string. State 5 builds the text from the
            // exam's weight, pass percent and time in minutes. Any other state leaves the title as
            // the layout sets it.
            if (res.getState() == 1) {
                txt_title.setText(getString(R.string.alarm_midle_exam));
            } else if (res.getState() == 5) {

                // A weight of 0 inserts an extra word into the heading, and the weight also picks
                // which closing sentence is appended below.
                msgRemain = "شروع " + (res.getWeight() > 0 ? "" : " پیش") + " آزمون\n";
                // A pass percent of exactly 0 selects the variant without a pass-percentage line.
                // Any other value is shown followed by "%".
                if (res.getPassPercent() == 0) {
                    msgRemain += "این آزمون صرفا جهت اندازه گیری میزان یادگیری دوره برگزار می شود .\n" + "توجه داشته باشید در صورت آغاز آزمون شما به مدت " + res.getExamTime() + " دقیقه فرصت دارید آزمون خود را به پایان برسانید. ";
                } else {
                    msgRemain += "توجه داشته باشید در صورت آغاز آزمون شما به مدت " + res.getExamTime() + " دقیقه فرصت دارید آزمون خود را به پایان برسانید. ";
                    msgRemain += "درصد قبولی شما در آزمون " + res.getPassPercent() + "% می باشد";
                }

                txt_title.setText(res.getWeight() > 0 ?
                        msgRemain + "\nتوجه داشته باشید نمره این آزمون در نمره نهایی شما تاثیر گذار خواهد بود" :
                        msgRemain + "\nتوجه داشته باشید نمره این آزمون در نمره نهایی شما تاثیر گذار نخواهد بود");

            }
        }

        // Cancel finishes the whole activity rather than only closing the dialog.
        txt_cancel.setOnClickListener(view -> {
            finish();
        });

        // Accept hands ExamActivity the exam id, the full StatusExamRes and the test flag.
        txt_accept.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(context, ExamActivity.class);
            intent.putExtra("EXAM_ID", examId);
            intent.putExtra("EXAM", res);
            intent.putExtra("EXT_IS_TEST", isTest);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * txt_title is not set here, so the dialog shows whatever text the layout provides.
     */
    private void showAlarmExamCompleted(StatusExamRes res, String examId) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_completed_exam);
        DefaultTextView txt_title = (DefaultTextView) dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_work_book = (DefaultTextView) dialog.findViewById(R.id.txt_work_book);
        DefaultTextView txt_extend = (DefaultTextView) dialog.findViewById(R.id.txt_extend);

        // The extend button is shown only when the repeat flag parses to 1. A non-numeric flag
        // makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(res.getIsExamRepeat()) == 1) {
            txt_extend.setVisibility(View.VISIBLE);
        } else {
            txt_extend.setVisibility(View.GONE);
        }

        // In test mode there is no list to return to, so cancel finishes the activity.
        txt_cancel.setOnClickListener(view -> {
            if (!isTest) {
                dialog.dismiss();
            } else {
                finish();
            }
        });

        // Extend enters the renewal chain, which runs getRepeatExamDetail, then getExamLog, then
        // confirmation and finally setRepeatExam.
        txt_extend.setOnClickListener(view -> {
            dialog.dismiss();
            getRepeatExamDetail(examId);

        });

        // The work-book button takes the survey path, which ends in examFinish and the result
        // dialog.
        txt_work_book.setOnClickListener(view -> {
            dialog.dismiss();
            getAllSurveyQuestion(examId);

        });
        dialog.show();
    }

    /**
     * Reuses the completed-exam layout, hides its two action buttons and relabels cancel, leaving
     * a message that includes the ReleaseInfo returnBank value.
     */
    private void showGotoSite() {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_completed_exam);
        DefaultTextView txt_title = (DefaultTextView) dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_work_book = (DefaultTextView) dialog.findViewById(R.id.txt_work_book);
        DefaultTextView txt_extend = (DefaultTextView) dialog.findViewById(R.id.txt_extend);

        String msg = "امکان استفاده از این دوره در اپ وجود ندارد لطفا جهت مطالعه به وب سایت " + ReleaseInfo.getInfo().returnBank() + " مراجعه نمایید ";

        txt_title.setText(msg);

        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();

        });

        txt_work_book.setVisibility(View.GONE);
        txt_extend.setVisibility(View.GONE);

        txt_cancel.setText("بازگشت به لیست");
        dialog.show();
    }

    /**
     * Non-empty survey data opens PollActivity for request code 100, whose result reaches
     * onActivityResult. An empty or missing survey finishes the exam directly.
     */
    private void getAllSurveyQuestion(String examId) {
        // Kept apart from examId because onActivityResult has only a field to know which exam to
        // finish once the survey is done.
        surveyExamId = examId;
        showLoading();
        new ExamStore().getAllSurveyQuestion(examId)
                .subscribe(new Subscriber<BaseResponseList<PollObj, List<ExtraDataPoll>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponseList<PollObj, List<ExtraDataPoll>> examBasePollBaseResponseList) {
                        hideLoading();
                        if (examBasePollBaseResponseList != null && examBasePollBaseResponseList.getData() != null && examBasePollBaseResponseList.getData().size() > 0) {
                            Intent intent = new Intent(context, PollActivity.class);
                            intent.putExtra("POLL", examBasePollBaseResponseList);
                            intent.putExtra("EXAM_ID", examId);
                            startActivityForResult(intent, 100);
                        } else {
                            examFinish(examId);
                        }

                    }
                });
    }

    /**
     * Asks the server to close the exam and shows the returned scores with showDiaResult, or
     * no_data when the response has no data.
     */
    private void examFinish(String examId) {
        showLoading();
        new ExamStore().examFinish(examId)
                .subscribe(new Subscriber<BaseResponse<ExamFinishRes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ExamFinishRes> statusExamResBaseResponse) {
                        hideLoading();
                        if (statusExamResBaseResponse != null && statusExamResBaseResponse.getData() != null) {
                            showDiaResult(statusExamResBaseResponse.getData());
                        } else {
                            showMessage(getString(R.string.no_data));
                        }
                    }
                });
    }

    /**
     * The dialog is not cancelable, so only txt_submit closes it, and in test mode that also
     * finishes the activity.
     */
    protected void showDiaResult(ExamFinishRes res) {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_result);
        dialog.setCancelable(false);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

        TextView txt_no_answer = (TextView) dialog.findViewById(R.id.txt_no_answer);

        TextView txt_true_answer = (TextView) dialog.findViewById(R.id.txt_true_answer);

        TextView txt_false_answer = (TextView) dialog.findViewById(R.id.txt_false_answer);

        TextView txt_result_percent = (TextView) dialog.findViewById(R.id.txt_result_percent);

        TextView txt_percent_true = (TextView) dialog.findViewById(R.id.txt_percent_true);

        TextView txt_status_exam = (TextView) dialog.findViewById(R.id.txt_status_exam);

        TextView txt_count_question = (TextView) dialog.findViewById(R.id.txt_count_question);

        TextView txt_submit = (TextView) dialog.findViewById(R.id.txt_submit);

        txt_no_answer.setText(String.valueOf(res.getNoAnswer()));
        txt_true_answer.setText(String.valueOf(res.getTrueAnswer()));
        txt_false_answer.setText(String.valueOf(res.getFalseAnswer()));
        txt_result_percent.setText(String.valueOf(res.getUserMarkPercent()));
        txt_percent_true.setText(String.valueOf(res.getExamPassPercent()));
        txt_status_exam.setText(res.getResult());
        txt_count_question.setText(String.valueOf(res.getAllQ()));

        // Result states 0, 3 and 4 colour the status text red, and every other state colours it
        // light green.
        if (res.getState() == 0 || res.getState() == 3 || res.getState() == 4) {
            txt_status_exam.setTextColor(getResources().getColor(R.color.red));
        } else {
            txt_status_exam.setTextColor(getResources().getColor(R.color.lightGreen));
        }


        txt_submit.setOnClickListener(view -> {
            dialog.dismiss();
            if (isTest) {
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Loads the renewal details for the given exam and shows them in showDialogRepeatExam, or
     * no_data when the data is missing.
     */
    private void getRepeatExamDetail(String examId) {
        showLoading();
        new ExamStore().getRepeatExamDetail(examId)
                .subscribe(new Subscriber<BaseResponse<RepeatExamDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<RepeatExamDetail> repeatExamDetailBaseResponse) {
                        hideLoading();
                        if (repeatExamDetailBaseResponse != null && repeatExamDetailBaseResponse.getData() != null) {
                            showDialogRepeatExam(repeatExamDetailBaseResponse.getData(), examId);
                        } else {
                            showMessage(getString(R.string.no_data));
                        }
                    }
                });
    }


    /**
     * Shows how many times the exam has been renewed, from getRepeatCounter. Viewing details leads
     * to the survey and finish path, and repeat leads to the log.
     */
    private void showDialogRepeatExam(RepeatExamDetail repeatExamDetail, String examId) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_repeat_exam_detail);

        DefaultTextView txt_title = (DefaultTextView) dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);

        DefaultTextView txt_detail = (DefaultTextView) dialog.findViewById(R.id.txt_detail);
        DefaultTextView txt_detail_exam = (DefaultTextView) dialog.findViewById(R.id.txt_detail_exam);
        DefaultTextView txt_repeat = (DefaultTextView) dialog.findViewById(R.id.txt_repeat);


        txt_title.setText(getString(R.string.you_befor_set_exam));

        String msg = " شما از قابلیت تمدید مربوط به این آزمون " + repeatExamDetail.getRepeatCounter() +
                "دفعه استفاده نموده اید" +
                " شما می توانید با انجام عملیات تمدید،نتیجه آزمون قبلی خود را حذف نمایید، " +
                "همچنین سامانه نیز زمانی را برای مطالعه مجدد برای شما در نظر خواهد گرفت " +
                "تا پس از مطالعه محتوا مجدد در آزمون شرکت نمایید.";
        txt_detail.setText(msg);

        txt_cancel.setOnClickListener(view -> {
            if (!isTest) {
                dialog.dismiss();
            } else {
                finish();
            }
        });

        txt_detail_exam.setOnClickListener(view -> {
            dialog.dismiss();
            getAllSurveyQuestion(examId);
        });

        txt_repeat.setOnClickListener(view -> {
            // The request is started before the dialog is dismissed. The response arrives
            // asynchronously, so the order does not affect which dialog appears next.
            getExamLog(examId);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Null data shows no_data. An empty list still opens the log dialog, where its no_data label
     * becomes visible.
     */
    private void getExamLog(String examId) {
        showLoading();
        new ExamStore().getExamLog(examId)
                .subscribe(new Subscriber<BaseResponse<List<ExamLog>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ExamLog>> examLogBaseResponse) {
                        hideLoading();
                        if (examLogBaseResponse != null && examLogBaseResponse.getData() != null) {
                            showDialogRepeatLog(examLogBaseResponse.getData(), examId);
                        } else {
                            showMessage(getString(R.string.no_data));
                        }
                    }
                });
    }


    /**
     * The local recycler shadows the activity's list field and belongs only to this dialog.
     */
    protected void showDialogRepeatLog(List<ExamLog> data, String examId) {

        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_repeat_log);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_no_data = (TextView) dialog.findViewById(R.id.txt_no_data);
        TextView txt_repeat = (TextView) dialog.findViewById(R.id.txt_repeat);

        RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.recycler);

        if (data != null && data.size() > 0) {
            txt_no_data.setVisibility(View.GONE);
        } else {
            txt_no_data.setVisibility(View.VISIBLE);
        }
        // The adapter is filled even when data is empty or null, and the visibility check above
        // decides whether the no_data label is shown.
        AdapterRepeatLog adapterRepeatLog = new AdapterRepeatLog();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapterRepeatLog);
        adapterRepeatLog.addItems(data);

        // Opens the confirmation step before closing this dialog.
        txt_repeat.setOnClickListener(view -> {
            showDialogConfirmRepeatExam(examId);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Final confirmation before the server call. Cancel finishes the activity in test mode and
     * otherwise only closes the dialog.
     */
    private void showDialogConfirmRepeatExam(final String examId) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_confirm_repeat_exam);


        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_repeat = (DefaultTextView) dialog.findViewById(R.id.txt_repeat);


        txt_cancel.setOnClickListener(view -> {
            if (isTest) {
                finish();
            } else {
                dialog.dismiss();
            }

        });

        txt_repeat.setOnClickListener(view -> {
            setRepeatExam(examId);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * A true status in the response means the renewal was applied, and the success dialog follows.
     * A false status opens the credit dialog with the server's description.
     */
    private void setRepeatExam(String examId) {
        showLoading();
        new ExamStore().setRepeatExam(examId)
                .subscribe(new Subscriber<BaseResponse<SucsessRepeatExam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SucsessRepeatExam> sucsessRepeatExamBaseResponse) {
                        hideLoading();
                        if (sucsessRepeatExamBaseResponse != null && sucsessRepeatExamBaseResponse.getData() != null) {

                            if (sucsessRepeatExamBaseResponse.getData().getStatus()) {
                                showDialogSucsessRepeatExam(sucsessRepeatExamBaseResponse.getData(), examId);

                            } else {
                                dialogIncreaseCredit(sucsessRepeatExamBaseResponse.getData());
                            }
                        } else {
                            showMessage(getString(R.string.no_data));
                        }
                    }
                });
    }

    /**
     * Shows the server's explanation, and accept opens PackageActivity for purchases.
     */
    private void dialogIncreaseCredit(SucsessRepeatExam data) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_increase_dialog);


        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_accept = (DefaultTextView) dialog.findViewById(R.id.txt_accept);

        DefaultTextView txt_detail = (DefaultTextView) dialog.findViewById(R.id.txt_detail);
        txt_detail.setText(data.getDescription());

        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        txt_accept.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(context, PackageActivity.class);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Accept re-queries the exam status, so checkStatus picks the dialog that matches the renewed
     * exam.
     */
    private void showDialogSucsessRepeatExam(SucsessRepeatExam data, String examId) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_sucsess_repeat_exam);


        DefaultTextView txt_cancel = (DefaultTextView) dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_accept = (DefaultTextView) dialog.findViewById(R.id.txt_accept);

        DefaultTextView txt_detail = (DefaultTextView) dialog.findViewById(R.id.txt_detail);
        String msg = "آزمون شما تمدید شد. با توجه به نمره قبلی پیشنهاد می شود قبل از شروع آزمون جدید مدت بیشتری برای مطالعه صرف نمایید";

        txt_detail.setText(msg);


        txt_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        txt_accept.setOnClickListener(view -> {
            getStatusExam(examId);

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * onResume also runs after onActivityResult when PollActivity returns. In that case both
     * examFinish and a list reload start in normal mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isTest) {
            getCourse();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from PollActivity, started with code 100. Only RESULT_OK finishes the exam, using
        // the surveyExamId field set in getAllSurveyQuestion. Any other result shows the same
        // failure message.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                examFinish(surveyExamId);
            } else if (resultCode == RESULT_CANCELED) {
                showMessage("درج نظرسنجی ناموفق بود");
            } else {
                showMessage("درج نظرسنجی ناموفق بود");
            }
        }
    }


    /**
     * The menu is kept in a field, and R.menu.menu_main supplies the ids handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // no list loaded yet, nothing to filter
        if (adapter == null) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();

        // Two filter modes are used. "state" uses the keys "0" (failed), "2" (passed) and "1" (not
        // taken); "status" uses "ready", "complete" and "forbidden".
        switch (id) {

            case R.id.menu_all:
                // menu_all does not reset the mode and clears the filter with an empty constraint,
                // so the last chosen mode remains set.
                adapter.getFilter().filter("");
                return true;
            case R.id.menu_fail_exam:
                adapter.setModFilter("state");
                adapter.getFilter().filter("0");
                return true;
            case R.id.menu_ok_exam:
                adapter.setModFilter("state");
                adapter.getFilter().filter("2");
                return true;
            case R.id.menu_not_exam:
                adapter.setModFilter("state");
                adapter.getFilter().filter("1");
                return true;
            case R.id.menu_ready:
                adapter.setModFilter("status");
                adapter.getFilter().filter("ready");
                return true;
            case R.id.menu_complete:
                adapter.setModFilter("status");
                adapter.getFilter().filter("complete");
                return true;
            case R.id.menu_forbidden:
                adapter.setModFilter("status");
                adapter.getFilter().filter("forbidden");
                return true;
            // Unknown items, including the framework's own, go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

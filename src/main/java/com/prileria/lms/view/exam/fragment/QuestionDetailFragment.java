/*
 * Displays one exam question and lets the user answer it, either by choosing one alternate from a
 * list (question type 1) or by typing a worksheet answer (type 9). The Exam and the question index
 * arrive through the arguments bundle built by newInstance and are read in initializeFragment.
 * setupListeners then shows the attachment row, fills the views through setData, and routes the
 * save, back and next buttons to the hosting ExamActivity. Answers are written straight into the
 * Exam model objects, so the activity reads them from the model rather than from a return value.
 */
package com.prileria.lms.view.exam.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;
import com.prileria.lms.view.exam.activity.ExamActivity;
import com.prileria.lms.view.exam.adapter.QuestionAdapter;
import com.prileria.webservice.model.Exam;
import com.prileria.webservice.model.MultipleQAlternate;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.IconTextView;

import java.util.List;

public class QuestionDetailFragment extends BaseFragment implements QuestionAdapter.ClickListener {
    public QuestionAdapter questionAdapter;
    public Exam exam;
    RecyclerView recyclerView;
    DefaultTextView txt_question;
    ImageView img, img_link;
    TextView btn_save;
    IconTextView txt_next, txt_back;
    TextInputLayout worksheet_answer;
    TextInputEditText w_ans_input;
    private int position;
    LinearLayout attach_file;

    /**
     * Bundles the exam and its index under the keys that initializeFragment reads back, so both
     * sides must use the same keys.
     */
    public static QuestionDetailFragment newInstance(Exam exam, int position) {
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXT_QUESTION", exam);
        bundle.putSerializable("QUESTION_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initializeFragment() {
        exam = (Exam) getArguments().getSerializable("EXT_QUESTION");
        // Index of this question within the exam, passed back to ExamActivity when saving.
        position = getArguments().getInt("QUESTION_POSITION");
    }

    @Override
    protected void setupListeners() {
        // Only types 1 and 9 are handled; for any other type the attachment row keeps its layout
        // default and setData leaves the views unfilled.
        if (exam.getQuestionType() == 1) {
            if (!TextUtils.isEmpty(exam.getMultipleQuestion().getFile())) {
                img_link.setVisibility(View.VISIBLE);
                attach_file.setVisibility(View.VISIBLE);
            } else {
                img_link.setVisibility(View.GONE);
                attach_file.setVisibility(View.GONE);
            }
            // The click reads the file path at tap time, so it downloads whatever path the model
            // holds at that moment.
            attach_file.setOnClickListener(v -> AppHelper.downloadFile(context, exam.getMultipleQuestion().getFile()));
        } else if (exam.getQuestionType() == 9) {
            if (!TextUtils.isEmpty(exam.getWorkSheetQuestion().getFile())) {
                img_link.setVisibility(View.VISIBLE);
                attach_file.setVisibility(View.VISIBLE);
            } else {
                img_link.setVisibility(View.GONE);
                attach_file.setVisibility(View.GONE);
            }
            attach_file.setOnClickListener(v -> AppHelper.downloadFile(context, exam.getWorkSheetQuestion().getFile()));
        }
        setData(exam.getQuestionType());
        // context is cast to ExamActivity, so this fragment must be hosted by that activity or the
        // tap throws ClassCastException.
        btn_save.setOnClickListener(v -> ((ExamActivity) context).checkAnswer(position, false, 0));
        txt_back.setOnClickListener(v -> ((ExamActivity) context).backQuestion());
        txt_next.setOnClickListener(v -> ((ExamActivity) context).nextQuestion());
    }

    public void setData(int questionType) {
        if (questionType == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(questionAdapter);
            // Html.fromHtml with a flags argument exists from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_question.setText(Html.fromHtml(exam.getMultipleQuestion().getText(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                txt_question.setText(Html.fromHtml(exam.getMultipleQuestion().getText()));
            }
            // The adapter is given the exam's own alternate list, and onsetCheck sets flags on
            // that same list before handing it back.
            questionAdapter = new QuestionAdapter(context, exam.getMultipleQuestion().getMultipleQAlternates(), this);
            recyclerView.setAdapter(questionAdapter);

        } else if (questionType == 9) {
            // Seeds the input with any answer already stored before the watcher is attached, so
            // this initial setText does not write back into the model.
            w_ans_input.setText(exam.getWorkSheetQuestion().getQWorkSheetUserAnswer().getUserAnswer());
            w_ans_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the full text into the model after every edit, keeping the stored
                    // worksheet answer current without a separate save step.
                    exam.getWorkSheetQuestion().getQWorkSheetUserAnswer().setUserAnswer(w_ans_input.getText().toString());
                }
            });
            worksheet_answer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_question.setText(Html.fromHtml(exam.getWorkSheetQuestion().getText(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                txt_question.setText(Html.fromHtml(exam.getWorkSheetQuestion().getText()));
            }
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_question_detail;
    }

    @Override
    public void onsetCheck(int position, boolean checked) {
        // Marks the tapped alternate as selected and clears all others, giving single-choice
        // behaviour; for example, tapping row 1 of 4 leaves only index 1 selected.
        for (int i = 0; i < exam.getMultipleQuestion().getMultipleQAlternates().size(); i++) {
            if (i == position) {
                exam.getMultipleQuestion().getMultipleQAlternates().get(i).setSelected(true);
            } else {
                exam.getMultipleQuestion().getMultipleQAlternates().get(i).setSelected(false);
            }
        }
        // Passes the list back so the adapter redraws every row with the new flags.
        questionAdapter.setArray(exam.getMultipleQuestion().getMultipleQAlternates());
    }

    public List<MultipleQAlternate> getData() {
        return exam.getMultipleQuestion().getMultipleQAlternates();
    }
}

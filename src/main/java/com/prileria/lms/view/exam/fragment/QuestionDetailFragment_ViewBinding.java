/*
 * Connects the view fields of a QuestionDetailFragment to the views of its inflated layout, and
 * clears them again. The constructor looks up each view by id with Utils.findRequiredViewAsType,
 * which throws an exception naming the field if the view is missing or of the wrong type, so the
 * layout must contain every id listed. unbind nulls the same fields so the fragment does not keep
 * views alive after its view is gone.
 */
package com.prileria.lms.view.exam.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.IconTextView;

public class QuestionDetailFragment_ViewBinding implements Unbinder {
  private QuestionDetailFragment target;

  /**
   * Must run after the layout is inflated and before setupListeners touches any field; source is
   * the fragment's root view.
   */
  public QuestionDetailFragment_ViewBinding(QuestionDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_question = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txt_question'", DefaultTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img_link = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'img_link'", ImageView.class);
    target.attach_file = Utils.findRequiredViewAsType(source, R.id.attach_file, "field 'attach_file'", LinearLayout.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", TextView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", IconTextView.class);
    target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", IconTextView.class);
    target.worksheet_answer = Utils.findRequiredViewAsType(source, R.id.worksheet_answer, "field 'worksheet_answer'", TextInputLayout.class);
    target.w_ans_input = Utils.findRequiredViewAsType(source, R.id.w_ans_input, "field 'w_ans_input'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    QuestionDetailFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.recyclerView = null;
    target.txt_question = null;
    target.img = null;
    target.img_link = null;
    target.attach_file = null;
    target.btn_save = null;
    target.txt_next = null;
    target.txt_back = null;
    target.worksheet_answer = null;
    target.w_ans_input = null;
  }
}

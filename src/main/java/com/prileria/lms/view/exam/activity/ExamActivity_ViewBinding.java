/*
 * Looks up the exam screen's views by id in a source view and stores them in an ExamActivity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it runs. Each lookup is
 * required: if an id is absent or its view has another type, Utils.findRequiredViewAsType throws
 * and binding stops at that field.
 */
package com.prileria.lms.view.exam.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.lms.view.exam.adapter.CustomViewPager;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.IconTextView;

import io.github.krtkush.lineartimer.LinearTimerView;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private ExamActivity target;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    // The string names the field in the exception text if this view is missing or has the wrong
    // type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txt_timer'", TextView.class);
    target.txt_main_timer = Utils.findRequiredViewAsType(source, R.id.txt_main_timer, "field 'txt_main_timer'", TextView.class);
    target.txt_size = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", DefaultTextView.class);
    target.txt_position = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txt_position'", DefaultTextView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", IconTextView.class);
    target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", IconTextView.class);
    target.txt_finish = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'txt_finish'", IconTextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.linear_timer = Utils.findRequiredViewAsType(source, R.id.linear_timer, "field 'linear_timer'", LinearTimerView.class);
    target.crd_finish_exam = Utils.findRequiredViewAsType(source, R.id.crd_finish_exam, "field 'crd_finish_exam'", CardView.class);
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call throws instead of running
    // again.
    this.target = null;

    // After these assignments the activity keeps no references to views from this layout.
    target.txt_title = null;
    target.txt_timer = null;
    target.txt_main_timer = null;
    target.txt_size = null;
    target.txt_position = null;
    target.txt_next = null;
    target.txt_back = null;
    target.txt_finish = null;
    target.viewpager = null;
    target.linear_timer = null;
    target.crd_finish_exam = null;
  }
}

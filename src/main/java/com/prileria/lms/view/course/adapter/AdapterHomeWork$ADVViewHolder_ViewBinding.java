/*
 * Connects the ten views of AdapterHomeWork.ADVViewHolder (two images, seven text views and a
 * CardView) to the views with matching ids in the row layout, and clears each field on unbind. A
 * binding serves one target, and once unbound the same object cannot be unbound again.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterHomeWork$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterHomeWork.ADVViewHolder target;

  @UiThread
  public AdapterHomeWork$ADVViewHolder_ViewBinding(AdapterHomeWork.ADVViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is of another type, so
    // item_list_home_work, the layout AdapterHomeWork inflates, must contain all ten.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.img_avatar_home_work_user = Utils.findRequiredViewAsType(source, R.id.img_avatar_home_work_user, "field 'img_avatar_home_work_user'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_txt_total = Utils.findRequiredViewAsType(source, R.id.txt_txt_total, "field 'txt_txt_total'", TextView.class);
    target.txt_homework_result = Utils.findRequiredViewAsType(source, R.id.txt_homework_result, "field 'txt_homework_result'", TextView.class);
    target.txt_title_feedback_teacher = Utils.findRequiredViewAsType(source, R.id.txt_title_feedback_teacher, "field 'txt_title_feedback_teacher'", TextView.class);
    target.txt_send_date = Utils.findRequiredViewAsType(source, R.id.txt_send_date, "field 'txt_send_date'", TextView.class);
    target.txt_teacher_feedback_date = Utils.findRequiredViewAsType(source, R.id.txt_teacher_feedback_date, "field 'txt_teacher_feedback_date'", TextView.class);
    // layout_answer is the card that AdapterHomeWork shows or hides depending on whether the first
    // homework has an answer.
    target.layout_answer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layout_answer'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterHomeWork.ADVViewHolder target = this.target;
    // Throws on a second call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the row's views.
    target.img_avatar = null;
    target.img_avatar_home_work_user = null;
    target.txt_title = null;
    target.txt_time = null;
    target.txt_txt_total = null;
    target.txt_homework_result = null;
    target.txt_title_feedback_teacher = null;
    target.txt_send_date = null;
    target.txt_teacher_feedback_date = null;
    target.layout_answer = null;
  }
}

/*
 * Binds the title text and the card of one answer row to an AdapterAnswerItemPoll.ADVViewHolder,
 * searching the given row view, and clears both fields on unbind. A missing id or a view of the
 * wrong type throws during binding.
 */
package com.prileria.lms.view.exam.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterAnswerItemPoll$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterAnswerItemPoll.ADVViewHolder target;

  public AdapterAnswerItemPoll$ADVViewHolder_ViewBinding(AdapterAnswerItemPoll.ADVViewHolder target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterAnswerItemPoll.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind fail with IllegalStateException.
    this.target = null;

    target.txt_title = null;
    target.layout_parent = null;
  }
}

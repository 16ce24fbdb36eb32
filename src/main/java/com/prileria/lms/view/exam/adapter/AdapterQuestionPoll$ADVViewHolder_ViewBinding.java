/*
 * Binds a question row's title, nested list and radio group to an
 * AdapterQuestionPoll.ADVViewHolder within the given row view, and clears all three on unbind.
 * Each lookup throws if its id is absent or holds another view type, so the row layout must
 * contain all three views.
 */
package com.prileria.lms.view.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterQuestionPoll$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterQuestionPoll.ADVViewHolder target;

  public AdapterQuestionPoll$ADVViewHolder_ViewBinding(AdapterQuestionPoll.ADVViewHolder target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AdapterQuestionPoll.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means unbind runs only once; a second call throws.
    this.target = null;

    target.txt_title = null;
    target.recycler = null;
    target.radio_group = null;
  }
}

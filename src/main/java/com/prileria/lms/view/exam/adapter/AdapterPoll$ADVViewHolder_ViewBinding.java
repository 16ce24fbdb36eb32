/*
 * Binds a poll group row's title and nested list to an AdapterPoll.ADVViewHolder inside the given
 * row view, and clears both on unbind. Each lookup throws if its id is absent or holds another
 * view type.
 */
package com.prileria.lms.view.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterPoll$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterPoll.ADVViewHolder target;

  public AdapterPoll$ADVViewHolder_ViewBinding(AdapterPoll.ADVViewHolder target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterPoll.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a second unbind throws at the check above.
    this.target = null;

    target.txt_title = null;
    target.recycler = null;
  }
}

/*
 * Finds the poll screen's four views by id, assigns them to PollActivity's fields, and sets the
 * fields back to null on unbind. A missing id or a view of the wrong type makes the lookup throw.
 * The one-argument constructor searches the window's decor view.
 */
package com.prileria.lms.view.exam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class PollActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private PollActivity target;

  public PollActivity_ViewBinding(PollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PollActivity_ViewBinding(PollActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these lines does not matter.
    target.txt_accept = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'txt_accept'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_accept = null;
    target.txt_title = null;
    target.img_back = null;
    target.recycler = null;
  }
}

/*
 * Binds the fragment's recycler and no-data card fields to views looked up by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.prileria.lms.view.course.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class CourseAssignmentsFrag_ViewBinding implements Unbinder {
  private CourseAssignmentsFrag target;

  @UiThread
  public CourseAssignmentsFrag_ViewBinding(CourseAssignmentsFrag target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the quoted field name in the
    // message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", CardView.class);
  }

  @Override
  public void unbind() {
    CourseAssignmentsFrag target = this.target;
    // Bindings can be cleared only once, because target is nulled below and a second call finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.layout_no_data = null;
  }
}

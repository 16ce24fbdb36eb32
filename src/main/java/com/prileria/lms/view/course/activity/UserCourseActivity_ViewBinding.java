/*
 * Binds UserCourseActivity's toolbar, title, RecyclerView, back button and filter button by id
 * from the given view; each lookup fails when the view is missing or of another type. unbind nulls
 * the same five fields.
 */
package com.prileria.lms.view.course.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class UserCourseActivity_ViewBinding implements Unbinder {
  private UserCourseActivity target;

  public UserCourseActivity_ViewBinding(UserCourseActivity target) {
    // The one-argument constructor searches from the activity window's decor view, so the layout
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserCourseActivity_ViewBinding(UserCourseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw IllegalStateException rather than
    // run again.
    this.target = null;

    target.toolbar = null;
    target.txt_title = null;
    target.recycler = null;
    target.img_back = null;
    target.img_filter = null;
  }
}

/*
 * Binds the seven views CourseActivity uses and clears them again. The constructor looks up each
 * id in the given root and fails at once if a view is missing or of the wrong type. unbind nulls
 * every field and may run only once.
 */
package com.prileria.lms.view.course.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class CourseActivity_ViewBinding implements Unbinder {

  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // With only the activity given, lookups search its whole decor view, so all ids must be in the
    // window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_count_basket = Utils.findRequiredViewAsType(source, R.id.txt_count_basket, "field 'txt_count_basket'", TextView.class);
    target.img_submit_basket = Utils.findRequiredViewAsType(source, R.id.img_submit_basket, "field 'img_submit_basket'", ImageView.class);
    // gotoshop needs only a click listener, so it is looked up as a plain View without a cast.
    target.gotoshop = Utils.findRequiredView(source, R.id.gotoshop, "field 'gotoshop'");
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind finds target null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.txt_title = null;
    target.txt_count_basket = null;
    target.img_submit_basket = null;
    target.gotoshop = null;
    target.img_back = null;
    target.recycler = null;
  }
}

/*
 * Binds the activity's six view fields by id: the one-argument constructor searches the window's
 * decor view, the two-argument one any given root, and each lookup fails with the field's name if
 * the view is absent or of another type. unbind nulls the same fields and the stored target, so it
 * may run only once.
 */
package com.prileria.lms.view.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.roughike.bottombar.BottomBar;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the whole window as the search root so the views of the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.img_exam = Utils.findRequiredViewAsType(source, R.id.img_exam, "field 'img_exam'", ImageView.class);
    target.img_news = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'img_news'", ImageView.class);
    target.AllDiscutionsBtn = Utils.findRequiredViewAsType(source, R.id.AllDiscutionsBtn, "field 'AllDiscutionsBtn'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.container = null;
    target.bottomBar = null;
    target.img_exam = null;
    target.img_news = null;
    target.AllDiscutionsBtn = null;
  }
}

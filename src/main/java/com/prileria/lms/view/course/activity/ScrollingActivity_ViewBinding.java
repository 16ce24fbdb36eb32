/*
 * Binds ScrollingActivity's title text and back button by id, failing when either is missing or of
 * another type. unbind nulls both fields and may run only once before it throws.
 */
package com.prileria.lms.view.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class ScrollingActivity_ViewBinding implements Unbinder {
  private ScrollingActivity target;

  public ScrollingActivity_ViewBinding(ScrollingActivity target) {
    // Looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScrollingActivity_ViewBinding(ScrollingActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScrollingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.img_back = null;
  }
}

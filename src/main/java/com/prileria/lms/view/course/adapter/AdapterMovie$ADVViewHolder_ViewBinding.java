/*
 * Connects each view field of an AdapterMovie row holder to its widget in an inflated row, and
 * later drops those references. ButterKnife.bind in the holder's constructor reaches this class.
 * Its constructor fills the six fields, and unbind clears them and may run only once per instance.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterMovie$ADVViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as released.
   */
  private AdapterMovie.ADVViewHolder target;

  @UiThread
  public AdapterMovie$ADVViewHolder_ViewBinding(AdapterMovie.ADVViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing id or a
    // different widget type fails with an exception whose message uses the field description
    // passed here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.buttonDiscussions = Utils.findRequiredViewAsType(source, R.id.buttonDiscussions, "field 'buttonDiscussions'", LinearLayout.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMovie.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.avatar = null;
    target.img_play = null;
    target.txt_title = null;
    target.buttonDiscussions = null;
    target.progressBar2 = null;
    target.txt_time = null;
  }
}

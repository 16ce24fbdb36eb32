/*
 * Binds the four view fields of VClassActivity by looking up their ids in a root view, and sets
 * them back to null on unbind; the one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.prileria.lms.view.course.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class VClassActivity_ViewBinding implements Unbinder {
  private VClassActivity target;

  public VClassActivity_ViewBinding(VClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VClassActivity_ViewBinding(VClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the error message.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", CardView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VClassActivity target = this.target;
    // unbind can run only once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.layout_no_data = null;
    target.recycler = null;
    target.img_back = null;
  }
}

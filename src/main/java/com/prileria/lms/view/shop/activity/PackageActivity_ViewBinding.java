/*
 * Fills PackageActivity's ten view fields with views looked up by id and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view, so the content layout
 * must already be set; the two-argument one accepts any root view. Each lookup throws when its id
 * is absent or the view has another type. unbind sets all ten fields to null and throws
 * IllegalStateException on a second call.
 */
package com.prileria.lms.view.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.prileria.lms.R;

public class PackageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private PackageActivity target;

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.edt_credit_main = Utils.findRequiredViewAsType(source, R.id.edt_credit_main, "field 'edt_credit_main'", EditText.class);
    target.txt_submit_main = Utils.findRequiredViewAsType(source, R.id.txt_submit_main, "field 'txt_submit_main'", TextView.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
    target.txt_credit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txt_credit'", TextView.class);
    target.txt_score = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txt_score'", TextView.class);
    // The header is a RecyclerViewHeader, which initializeActivity later attaches to recycler.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the old view tree.
    target.txt_title = null;
    target.recycler = null;
    target.img_back = null;
    target.fab = null;
    target.edt_credit_main = null;
    target.txt_submit_main = null;
    target.txt_empty = null;
    target.txt_credit = null;
    target.txt_score = null;
    target.header = null;
  }
}

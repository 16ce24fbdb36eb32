/*
 * Binds TextContentFrag's no-data card and recycler fields to views found by id in the inflated
 * layout, and nulls both on unbind.
 */
package com.prileria.lms.view.course.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class TextContentFrag_ViewBinding implements Unbinder {
  private TextContentFrag target;

  @UiThread
  public TextContentFrag_ViewBinding(TextContentFrag target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a CardView, naming the field in the message.
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", CardView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextContentFrag target = this.target;
    // A second call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_no_data = null;
    target.recycler = null;
  }
}

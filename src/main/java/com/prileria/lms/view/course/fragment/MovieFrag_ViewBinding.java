/*
 * Binds MovieFrag's recycler field to the view found by id in the inflated layout, and nulls it on
 * unbind.
 */
package com.prileria.lms.view.course.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class MovieFrag_ViewBinding implements Unbinder {
  private MovieFrag target;

  @UiThread
  public MovieFrag_ViewBinding(MovieFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MovieFrag target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}

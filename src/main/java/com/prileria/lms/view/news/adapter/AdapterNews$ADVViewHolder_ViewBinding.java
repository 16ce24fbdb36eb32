/*
 * Binds ADVViewHolder's title and date fields to views inside one list row, and clears them on
 * unbind.
 */
package com.prileria.lms.view.news.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.DefaultTextViewBold;

public class AdapterNews$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterNews.ADVViewHolder target;

  /**
   * The source is the row view that ADVViewHolder passes to ButterKnife.bind, so no decor-view
   * overload exists here.
   */
  @UiThread
  public AdapterNews$ADVViewHolder_ViewBinding(AdapterNews.ADVViewHolder target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", DefaultTextViewBold.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", DefaultTextView.class);
  }

  @Override
  public void unbind() {
    AdapterNews.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call fail with the state check above.
    this.target = null;

    target.txt_title = null;
    target.txt_date = null;
  }
}

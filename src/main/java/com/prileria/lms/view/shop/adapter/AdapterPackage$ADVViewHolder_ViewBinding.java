/*
 * Binds the five views of one AdapterPackage row holder by id: four TextViews and one ImageView.
 * unbind clears them again. findRequiredViewAsType throws if an id is missing from the row layout
 * or has the wrong type. unbind nulls target first, so a second call throws IllegalStateException
 * instead of touching the holder again.
 */
package com.prileria.lms.view.shop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterPackage$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterPackage.ADVViewHolder target;

  @UiThread
  public AdapterPackage$ADVViewHolder_ViewBinding(AdapterPackage.ADVViewHolder target, View source) {
    this.target = target;

    target.txt_ghabele_pardakht = Utils.findRequiredViewAsType(source, R.id.txt_ghabele_pardakht, "field 'txt_ghabele_pardakht'", TextView.class);
    target.txt_etebar_daryafti = Utils.findRequiredViewAsType(source, R.id.txt_etebar_daryafti, "field 'txt_etebar_daryafti'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_credit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txt_credit'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPackage.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_ghabele_pardakht = null;
    target.txt_etebar_daryafti = null;
    target.txt_date = null;
    target.txt_credit = null;
    target.img_avatar = null;
  }
}

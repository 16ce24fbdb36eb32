/*
 * Binds the txt_title view of one AdapterMustDelete row holder by id and clears it in unbind. The
 * view must exist with type TextView, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.prileria.lms.view.shop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterMustDelete$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterMustDelete.ADVViewHolder target;

  @UiThread
  public AdapterMustDelete$ADVViewHolder_ViewBinding(AdapterMustDelete.ADVViewHolder target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMustDelete.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
  }
}

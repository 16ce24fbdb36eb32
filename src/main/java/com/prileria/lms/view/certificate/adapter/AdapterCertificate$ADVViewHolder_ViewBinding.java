/*
 * Binds the three views of one certificate row to an ADVViewHolder and later releases them. The
 * constructor looks up each id inside the row's view and casts it. It fails at once if a view is
 * missing or has another type. unbind forgets the holder and nulls its fields.
 */
package com.prileria.lms.view.certificate.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.DefaultTextViewBold;

public class AdapterCertificate$ADVViewHolder_ViewBinding implements Unbinder {

  private AdapterCertificate.ADVViewHolder target;

  @UiThread
  public AdapterCertificate$ADVViewHolder_ViewBinding(AdapterCertificate.ADVViewHolder target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", DefaultTextViewBold.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", DefaultTextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterCertificate.ADVViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_date = null;
    target.img_icon = null;
  }
}

/*
 * Binds certificateShow's title, warning text, image, back button and floating button to views by
 * id, and nulls them on unbind. The image field is bound to the view with id img. The one-argument
 * constructor looks in the window's decor view. findRequiredViewAsType throws if a view is missing
 * or has another type.
 */
package com.prileria.lms.view.certificate;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.ortiz.touchview.TouchImageView;

public class certificateShow_ViewBinding implements Unbinder {
  private certificateShow target;

  @UiThread
  public certificateShow_ViewBinding(certificateShow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public certificateShow_ViewBinding(certificateShow target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img, "field 'image'", TouchImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    certificateShow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_warn = null;
    target.image = null;
    target.img_back = null;
    target.fab = null;
  }
}

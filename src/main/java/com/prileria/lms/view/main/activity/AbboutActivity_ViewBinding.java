/*
 * Binds the four view fields of AbboutActivity from its layout and clears them in unbind. The
 * single-argument constructor searches the activity's window decor view, so it works once the
 * content view is set. Each lookup throws if the id is missing or the view has another type.
 */
package com.prileria.lms.view.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AbboutActivity_ViewBinding implements Unbinder {
  private AbboutActivity target;

  public AbboutActivity_ViewBinding(AbboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbboutActivity_ViewBinding(AbboutActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tab_stream = Utils.findRequiredViewAsType(source, R.id.tab_stream, "field 'tab_stream'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AbboutActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.img_back = null;
    target.tab_stream = null;
    target.viewpager = null;
  }
}

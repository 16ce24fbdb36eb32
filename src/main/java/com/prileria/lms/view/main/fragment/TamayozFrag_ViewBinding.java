/*
 * Links TamayozFrag's txt_main to the TextView found in the inflated layout, and clears that link
 * on unbind.
 */
package com.prileria.lms.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class TamayozFrag_ViewBinding implements Unbinder {
  private TamayozFrag target;

  public TamayozFrag_ViewBinding(TamayozFrag target, View source) {
    this.target = target;

    // This lookup throws if the view is missing or is not a TextView.
    target.txt_main = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txt_main'", TextView.class);
  }

  @Override
  public void unbind() {
    TamayozFrag target = this.target;
    // Because target is nulled below, a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_main = null;
  }
}

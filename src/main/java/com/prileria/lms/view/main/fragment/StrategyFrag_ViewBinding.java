/*
 * Connects StrategyFrag's txt_main to the TextView with id txt_main in source.
 * findRequiredViewAsType fails if that view is absent or has the wrong type. unbind clears the
 * field again.
 */
package com.prileria.lms.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class StrategyFrag_ViewBinding implements Unbinder {
  private StrategyFrag target;

  public StrategyFrag_ViewBinding(StrategyFrag target, View source) {
    this.target = target;

    target.txt_main = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txt_main'", TextView.class);
  }

  @Override
  public void unbind() {
    StrategyFrag target = this.target;
    // Throws on a repeated call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_main = null;
  }
}

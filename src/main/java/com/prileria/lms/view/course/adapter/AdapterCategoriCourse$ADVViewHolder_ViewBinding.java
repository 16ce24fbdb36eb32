/*
 * Fills the twelve view fields of an AdapterCategoriCourse.ADVViewHolder from the item view passed
 * to its constructor, and unbind sets all twelve back to null. Each lookup is required, so an item
 * layout that lacks any of these ids, or holds one with a different view class, fails while the
 * holder is being built. DonutProgress and LabelTextView come from the imported libraries, so the
 * layout must use those exact classes for the casts to pass. unbind clears its own target
 * reference first, so a second call throws IllegalStateException instead of clearing the holder
 * twice.
 */
package com.prileria.lms.view.course.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.prileria.lms.R;
import com.lid.lib.LabelTextView;

public class AdapterCategoriCourse$ADVViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private AdapterCategoriCourse.ADVViewHolder target;

  public AdapterCategoriCourse$ADVViewHolder_ViewBinding(AdapterCategoriCourse.ADVViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in the error thrown when a view is missing or has the
    // wrong type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_wight = Utils.findRequiredViewAsType(source, R.id.txt_wight, "field 'txt_wight'", TextView.class);
    target.txt_start_date = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txt_start_date'", TextView.class);
    target.txt_end_date = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txt_end_date'", TextView.class);
    target.enddate_label = Utils.findRequiredViewAsType(source, R.id.enddate_label, "field 'enddate_label'", TextView.class);
    target.donut_progress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donut_progress'", DonutProgress.class);
    target.readTimeProccess = Utils.findRequiredViewAsType(source, R.id.readTimeProccess, "field 'readTimeProccess'", ProgressBar.class);
    target.ReadTimeText = Utils.findRequiredViewAsType(source, R.id.ReadTimeText, "field 'ReadTimeText'", TextView.class);
    target.label_finished = Utils.findRequiredViewAsType(source, R.id.label_finished, "field 'label_finished'", LabelTextView.class);
    target.txt_mark = Utils.findRequiredViewAsType(source, R.id.txt_mark, "field 'txt_mark'", TextView.class);
    target.layout_mark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layout_mark'", LinearLayout.class);
    target.maincoursebackground = Utils.findRequiredViewAsType(source, R.id.maincoursebackground, "field 'maincoursebackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCategoriCourse.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_wight = null;
    target.txt_start_date = null;
    target.txt_end_date = null;
    target.enddate_label = null;
    target.donut_progress = null;
    target.readTimeProccess = null;
    target.ReadTimeText = null;
    target.label_finished = null;
    target.txt_mark = null;
    target.layout_mark = null;
    target.maincoursebackground = null;
  }
}

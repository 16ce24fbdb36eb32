/*
 * Binds the four views ContentActivity uses (web view, title, progress bar, back button) and
 * clears them again. The constructor looks up each id in the given root and casts it to the
 * field's type, failing at once if one is missing. unbind nulls the fields and may run only once.
 */
package com.prileria.lms.view.course.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

import im.delight.android.webview.AdvancedWebView;

public class ContentActivity_ViewBinding implements Unbinder {

  private ContentActivity target;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // This constructor searches the activity's whole decor view, so every id must belong to the
    // window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target, View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wb'", AdvancedWebView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
    target.txt_title = null;
    target.progress_loading = null;
    target.img_back = null;
  }
}

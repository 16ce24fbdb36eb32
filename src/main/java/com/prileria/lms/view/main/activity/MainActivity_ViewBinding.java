/*
 * Connects MainActivity's @BindView fields to their views: the constructor looks up each id in the
 * given root view and assigns the result, and unbind sets every field back to null and forgets the
 * activity. Each required lookup throws when the id is missing or the view has the wrong type, so
 * the layout and the field list must stay in agreement. unbind works once, since it clears target
 * before nulling the fields.
 */
package com.prileria.lms.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.widget.MaterialMenu.MaterialMenuView;
import com.prileria.widget.NonSwipeableSlidePanel;
import com.mikhaellopez.circularimageview.CircularImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the field's class and fail when the layout uses another
    // view type for that id.
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", LinearLayout.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", CircularImageView.class);
    target.img_chart = Utils.findRequiredViewAsType(source, R.id.img_chart, "field 'img_chart'", ImageView.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.txt_user_name_drawer = Utils.findRequiredViewAsType(source, R.id.txt_user_name_drawer, "field 'txt_user_name_drawer'", TextView.class);
    target.txt_credit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txt_credit'", TextView.class);
    target.txt_score = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txt_score'", TextView.class);
    target.material_menu = Utils.findRequiredViewAsType(source, R.id.material_menu, "field 'material_menu'", MaterialMenuView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", NonSwipeableSlidePanel.class);
    target.img_exit_drawer = Utils.findRequiredViewAsType(source, R.id.img_exit_drawer, "field 'img_exit_drawer'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler_main = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recycler_main'", RecyclerView.class);
    target.txt_count_basket = Utils.findRequiredViewAsType(source, R.id.txt_count_basket, "field 'txt_count_basket'", TextView.class);
    target.layout_basket = Utils.findRequiredViewAsType(source, R.id.layout_basket, "field 'layout_basket'", RelativeLayout.class);
    target.img_exit = Utils.findRequiredViewAsType(source, R.id.img_exit, "field 'img_exit'", ImageView.class);
    // These fields are declared as plain View, so the lookup needs no cast and any view type in
    // the layout is accepted.
    target.dashboard_registercourse = Utils.findRequiredView(source, R.id.dashboard_registercourse, "field 'dashboard_registercourse'");
    target.dashboard_mycourse = Utils.findRequiredView(source, R.id.dashboard_mycourse, "field 'dashboard_mycourse'");
    target.dashboard_creditPlan = Utils.findRequiredView(source, R.id.dashboard_creditPlan, "field 'dashboard_creditPlan'");
    target.dashboard_news = Utils.findRequiredView(source, R.id.dashboard_news, "field 'dashboard_news'");
    target.header_back = Utils.findRequiredView(source, R.id.header_back, "field 'header_back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call reaches this check because target was cleared the first time, and it
    // fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so any use of them after
    // unbind gets null.
    target.layout_parent = null;
    target.img_avatar = null;
    target.img_chart = null;
    target.txt_user_name = null;
    target.layout_title = null;
    target.txt_user_name_drawer = null;
    target.txt_credit = null;
    target.txt_score = null;
    target.material_menu = null;
    target.drawer_layout = null;
    target.img_exit_drawer = null;
    target.recycler = null;
    target.recycler_main = null;
    target.txt_count_basket = null;
    target.layout_basket = null;
    target.img_exit = null;
    target.dashboard_registercourse = null;
    target.dashboard_mycourse = null;
    target.dashboard_creditPlan = null;
    target.dashboard_news = null;
    target.header_back = null;
  }
}

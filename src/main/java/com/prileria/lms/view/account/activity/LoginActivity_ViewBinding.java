/*
 * Binds LoginActivity's view fields in the Butter Knife manner. The constructor looks up each view
 * by id inside a source view and assigns it to the activity field of the same name, casting it to
 * the field's type. unbind sets all those fields back to null and can run only once per binding.
 */
package com.prileria.lms.view.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultEditText;
import com.prileria.widget.textview.DefaultTextViewBold;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view or the view has a
    // different type, so layout and field types must match.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", DefaultEditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", DefaultEditText.class);
    target.txt_sign_in = Utils.findRequiredViewAsType(source, R.id.txt_sign_in, "field 'txt_sign_in'", DefaultTextViewBold.class);
    target.txt_sign_up = Utils.findRequiredViewAsType(source, R.id.txt_sign_up, "field 'txt_sign_up'", DefaultTextViewBold.class);
    // normal_login and forget_layaut are bound as plain View with no cast, since the activity only
    // toggles their visibility.
    target.normal_login = Utils.findRequiredView(source, R.id.normal_login, "field 'normal_login'");
    target.img_logo_login = Utils.findRequiredViewAsType(source, R.id.img_logo_login, "field 'img_logo_login'", ImageView.class);
    target.forget_txt = Utils.findRequiredViewAsType(source, R.id.forget_txt, "field 'forget_txt'", TextView.class);
    target.back_to_login = Utils.findRequiredViewAsType(source, R.id.back_to_login, "field 'back_to_login'", TextView.class);
    target.forget_layaut = Utils.findRequiredView(source, R.id.forget_layaut, "field 'forget_layaut'");
    target.forget_send_tel = Utils.findRequiredViewAsType(source, R.id.forget_send_tel, "field 'forget_send_tel'", TextView.class);
    target.forget_send = Utils.findRequiredViewAsType(source, R.id.forget_send, "field 'forget_send'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.video = null;
    target.edt_user_name = null;
    target.edt_password = null;
    target.txt_sign_in = null;
    target.txt_sign_up = null;
    target.normal_login = null;
    target.img_logo_login = null;
    target.forget_txt = null;
    target.back_to_login = null;
    target.forget_layaut = null;
    target.forget_send_tel = null;
    target.forget_send = null;
  }
}

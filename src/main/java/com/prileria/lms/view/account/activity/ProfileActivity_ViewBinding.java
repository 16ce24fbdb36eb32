/*
 * Binds ProfileActivity's 26 view fields in the Butter Knife manner. The constructor looks up each
 * view by id in a source view, checks that it has the expected type and assigns it to the activity
 * field of the same name. unbind sets the same fields to null and clears its own target, so it
 * works only once. The classes used for the views, such as EditText, AppCompatSpinner,
 * ToggleSwitch, CircularImageView and CardView, have to match the types declared on
 * ProfileActivity and the views in its layout.
 */
package com.prileria.lms.view.account.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the window's decor view, which holds the activity's content, so setContentView has
    // to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has another type,
    // so a single layout mismatch stops the whole binding.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_get_image = Utils.findRequiredViewAsType(source, R.id.img_get_image, "field 'img_get_image'", ImageView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_credit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txt_credit'", TextView.class);
    target.txt_score = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txt_score'", TextView.class);
    // Several fields named with a txt_ prefix, such as txt_email, txt_first_name and txt_address,
    // are bound as editable EditText views. txt_username, txt_credit, txt_score and txt_birth_date
    // are bound as plain TextView.
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", EditText.class);
    target.txt_first_name = Utils.findRequiredViewAsType(source, R.id.txt_first_name, "field 'txt_first_name'", EditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_first_name_en = Utils.findRequiredViewAsType(source, R.id.txt_first_name_en, "field 'txt_first_name_en'", EditText.class);
    target.edt_last_name_en = Utils.findRequiredViewAsType(source, R.id.edt_last_name_en, "field 'edt_last_name_en'", EditText.class);
    target.txt_shenasnameh = Utils.findRequiredViewAsType(source, R.id.txt_shenasnameh, "field 'txt_shenasnameh'", EditText.class);
    target.txt_father_name = Utils.findRequiredViewAsType(source, R.id.txt_father_name, "field 'txt_father_name'", EditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", EditText.class);
    target.txt_zip_code = Utils.findRequiredViewAsType(source, R.id.txt_zip_code, "field 'txt_zip_code'", EditText.class);
    // Two state and city spinner pairs are bound, the second pair having ids with a _home suffix;
    // each is an AppCompatSpinner.
    target.spinner_state = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinner_state'", AppCompatSpinner.class);
    target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_city'", AppCompatSpinner.class);
    target.spinner_state_home = Utils.findRequiredViewAsType(source, R.id.spinner_state_home, "field 'spinner_state_home'", AppCompatSpinner.class);
    target.spinner_city_home = Utils.findRequiredViewAsType(source, R.id.spinner_city_home, "field 'spinner_city_home'", AppCompatSpinner.class);
    target.tgl_gender = Utils.findRequiredViewAsType(source, R.id.tgl_gender, "field 'tgl_gender'", ToggleSwitch.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircularImageView.class);
    target.crd_change_pass = Utils.findRequiredViewAsType(source, R.id.crd_change_pass, "field 'crd_change_pass'", CardView.class);
    target.layout_register = Utils.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", LinearLayout.class);
    // layout_top is bound as a plain View with no cast, so any view type in the layout satisfies
    // it.
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Throws IllegalStateException if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there must also be
    // nulled here.
    target.txt_title = null;
    target.img_back = null;
    target.img_get_image = null;
    target.txt_submit = null;
    target.txt_username = null;
    target.txt_credit = null;
    target.txt_score = null;
    target.txt_email = null;
    target.txt_first_name = null;
    target.edt_last_name = null;
    target.txt_birth_date = null;
    target.txt_first_name_en = null;
    target.edt_last_name_en = null;
    target.txt_shenasnameh = null;
    target.txt_father_name = null;
    target.txt_address = null;
    target.txt_zip_code = null;
    target.spinner_state = null;
    target.spinner_city = null;
    target.spinner_state_home = null;
    target.spinner_city_home = null;
    target.tgl_gender = null;
    target.profile_image = null;
    target.crd_change_pass = null;
    target.layout_register = null;
    target.layout_top = null;
  }
}

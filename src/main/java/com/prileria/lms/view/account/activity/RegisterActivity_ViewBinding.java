/*
 * Binds each view field of RegisterActivity to the view with the matching layout ID, and clears
 * those fields again on unbind. Construction looks every view up at once, so all of them must
 * exist in the inflated layout. unbind may run only once, after which the activity's view fields
 * are null.
 */
package com.prileria.lms.view.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so the whole view hierarchy of the
        // activity is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by ID and casts it to the field's type. It fails with the
        // quoted field name in its message when the ID is absent or the type differs.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.layout_active_code = Utils.findRequiredViewAsType(source, R.id.layout_active_code, "field 'layout_active_code'", LinearLayout.class);
        target.layout_register = Utils.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", LinearLayout.class);
        target.edt_active_code = Utils.findRequiredViewAsType(source, R.id.edt_active_code, "field 'edt_active_code'", EditText.class);
        target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
        target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
        target.edt_numeric_id = Utils.findRequiredViewAsType(source, R.id.edt_numeric_id, "field 'edt_numeric_id'", EditText.class);
        target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
        target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
        target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
        target.edt_credit = Utils.findRequiredViewAsType(source, R.id.edt_credit, "field 'edt_credit'", EditText.class);
        target.spinner_state = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinner_state'", AppCompatSpinner.class);
        target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_city'", AppCompatSpinner.class);
        target.spinner_chart = Utils.findRequiredViewAsType(source, R.id.spinner_chart, "field 'spinner_chart'", AppCompatSpinner.class);
        target.txt_sign_up = Utils.findRequiredViewAsType(source, R.id.txt_sign_up, "field 'txt_sign_up'", TextView.class);
        target.txt_active_code = Utils.findRequiredViewAsType(source, R.id.txt_active_code, "field 'txt_active_code'", TextView.class);
        target.txt_resend = Utils.findRequiredViewAsType(source, R.id.txt_resend, "field 'txt_resend'", TextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, since target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds a reference to the activity.
        this.target = null;

        // Nulling every field drops the activity's references to the views; code that touches them
        // after unbind gets null.
        target.img_back = null;
        target.txt_title = null;
        target.layout_active_code = null;
        target.layout_register = null;
        target.edt_active_code = null;
        target.edt_first_name = null;
        target.edt_last_name = null;
        target.edt_numeric_id = null;
        target.edt_user_name = null;
        target.edt_email = null;
        target.edt_mobile = null;
        target.edt_credit = null;
        target.spinner_state = null;
        target.spinner_city = null;
        target.spinner_chart = null;
        target.txt_sign_up = null;
        target.txt_active_code = null;
        target.txt_resend = null;
        target.video = null;
    }
}

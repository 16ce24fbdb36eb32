/*
 * Connects SplashActivity's annotated view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. Each findRequiredViewAsType
 * lookup fails when the id is missing or the view has another type. unbind sets every field back
 * to null and may run only once.
 */
package com.prileria.lms.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultTextView;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", DefaultTextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", DefaultTextView.class);
        target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", RelativeLayout.class);
        target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
        target.splash_logo = Utils.findRequiredViewAsType(source, R.id.splash_logo, "field 'splash_logo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_version = null;
        target.txt_address = null;
        target.layout_parent = null;
        target.splash = null;
        target.splash_logo = null;
    }
}

/*
 * Fills MyPlayer's video view, title, back button and two floating buttons from the layout by id,
 * and clears them again on unbind. A view that is missing or of another type makes the lookup fail
 * at bind time.
 */
package com.prileria.lms.view.course.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class MyPlayer_ViewBinding implements Unbinder {
    private MyPlayer target;

    public MyPlayer_ViewBinding(MyPlayer target) {
        // The one-argument form searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyPlayer_ViewBinding(MyPlayer target, View source) {
        this.target = target;

        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", VideoView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.LoDiscution = Utils.findRequiredViewAsType(source, R.id.LoDiscution, "field 'LoDiscution'", FloatingActionButton.class);
        target.loDownload = Utils.findRequiredViewAsType(source, R.id.loDownload, "field 'loDownload'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        MyPlayer target = this.target;
        // unbind works once: the target is dropped first, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myVideoView = null;
        target.txt_title = null;
        target.img_back = null;
        target.LoDiscution = null;
        target.loDownload = null;
    }
}

/*
 * Shows contact details taken from ReleaseInfo and offers two actions: dialling a phone number
 * through AppHelper and opening a map location with a geo URI. The text is filled in
 * initializeActivity and the buttons are wired in setupListeners.
 */
package com.prileria.lms.view.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;

public class ContactActivity extends BaseActivity {
    TextView txt_title, txt_address, txt_tel;
    ImageView img_back;
    FloatingActionButton fab, go_on_map;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_cotact;
    }

    @Override
    protected void initializeActivity() {
        txt_title.setText("تماس با ما");
        txt_tel.setText(ReleaseInfo.getInfo().getTell());
        txt_address.setText(ReleaseInfo.getInfo().getAdrress());
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(v -> onBackPressed());
        // Dials a fixed number held here, not the one shown in txt_tel from ReleaseInfo.
        fab.setOnClickListener(v -> AppHelper.dialPhone(context, "02100000000"));
        go_on_map.setOnClickListener(v -> {
            // Builds a geo URI whose q parameter repeats the coordinates with a label in
            // parentheses, which map apps use to place a labelled pin.
            Uri myLocation = Uri.parse("geo:" + "35.70000" + "," + "51.40000" + "?q=" + "35.70000" + "," + "51.40000" + " (" + "شرکت نمونه" + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, myLocation);
            // startActivity throws ActivityNotFoundException if no installed app handles geo URIs.
            startActivity(intent);
        });
    }
}

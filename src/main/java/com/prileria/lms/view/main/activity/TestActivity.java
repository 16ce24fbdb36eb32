/*
 * Opens whatever URL is typed into the text field with an ACTION_VIEW intent when the go label is
 * tapped, letting any app that handles that URI show it.
 */
package com.prileria.lms.view.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @BindView(R.id.edt_url)
    EditText edt_url;
    @BindView(R.id.txt_go)
    TextView txt_go;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    @Override
    protected void initializeActivity() {
        txt_go.setOnClickListener(view -> {
            String url = edt_url.getText().toString();
            // Failures such as no app for the URI are caught and dropped, so a bad URL leaves the
            // screen unchanged with no message.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            }catch (Exception e){

            }

        });
    }

    @Override
    protected void setupListeners() {

    }
}

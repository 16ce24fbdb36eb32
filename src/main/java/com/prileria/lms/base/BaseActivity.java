/*
 * Base class for the app's activities. onCreate sets the layout the subclass returns, binds views
 * with ButterKnife, then calls initializeActivity and setupListeners in that order, so both hooks
 * see bound views. The snackbar helpers for messages and loading share the root view field, and
 * fragments reach them through BaseFragment. The base context is wrapped by Calligraphy so custom
 * fonts apply.
 */
package com.prileria.lms.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.widget.snakbar.CustomSnackBar;
import com.prileria.widget.textview.DefaultTextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    private CustomSnackBar snackbar;
    private CustomSnackBar loading;
    protected View view;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView; snackbars from the show helpers anchor to this view.
        view = findViewById(android.R.id.content);
        try {
            setContentView(getViewId(savedInstanceState));
        } catch (Exception ex) {
            Log.e("LMS", ex.getMessage(), ex);
        }
        ButterKnife.bind(this);
        context = this;
        initializeActivity();
        setupListeners();
    }

    protected void showMessage(String message) {
        // Each call replaces the stored snackbar, so hideMessage only dismisses the latest one.
        snackbar = CustomSnackBar.make(view, getLayoutInflater(), message,false);
        snackbar.show();
    }

    protected void hideMessage() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    protected void showLoading() {
        // Uses the same helper as showMessage with the please-wait text and the flag true; only
        // the last one is kept for hideLoading.
        loading = CustomSnackBar.make(view, getLayoutInflater(), getString(R.string.please_waite),true);
        loading.show();
    }

    protected void hideLoading() {
        if(loading != null) loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract int getViewId(Bundle savedInstanceState);

    protected abstract void setupListeners();

    protected abstract void initializeActivity();

    protected void showDialogLogin(final Activity activity) {
        // Shows the login layout in a full-screen styled dialog; the cancel button dismisses it.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);
        DefaultTextView txtCancel = dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txtAccept = dialog.findViewById(R.id.txt_accept);
        txtCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        txtAccept.setOnClickListener(v -> {
        });

        dialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

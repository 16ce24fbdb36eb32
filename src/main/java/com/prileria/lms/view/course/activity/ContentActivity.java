/*
 * Shows a web page inside an AdvancedWebView, picking its address from the launching intent.
 * initializeActivity reads four extras and uses the first one present, in this order: the course
 * object, the help path, the bank path, then the discussion path. It sets the title and hands the
 * address to setData. If none is present, nothing is loaded. setData sets up JavaScript and a
 * WebViewClient, registers this activity as listener and loads the URL. The listener callbacks
 * show the progress bar when a page starts and hide it when it finishes.
 */
package com.prileria.lms.view.course.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.webservice.model.CourseData;

import im.delight.android.webview.AdvancedWebView;

public class ContentActivity extends BaseActivity implements AdvancedWebView.Listener {
    CourseData courseData;
    /**
     * These view fields are filled by ContentActivity_ViewBinding.
     */
    TextView txt_title;
    ProgressBar progress_loading;
    ImageView img_back;
    AdvancedWebView wb;
    String helpPath, bankPath, discPath;

    String coursePath;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_content;
    }

    @Override
    protected void initializeActivity() {
        courseData = (CourseData) getIntent().getSerializableExtra("LO_OBJ");
        helpPath = getIntent().getStringExtra("HELP_PATH");
        bankPath = getIntent().getStringExtra("BANK");
        discPath = getIntent().getStringExtra("DISC_PATH");
        // A course object wins even when path extras are also present, and its getLo() must be
        // non-null here.
        if (courseData != null) {
            setData(courseData.getLo().getPath());
            txt_title.setText(courseData.getLo().getName());
        } else if (!TextUtils.isEmpty(helpPath)) {
            txt_title.setText("راهنما");
            setData(helpPath);
        } else if (!TextUtils.isEmpty(bankPath)) {
            txt_title.setText("پرداخت");
            setData(bankPath);
        } else if (!TextUtils.isEmpty(discPath)) {
            txt_title.setText("بحث و درس");
            setData(discPath);
        }
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(view -> onBackPressed());
    }

    private void setData(String path) {
        WebSettings webSettings = wb.getSettings();
        // JavaScript is switched on before any URL loads, so the first page already runs its
        // scripts.
        wb.getSettings().setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        wb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load hides the whole web view; onPageError below does nothing.
                wb.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // The listener is registered before loadUrl so that onPageStarted and onPageFinished also
        // fire for this first page.
        wb.setListener(this, this);
        wb.loadUrl(path);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        progress_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progress_loading.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {
    }



}

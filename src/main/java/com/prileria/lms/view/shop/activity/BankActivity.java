/*
 * Shows one web page inside an AdvancedWebView and picks its address from the launching intent: a
 * course item's path first, then a help path, then a payment path. initializeActivity reads the
 * extras, sets the title and calls setData, which configures the view and starts loading. The
 * view's listener callbacks then show and hide the progress bar. initializeActivity uses the bound
 * view fields directly, so they must be filled before it runs.
 */
package com.prileria.lms.view.shop.activity;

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

/**
 * Acts as its own AdvancedWebView listener; setData registers it before loading.
 */
public class BankActivity extends BaseActivity implements AdvancedWebView.Listener {


    /**
     * Filled by BankActivity_ViewBinding from R.id.web_view and set to null again on unbind.
     */
    AdvancedWebView wb;

    TextView txt_title;
    ProgressBar progress_loading;
    ImageView img_back;

    /**
     * Comes from the LO_OBJ extra; when present it wins over both path extras.
     */
    CourseData courseData;

    /**
     * Come from the HELP_PATH and BANK extras and are used only when the choices before them are
     * absent or empty.
     */
    String helpPath;
    String bankPath;



    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_bank;
    }

    @Override
    protected void initializeActivity() {
        // All three extras are read, but at most one of them is loaded.
        courseData = (CourseData) getIntent().getSerializableExtra("LO_OBJ");
        helpPath = getIntent().getStringExtra("HELP_PATH");
        bankPath = getIntent().getStringExtra("BANK");

        // Priority order is course object, then non-empty help path, then non-empty bank path; if
        // none applies, no page loads and the title is not set.
        if (courseData != null) {
            // Expects getLo() to return an item whenever courseData is non-null.
            setData(courseData.getLo().getPath());
            txt_title.setText(courseData.getLo().getName());
        } else if (!TextUtils.isEmpty(helpPath)) {
            // Fixed title text for the help page.
            txt_title.setText("\u0631\u0627\u0647\u0646\u0645\u0627");
            setData(helpPath);
        }
        else if (!TextUtils.isEmpty(bankPath)){
            // Fixed title text for the payment page.
            txt_title.setText("\u067e\u0631\u062f\u0627\u062e\u062a");
            setData(bankPath);
        }
    }

    @Override
    protected void setupListeners() {
        // The on-screen back arrow behaves like the system back button.
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    /**
     * Each call sets up JavaScript and scrollbars, installs a fresh WebViewClient, re-registers
     * this activity as listener and then loads url.
     */
    private void setData(String url) {
        WebSettings webSettings = wb.getSettings();
        wb.getSettings().setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        wb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // The client keeps link navigation inside this view and hides the view when a load fails.
        wb.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // keep navigation inside this web view
                view.loadUrl(url);
                // Returning true tells the WebView the navigation is handled here, because loadUrl
                // above has already started it.
                return true;
            }


            // Hiding the view leaves the page area empty; the progress bar is driven separately by
            // the listener callbacks.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                wb.setVisibility(View.GONE);
            }

            public void onPageFinished(WebView view, String url) {
            }
        });
        // Registers this activity for onPageStarted and onPageFinished, which toggle
        // progress_loading.
        wb.setListener(this, this);
        wb.loadUrl(url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Shown at the start of each page load, including loads of followed links.
        progress_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progress_loading.setVisibility(View.GONE);


    }

    /**
     * Load failures are handled by the WebViewClient above, which hides the view.
     */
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

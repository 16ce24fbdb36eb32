/*
 * Lists credit packages fetched from the server and starts a payment, either for a chosen package
 * or for an amount that is typed or entered in a dialog. initializeActivity fills the credit and
 * score labels from AppStore's user info, wires the adapter to the recycler, and then requests
 * plans through getAllCreditPlan. Every purchase path ends in setPayCharge, which sends either an
 * amount or a plan id. On success, initPay opens the returned bank address in an external viewer
 * and closes this screen. Loading is shown before each request and hidden on each result or error.
 */
package com.prileria.lms.view.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.course.dialog.DialogSetCustomeCredit;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.lms.view.shop.adapter.AdapterPackage;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.DataProvider.BasketStore;
import com.prileria.webservice.enums.ResponseType;
import com.prileria.webservice.model.ChargePackage;
import com.prileria.webservice.model.SetChargePackage;
import com.prileria.webservice.model.SetPackageRes;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import rx.Subscriber;

/**
 * Implements the adapter's ChargeListener so that a chosen row reaches getOnSelectedItem.
 */
public class PackageActivity extends BaseActivity implements AdapterPackage.ChargeListener {

    TextView txt_title;
    RecyclerView recycler;
    ImageView img_back;
    FloatingActionButton fab;
    EditText edt_credit_main;
    TextView txt_submit_main;
    TextView txt_empty;
    TextView txt_credit;
    TextView txt_score;
    RecyclerViewHeader header;

    /**
     * Created once in initializeActivity; holds the plans that getAllCreditPlan adds and is read
     * by position when a row is chosen.
     */
    private AdapterPackage adapterPackage;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_package;
    }

    @Override
    protected void initializeActivity() {
        adapterPackage = new AdapterPackage(this);
        txt_title.setText(getString(R.string.amazin_charge));
        // The credit is formatted by AppHelper.formatDecimal and wrapped in fixed label text; the
        // score is shown as it is.
        txt_credit.setText(" \u0627\u0639\u062a\u0628\u0627\u0631 \u0641\u0639\u0644\u06cc: " + AppHelper.formatDecimal(AppStore.getUserInfo().getCredit()) + " \u0631\u064a\u0627\u0644");
        txt_score.setText(" \u0627\u0645\u062a\u06cc\u0627\u0632 \u062e\u0631\u06cc\u062f \u0641\u0639\u0644\u06cc: " + AppStore.getUserInfo().getCourseScore() + " \u062f\u0648\u0631\u0647");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapterPackage);
        // Runs after setLayoutManager and setAdapter, so the header attaches to a fully set up
        // list.
        header.attachTo(recycler);

        getAllCreditPlan();
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(view -> {
            // When this activity is the root of its task, going back would finish the task's last
            // activity, so MainActivity is started instead.
            if (!isTaskRoot())
                onBackPressed();
            else
                startActivity(new Intent(this, MainActivity.class));
        });

        edt_credit_main.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });


        txt_submit_main.setOnClickListener(view -> {
            // The checks run in order: empty text is refused, then amounts below 1000 or above
            // 100000000 are refused (for example 500 or 200000000). An amount such as 5000 is sent
            // with no plan id.
            if (TextUtils.isEmpty(edt_credit_main.getText())) {
                showMessage("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0627\u0644\u0632\u0627\u0645\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f");
            } else if (Double.valueOf(edt_credit_main.getText().toString()) > 100000000 || Double.valueOf(edt_credit_main.getText().toString()) < 1000) {
                showMessage("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 \u06f1\u06f0\u06f0 \u0631\u06cc\u0627\u0644 \u0627\u0644\u06cc \u06f1\u06f0\u06f0,\u06f0\u06f0\u06f0,\u06f0\u06f0\u06f0 \u0631\u06cc\u0627\u0644 \u0628\u0627\u0634\u062f.");
            } else {
                // The typed string is sent as the amount, not the parsed number.
                setPayCharge(new SetChargePackage(edt_credit_main.getText().toString(), null));
            }
        });

        fab.setOnClickListener(view -> {
            // Submitting the dialog sends its credit string as the amount with no plan id;
            // cancelling does nothing.
            new DialogSetCustomeCredit(context, new DialogSetCustomeCredit.OnSelectListener() {
                @Override
                public void setOnSubmit(String credit) {
                    setPayCharge(new SetChargePackage(credit, null));
                }

                @Override
                public void setOnDCancel() {

                }
            }).show(getSupportFragmentManager(), "DialogSetCustomeCredit");
        });
    }


    /**
     * Fetches the plans and fills the adapter; called once from initializeActivity.
     */
    private void getAllCreditPlan() {
        showLoading();

        // Only onNext and onError act; onCompleted is empty because each outcome is handled in
        // those two.
        new BasketStore().getAllCreditPlan().subscribe(new Subscriber<BaseResponse<List<ChargePackage>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse<List<ChargePackage>> response) {
                hideLoading();

                // Anything but a success type with data shows the empty text and hides the list. A
                // network error hides the loading indicator, shows the error and leaves the list as
                // it was.
                if (response.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString()) && response.getData() != null) {
                    txt_empty.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    // The rows are added to the adapter's existing items.
                    adapterPackage.addItems(response.getData());
                } else {
                    txt_empty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared by all three purchase paths; the request carries either an amount or a plan id, and
     * the other is null.
     */
    final void setPayCharge(SetChargePackage chargePackage) {
        showLoading();

        new BasketStore().setPayCharge(chargePackage).subscribe(new Subscriber<BaseResponse<SetPackageRes>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse<SetPackageRes> response) {
                hideLoading();
                // A non-success type or null data shows a fixed failure message, and no bank page
                // is opened.
                if (response.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString()) && response.getData() != null) {
                    initPay(response.getData());
                } else {
                    showMessage("\u0627\u062e\u0644\u0627\u0644 \u062f\u0631 \u0639\u0645\u0644\u06cc\u0627\u062a");
                }
            }
        });
    }

    private void initPay(SetPackageRes res) {

        // The bank address is opened only when the response reports a true bank status.
        if (res.getBankStatus()) {
            String url = res.getSendUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // This screen closes right after the address is handed to the external viewer.
            finish();
            finish();
        } else {
            showMessage("\u0627\u062e\u0644\u0627\u0644 \u062f\u0631 \u0639\u0645\u0644\u06cc\u0627\u062a");
        }
    }


    /**
     * ChargeListener callback; adapterPackage is the adapter created in initializeActivity with
     * this activity as listener.
     */
    @Override
    public void getOnSelectedItem(int position) {
        // position is an adapter position. Only the plan id is sent, as a string, with no amount.
        setPayCharge(new SetChargePackage(null, String.valueOf(adapterPackage.getItem(position).getCreditPlanId())));
    }
}

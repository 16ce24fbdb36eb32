/*
 * Shows the user's basket of courses and runs checkout from it. Every resume reloads the basket
 * through getBasket, and the adapter's row action removes one course through deletedCourse; both
 * keep the order count in AppStore equal to the basket size the server returned. The floating
 * button starts a chain: checkOrder, then orderInvoice, then an optional promotion dialog, then
 * the invoice dialog, pay and initPay. initPay either opens the bank URL or shows DialogPay, whose
 * result opens another screen or retries pay. Each request shows the loading view first and hides
 * it in onNext or onError, since onCompleted does nothing.
 */
package com.prileria.lms.view.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.course.activity.CourseActivity;
import com.prileria.lms.view.course.activity.UserCourseActivity;
import com.prileria.lms.view.course.adapter.AdapterCourse;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.lms.view.shop.dialog.DialogInvoice;
import com.prileria.lms.view.shop.dialog.DialogMustDeleted;
import com.prileria.lms.view.shop.dialog.DialogPay;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.DataProvider.BasketStore;
import com.prileria.webservice.enums.ResponseType;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.Invoice;
import com.prileria.webservice.model.Pay;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Implements AdapterCourse.BasketListener so that the row action in the basket list calls
 * addOnBasket, which removes that course on the server.
 */
public class ShopActivity extends BaseActivity implements AdapterCourse.BasketListener {
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.default_text)
    TextView default_text;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.basketempty)
    LinearLayout basketempty;

    /**
     * Created once in initializeActivity; getBasket clears it and refills it on every resume.
     */
    AdapterCourse adapter;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_shop;
    }

    @Override
    protected void initializeActivity() {
        // The recycler starts hidden, and getBasket later decides whether it or the empty-basket
        // view is shown.
        txt_title.setText(getString(R.string.buy_basket));

        adapter = new AdapterCourse(this,true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        recycler.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Reloading here, not in initializeActivity, refreshes the contents and the stored count
        // each time the user comes back, for example after buying elsewhere.
        super.onResume();
        getBasket();
    }

    @Override
    protected void setupListeners() {
        // Checkout starts with checkOrder and never calls orderInvoice directly.
        fab.setOnClickListener(view -> checkOrder());
        img_back.setOnClickListener(view -> {
            // When this activity is the root of its task, going back would leave the app, so
            // MainActivity is started instead; this branch does not finish this activity.
            if (!isTaskRoot()) onBackPressed();
            else startActivity(new Intent(this, MainActivity.class));
        });
        basketempty.setOnClickListener(view -> startActivity(new Intent(context, CourseActivity.class)));

    }

    /**
     * Api
     */

    /*
     *  get cart course
     */
    private void getBasket() {
        showLoading();
        // onCompleted is empty, so the loading view must be hidden in onNext and in onError or it
        // stays on screen.
        new BasketStore().getBasket()
                .subscribe(new Subscriber<BaseResponse<List<Course>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<List<Course>> listBaseResponse) {
                        hideLoading();
                        // A null response, null output or empty list all show the empty-basket
                        // view and store an order count of 0. A non-empty list replaces the rows
                        // shown, and its size is stored as the order count, as a string.
                        adapter.clearItems();
                        if (listBaseResponse != null
                                && listBaseResponse.getOutput() != null
                                && listBaseResponse.getOutput().size() > 0) {
                            adapter.addItems(listBaseResponse.getOutput());
                            AppStore.setCountOrder(String.valueOf(listBaseResponse.getOutput().size()));
                            recycler.setVisibility(View.VISIBLE);
                            basketempty.setVisibility(View.GONE);
                        } else {
                            AppStore.setCountOrder("0");
                            basketempty.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /*
     * delete cart course
     */
    private void deletedCourse(int id, int position) {
        // The server call takes a list of ids, so the single id is wrapped in a one-element list.
        List<Integer> courseIds = new ArrayList<>();
        courseIds.add(id);
        showLoading();
        new BasketStore().deletedCourse(courseIds)
                .subscribe(new Subscriber<BaseResponse<List<Course>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<List<Course>> listBaseResponse) {
                        hideLoading();
                        // The row is removed by the position passed in with the request, not by
                        // id; the returned list is used only for the count and the empty view.
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                        showMessage(getString(R.string.success_operation));
                        // For example, a returned list of two courses stores "2", and a null or
                        // empty list stores "0" and then switches to the empty-basket view.
                        AppStore.setCountOrder(String.valueOf(listBaseResponse.getOutput() != null ? listBaseResponse.getOutput().size() : 0));
                        if (listBaseResponse.getOutput() == null || listBaseResponse.getOutput().size() == 0) {
                            basketempty.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * check order course
     */
    private void checkOrder() {
        showLoading();
        new BasketStore().checkOrder()
                .subscribe(new Subscriber<BaseResponse<List<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> listBaseResponse) {
                        hideLoading();
                        // A non-empty string list stops checkout and is shown in
                        // DialogMustDeleted; a null or empty list continues to orderInvoice.
                        if (listBaseResponse.getOutput() != null && listBaseResponse.getOutput().size() > 0) {
                            showDialogMustDelete(listBaseResponse.getOutput());
                        } else {
                            orderInvoice();
                        }
                    }
                });
    }

    /*
     * order course
     */
    private void orderInvoice() {
        showLoading();
        new BasketStore().orderInvoice()
                .subscribe(new Subscriber<BaseResponse<Invoice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<Invoice> response) {
                        hideLoading();
                        // Only a SUCCESS type, compared without case, with non-null data
                        // continues. Any other response just hides the loading view. An empty
                        // description goes straight to the invoice dialog, and a non-empty one
                        // shows the promotion dialog first.
                        if (response.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString())) {
                            if (response.getData() != null) {
                                if (response.getData().getDescription().isEmpty()){
                                    showDialogInvoice(response.getData());
                                }else {
                                    showpreshop(response);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the invoice's payable amount and its HTML description, with links made clickable by
     * LinkMovementMethod, in a dialog that cannot be cancelled. The user must press one of its two
     * buttons: btngoto opens PackageActivity, and btndismiis goes on to the invoice dialog. Both
     * buttons dismiss the dialog.
     */
    public void showpreshop(BaseResponse<Invoice> response) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View promptsView = inflater.inflate(R.layout.shoppromotion, null);
        TextView mytotalprice = promptsView.findViewById(R.id.mytotalprice);
        TextView userInput = promptsView.findViewById(R.id.userInput);
        // The fraction is cut off by convertInt before AppHelper.formatDecimal formats the whole
        // part.
        mytotalprice.setText(AppHelper.formatDecimal(convertInt(response.getData().getPayable())) + " ریال");
        userInput.setText(Html.fromHtml(response.getData().getDescription()));
        userInput.setMovementMethod(LinkMovementMethod.getInstance());
        userInput.setPadding(10, 10, 10, 10);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The button listeners are attached after show() because they capture alertDialog in order
        // to dismiss it.
        TextView btngoto = promptsView.findViewById(R.id.btngoto);
        btngoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PackageActivity.class));
                alertDialog.dismiss();
            }
        });
        TextView btndismiis = promptsView.findViewById(R.id.btndismiis);
        btndismiis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogInvoice(response.getData());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Returns the text before the first dot, or the input unchanged if it has no dot. For example,
     * "12500.00" gives "12500" and "5." gives "5". The input "." splits into an empty array, so
     * the length check keeps "." itself.
     */
    public String convertInt(String num) {
        String dem = ".";
        String Val = num;
        if (Val.contains(dem)) {
            String[] parts = Val.split("\\.");
            if (parts.length > 0) {
                Val = parts[0];
            }
        }
        return Val;
    }

    /**
     * payment of courses
     */
    private void pay() {
        showLoading();
        new BasketStore().pay()
                .subscribe(new Subscriber<BaseResponse<Pay>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<Pay> response) {
                        hideLoading();
                        // Only a SUCCESS response with non-null data reaches initPay; anything
                        // else just hides the loading view.
                        if (response.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString())) {
                            if (response.getData() != null)
                                initPay(response.getData());
                        }
                    }
                });
    }

    /**
     * Dialog
     */

    private void showDialogMustDelete(List<String> data) {
        new DialogMustDeleted(context, data, new DialogMustDeleted.OnSelectListener() {
            @Override
            public void setOnSubmit() {

            }

            @Override
            public void setOnDeleted(int position) {

            }
        }).show(getSupportFragmentManager(), "PREVIEW_DIALOG");
    }

    private void showDialogInvoice(Invoice invoice) {
        // The dialog's confirm callback starts pay(). Every dialog in this class is shown under
        // the same fragment tag.
        new DialogInvoice(context, invoice, () -> pay()).show(getSupportFragmentManager(), "PREVIEW_DIALOG");
    }

    private void initPay(Pay pay) {
        if (pay.getBankStatus()) {
            String redirect_url = pay.getSendUrl();
            if (!redirect_url.startsWith("http://") && !redirect_url.startsWith("https://"))
                redirect_url = "http://" + redirect_url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect_url)));
        } else {
            new DialogPay(pay, type -> {
                if (type != null) {
                    // WITH_OUT_ORDER opens the course catalog and SETORDER opens the user's
                    // courses, and both close this screen. FAILED calls pay() again for a new
                    // payment. A null type, or any other type, does nothing.
                    switch (type) {
                        case WITH_OUT_ORDER:
                            startActivity(new Intent(context, CourseActivity.class));
                            finish();
                            break;
                        case FAILED:
                            pay();
                            break;
                        case SETORDER:
                            startActivity(new Intent(context, UserCourseActivity.class));
                            finish();
                            break;
                    }
                }
            }).show(getSupportFragmentManager(), "PREVIEW_DIALOG");
        }
    }

    @Override
    public void addOnBasket(Course course, int position) {
        // Removes the course from the basket. The id string is parsed with Integer.valueOf, so a
        // non-numeric id throws NumberFormatException before any request is sent.
        deletedCourse(Integer.valueOf(course.getbPlanCourseID()), position);
    }
}

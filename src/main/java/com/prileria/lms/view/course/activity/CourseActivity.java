/*
 * Lists courses page by page and lets the user add a course to the basket. initializeActivity sets
 * up the list, the endless scroll listener and the first request for page 1. Scrolling asks for
 * later pages, and the filter dialog swaps in a new GetCourse and reloads from page 1.
 * AdapterCourse calls addOnBasket, which checks the in-memory basket for a duplicate. addToBasket
 * then sends the course to the server and, on success, stores the returned order count and removes
 * the row.
 */
package com.prileria.lms.view.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.course.adapter.AdapterCourse;
import com.prileria.lms.view.course.dialog.DialogFilter;
import com.prileria.lms.view.shop.activity.ShopActivity;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.DataProvider.BasketStore;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.enums.ResponseType;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.utils.EndlessRecyclerViewScrollListener;
import com.prileria.webservice.webservice.request.GetCourse;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

public class CourseActivity extends BaseActivity implements AdapterCourse.BasketListener {

    /**
     * Shared request object: filters set by DialogFilter live here, while getCourse overwrites
     * page, size and user id on every call.
     */
    GetCourse getCourse;
    /**
     * Holds only courses whose basket request is still pending; every reply, success or not,
     * resets it to empty.
     */
    List<Course> basket;
    AdapterCourse adapter;
    EndlessRecyclerViewScrollListener scrollListener;
    LinearLayoutManager linearLayoutManager;
    View gotoshop;
    ImageView img_submit_basket, img_back;
    TextView txt_title, txt_count_basket;
    RecyclerView recycler;
    FloatingActionButton fab;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_course;
    }

    @Override
    protected void initializeActivity() {
        txt_title.setText(getString(R.string.courses));
        basket = new ArrayList<>();
        getCourse = new GetCourse();
        txt_count_basket.setText(AppStore.getCountOrder());
        linearLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getCourse(page + 1);
            }
        };
        // The adapter receives this activity as its BasketListener, which is how taps reach
        // addOnBasket.
        adapter = new AdapterCourse(this, false);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(scrollListener);
        getCourse(1);
    }

    @Override
    protected void setupListeners() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means scrolling toward later items. The visibility checks stop hide or
                // show from being called again on every scroll event.
                if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
                    fab.hide();
                } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
                    fab.show();
                }
            }
        });
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });
        fab.setOnClickListener(view -> {
            // The lambda's getCourse parameter shadows the field, hence this.getCourse. Storing it
            // first makes later pages reuse the same filter.
            new DialogFilter(context, getCourse -> {
                this.getCourse = getCourse;
                getCourse(1);
            }).show(getSupportFragmentManager(), "DialogFilter");
        });
        gotoshop.setOnClickListener(view -> startActivity(new Intent(context, ShopActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored order count each time the activity comes back to the foreground.
        txt_count_basket.setText(AppStore.getCountOrder());
    }

    private void getCourse(final int page) {
        showLoading();
        // Every page is asked for with a size of 20 and user id -1, overwriting whatever the
        // filter put in these fields.
        getCourse.setPage(String.valueOf(page));
        getCourse.setPageSize("20");
        getCourse.setUserId("-1");
        new CourseStore().getCourseList(getCourse).subscribe(new Subscriber<BaseResponse<List<Course>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(BaseResponse<List<Course>> listBaseResponse) {
                hideLoading();
                // An empty or null result on a later page changes nothing, which quietly ends
                // paging; only page 1 clears the list and shows the no-data message.
                if (listBaseResponse != null && listBaseResponse.getOutput() != null && listBaseResponse.getOutput().size() > 0) {
                    List<Course> data = listBaseResponse.getOutput();
                    // Page 1 replaces rows instead of appending, so a filter reload does not mix
                    // old and new results.
                    if (page == 1) {
                        adapter.clearItems();
                    }
                    // drop courses that are already ordered
                    for (Iterator<Course> iterator = data.iterator(); iterator.hasNext(); ) {
                        Course value = iterator.next();
                        if (value.getIsOrder() == 1) {
                            iterator.remove();
                        }
                    }
                    // If every course on a page was already ordered, an empty list is added and
                    // the list looks unchanged.
                    adapter.addItems(data);
                    adapter.notifyDataSetChanged();
                } else if (page == 1) {
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                    showMessage(getString(R.string.no_data));
                }

            }
        });
    }

    /**
     * idcourse is sent to the server as a one-element list; position is the row index at tap time,
     * removed on success.
     */
    private void addToBasket(Integer idcourse, Integer position) {
        List<Integer> list = new ArrayList<>();
        list.add(idcourse);
        showLoading();
        new BasketStore().addToBasket(list).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // A failed request frees the duplicate guard, so the course can be sent again.
                basket = new ArrayList<>();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                hideLoading();
                // The type is compared, ignoring case, with the text of ResponseType.SUCCESS.
                if (baseResponse.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString())) {
                    showMessage(getString(R.string.succes_add_to_basket));
                    basket = new ArrayList<>();
                    // The count comes back as a number and is printed without decimals, so 3.0
                    // becomes "3". The same text goes to storage and to the badge.
                    AppStore.setCountOrder(String.format("%.0f", (baseResponse.getData())));
                    txt_count_basket.setText(String.format("%.0f", (baseResponse.getData())));
                    adapter.removeItem(position);
                    adapter.notifyDataSetChanged();
                } else {
                    basket = new ArrayList<>();
                    showMessage(getString(R.string.no_data));
                }
            }
        });
    }

    @Override
    public void addOnBasket(Course course, int position) {
        // A course counts as a duplicate when its bPlanCourseID matches, ignoring case, one
        // already pending in basket.
        for (int i = 0; i < basket.size(); i++) {
            if (course.getbPlanCourseID().equalsIgnoreCase(basket.get(i).getbPlanCourseID())) {
                showMessage(getString(R.string.this_cours_is_added));
                return;
            }
        }
        basket.add(course);
        // The id must be a decimal integer string, or Integer.valueOf throws before any request is
        // sent.
        addToBasket(Integer.valueOf(course.getbPlanCourseID()), position);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

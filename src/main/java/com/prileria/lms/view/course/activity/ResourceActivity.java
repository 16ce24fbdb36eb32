/*
 * Shows the resources of one learning object in a two-column grid. initializeActivity attaches an
 * empty adapter and reads the course data from the "LO_OBJ" extra; if the data is present, it
 * titles the screen and requests the list from CourseStore. The subscriber hides the loading
 * indicator on either outcome. It passes the data to the adapter only when the response type
 * matches SUCCESS, ignoring case; any other type shows a no-data message.
 */
package com.prileria.lms.view.course.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.course.adapter.AdapterResource;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.enums.ResponseType;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.ResourceObj;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import rx.Subscriber;

public class ResourceActivity extends BaseActivity {
    TextView txt_title;
    ImageView img_back;
    RecyclerView recycler;
    AdapterResource adapterResource;
    CourseData courseData;


    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_resource;
    }

    @Override
    protected void initializeActivity() {
        // The adapter is attached before any request, so setdata can add to it from the callback.
        adapterResource = new AdapterResource();
        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        recycler.setAdapter(adapterResource);
        courseData = (CourseData) getIntent().getSerializableExtra("LO_OBJ");
        // Without the extra, the screen stays untitled and no request is made, leaving the grid
        // empty.
        if (courseData != null) {
            txt_title.setText(courseData.getLo().getName());
            getResource(courseData.getLo().getLoId());
        }
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void getResource(String loId) {
        showLoading();
        CourseStore courseStore = new CourseStore();
        courseStore.getResource(loId).subscribe(new Subscriber<BaseResponse<List<ResourceObj>>>() {
            @Override
            public void onCompleted() {

            }

            // A failed request shows the generic server error in place of the list.
            @Override
            public void onError(Throwable e) {
              hideLoading();
              showMessage(getString(R.string.error_server));

            }


            @Override
            public void onNext(BaseResponse<List<ResourceObj>> listBaseResponse) {
                hideLoading();
                if (listBaseResponse.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString())) {
                    setdata(listBaseResponse.getData());
                } else {
                    showMessage(getString(R.string.no_data));
                }
            }
        });
    }

    private void setdata(List<ResourceObj> data) {
        adapterResource.addItems(data);
    }
}

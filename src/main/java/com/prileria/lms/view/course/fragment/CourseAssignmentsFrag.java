/*
 * Shows the course items passed in by the caller as a vertical list drawn by AdapterHomeWork.
 * newInstance stores the list in the fragment arguments under "LO_OBJ", and initializeFragment
 * reads it back once the views are bound. It then shows either the list or the no-data card. Rows
 * are display-only, since setupListeners adds no handlers.
 */
package com.prileria.lms.view.course.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;
import com.prileria.lms.view.course.adapter.AdapterHomeWork;
import com.prileria.webservice.model.CourseData;

import java.io.Serializable;
import java.util.List;

public class CourseAssignmentsFrag extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    AdapterHomeWork adapterHomeWork;
    List<CourseData> courseData;
    @BindView(R.id.layout_no_data)
    android.support.v7.widget.CardView layout_no_data;

    /**
     * The cast to Serializable only succeeds when the list's runtime class implements
     * Serializable, as ArrayList does; otherwise it throws ClassCastException here.
     */
    public static CourseAssignmentsFrag newInstance(List<CourseData> data) {
        CourseAssignmentsFrag fragment = new CourseAssignmentsFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LO_OBJ", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_virtual_class;
    }


    @Override
    protected void initializeFragment() {

        adapterHomeWork = new AdapterHomeWork();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapterHomeWork);

        courseData = (List<CourseData>) getArguments().getSerializable("LO_OBJ");
        // Only a null list shows the no-data card; an empty list keeps the recycler visible with
        // zero rows.
        if (courseData != null) {
            layout_no_data.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapterHomeWork.addItems(courseData);
        } else {
            layout_no_data.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setupListeners() {

    }

    private void setData() {

    }

}

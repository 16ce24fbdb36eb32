/*
 * Lists reference items through AdapterReference, using the list that newInstance stored in the
 * arguments under "LO_OBJ". initializeFragment shows the list, or the no-data card when the list
 * is null. setupListeners makes each tapped row open ResourceActivity with that row's CourseData.
 * The click handler reads the same courseData field the adapter was filled from, so row positions
 * map directly onto list indexes.
 */
package com.prileria.lms.view.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;
import com.prileria.lms.view.course.activity.ResourceActivity;
import com.prileria.lms.view.course.adapter.AdapterReference;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.utils.RecyclerItemClickListener;

import java.io.Serializable;
import java.util.List;

public class ReferenceFrag extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    AdapterReference adapterRefrence;

    List<CourseData> courseData;

    public static ReferenceFrag newInstance(List<CourseData> data) {
        ReferenceFrag fragment = new ReferenceFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LO_OBJ", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled by the generated binding together with recycler, before initializeFragment uses it.
     */
    @BindView(R.id.layout_no_data)
    android.support.v7.widget.CardView layout_no_data;


    @Override
    protected int getViewId() {
        return R.layout.fragment_virtual_class;
    }


    @Override
    protected void initializeFragment() {

        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapterRefrence = new AdapterReference();
        recycler.setAdapter(adapterRefrence);

        courseData = (List<CourseData>) getArguments().getSerializable("LO_OBJ");
        // Only null selects the no-data card; an empty list leaves an empty but visible recycler.
        if (courseData != null) {
            layout_no_data.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapterRefrence.addItems(courseData);
        } else {
            layout_no_data.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupListeners() {
        // A touch listener on the recycler turns taps into row positions, which index straight
        // into courseData. This holds only while the adapter shows the same list in the same
        // order. When courseData is null the recycler is GONE, so no taps arrive.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ResourceActivity.class);
                // CourseData must implement Serializable or Parcelable for this putExtra overload
                // to compile, and the receiver reads it back under the same "LO_OBJ" key.
                intent.putExtra("LO_OBJ", courseData.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));

    }

}

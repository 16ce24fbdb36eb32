/*
 * Lists virtual class items through AdapterVirtualClass. The factory stores the list under
 * "LO_OBJ" and an exam id under "EXAM_ID", and initializeFragment reads both back. A null list
 * shows the no-data card in place of the recycler. Tapping a row starts VClassActivity with the
 * row's first virtual class id and the exam id.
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
import com.prileria.lms.view.course.activity.VClassActivity;
import com.prileria.lms.view.course.adapter.AdapterVirtualClass;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.VClasses;
import com.prileria.webservice.utils.RecyclerItemClickListener;

import java.io.Serializable;
import java.util.List;

public class VirtualClassFrag extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    AdapterVirtualClass adapterVirtualClass;

    List<CourseData> courseData;
    String examId;
    @BindView(R.id.layout_no_data)
    android.support.v7.widget.CardView layout_no_data;


    /**
     * The list's runtime class must implement Serializable, or the cast below throws
     * ClassCastException.
     */
    public static VirtualClassFrag newInstance(List<CourseData> data, String examId) {
        VirtualClassFrag fragment = new VirtualClassFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LO_OBJ", (Serializable) data);
        bundle.putString("EXAM_ID", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_virtual_class;
    }


    @Override
    protected void initializeFragment() {

        adapterVirtualClass = new AdapterVirtualClass();
        recycler.setLayoutManager(new LinearLayoutManager(context));

        courseData = (List<CourseData>) getArguments().getSerializable("LO_OBJ");
        // Kept in a field so the click handler can forward it without re-reading the arguments.
        examId= getArguments().getString("EXAM_ID");
        recycler.setAdapter(adapterVirtualClass);
        // Only null triggers the no-data card; an empty list yields a visible, empty recycler.
        if (courseData != null) {
            layout_no_data.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapterVirtualClass.addItems(courseData);
        } else {
            layout_no_data.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setupListeners() {

        // The tap position indexes courseData directly, matching the order in which addItems
        // received the list.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, VClassActivity.class);
                // Only the first virtual class of the tapped item's learning object is used; an
                // empty vClasses list throws IndexOutOfBoundsException.
                VClasses vClasses = courseData.get(position).getLo().getvClasses().get(0);
                intent.putExtra("MSCO_ID", vClasses.getmScoId());
                intent.putExtra("EXAM_ID", examId);
                startActivity(intent);
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));

    }
}

/*
 * Lists text content items through AdapterContent, using the list newInstance stored in the
 * arguments under "LO_OBJ". initializeFragment picks between the list and the no-data card.
 * setupListeners opens ContentActivity for the tapped row, passing that row's CourseData. Both the
 * adapter and the click handler work from the courseData field, so positions and indexes match.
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
import com.prileria.lms.view.course.activity.ContentActivity;
import com.prileria.lms.view.course.adapter.AdapterContent;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.utils.RecyclerItemClickListener;

import java.io.Serializable;
import java.util.List;

public class TextContentFrag extends BaseFragment {

    @BindView(R.id.layout_no_data)
    android.support.v7.widget.CardView layout_no_data;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    AdapterContent adapterContent;

    List<CourseData> courseData;


    public static TextContentFrag newInstance(List<CourseData> data) {
        TextContentFrag fragment = new TextContentFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LO_OBJ", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected int getViewId() {
        return R.layout.fragment_content;
    }



    @Override
    protected void initializeFragment() {
        adapterContent = new AdapterContent();
        // The arguments are read before the adapter gets data, and items are added only after the
        // adapter and layout manager are attached.
        courseData = (List<CourseData>) getArguments().getSerializable("LO_OBJ");

        recycler.setAdapter(adapterContent);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // A null list hides the recycler; an empty one shows it with no rows.
        if(courseData != null){
            layout_no_data.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapterContent.addItems(courseData);
        }else {
            layout_no_data.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setupListeners() {

        // Tap positions are used as indexes into courseData. That is valid while the adapter holds
        // this same list, and no taps occur while the recycler is GONE.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ContentActivity.class);
                // ContentActivity receives the item under "LO_OBJ", the same key the fragment
                // arguments use.
                intent.putExtra("LO_OBJ", courseData.get(position));
                startActivity(intent);

            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));
    }

}

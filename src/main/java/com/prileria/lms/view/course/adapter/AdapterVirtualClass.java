/*
 * Fills a paged RecyclerView list of CourseData items, one row per course showing its name and
 * creation date. Null entries in the inherited items list become the loading row through view type
 * 548. Every other entry gets an ADVViewHolder built from item_list_virtual_class.
 * onBindViewHolder fills only the rows of the regular type.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.utils.AppHelper;

/**
 * <pre>
 * در این کلاسه فقط اطلاعات پایه ای مورد نظر برای کاربر لیست خواهدشد
 * </pre>
 */
public class AdapterVirtualClass extends EndlessAdapter<CourseData> {

    Context context;
    final int TYPE_ADVERTISMENT = 1;

    @Override
    public int getItemViewType(int position) {

        // a null item marks the loading row
        if (items.get(position) == null) {
            // Must match case 548 in onCreateViewHolder; otherwise no holder is created for the
            // loading row and null is returned.
            return 548;
        }

        return TYPE_ADVERTISMENT;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v1 = inflater.inflate(R.layout.item_list_virtual_class, parent, false);
                viewHolder = new ADVViewHolder(v1);
                break;

            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Null for the loading row, so it is only dereferenced inside the type check.
        CourseData courseData = getItem(position);

        if (holder.getItemViewType() == TYPE_ADVERTISMENT) {
            ADVViewHolder viewHolder = (ADVViewHolder) holder;

            // The title comes from the nested Lo object rather than from the CourseData itself.
            viewHolder.txt_title.setText(courseData.getLo().getName());
            // TextUtils.isEmpty covers both null and empty strings, and in either case txt_time is
            // not written.
            if (!TextUtils.isEmpty(courseData.getCreationDate())) {
                viewHolder.txt_time.setText(AppHelper.convertDate(courseData.getCreationDate()));
            }

        }
    }


    class ADVViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        TextView txt_time;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}

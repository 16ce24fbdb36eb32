/*
 * Lists course items as rows showing each item's name and formatted creation date; a null entry
 * becomes a loading row. getItemViewType maps null to 548 and other items to 1. onCreateViewHolder
 * inflates the matching layout and records the parent's Context, and onBindViewHolder fills only
 * type 1 rows. The rows have no click handling.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.utils.AppHelper;

public class AdapterReference extends EndlessAdapter<CourseData> {
    /**
     * View type for a real item row; null entries use 548 and get the loading holder.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Assigned in each onCreateViewHolder; no bind step here reads it.
     */
    Context context;

    public AdapterReference() {
    }

    @Override
    public int getItemViewType(int position) {
        CourseData item = items.get(position);
        if (item == null) {
            // null items stand for the loading row
            return 548;

        } else {
            return TYPE_ADVERTISMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remains null when the view type is neither 1 nor 548.
        RecyclerView.ViewHolder viewHolder = null;
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v2 = inflater.inflate(R.layout.item_list_reference, parent, false);
                viewHolder = new ADVViewHolder(v2);
                break;
            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CourseData item = getItem(position);

        switch (holder.getItemViewType()) {

            case TYPE_ADVERTISMENT:
                ADVViewHolder viewHolder = (ADVViewHolder) holder;
                // The name comes from the item's nested object, so both the item and that object
                // must be non-null here.
                viewHolder.txt_title.setText(item.getLo().getName());

                // TextUtils.isEmpty is true for both null and "". In either case convertDate is
                // never called and the time view is emptied.
                if(!TextUtils.isEmpty(item.getCreationDate()))
                    viewHolder.txt_time.setText( AppHelper.convertDate(item.getCreationDate()));
                else
                    viewHolder.txt_time.setText("");



                break;

        }
    }
    class ADVViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_time)
        TextView txt_time;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }



}

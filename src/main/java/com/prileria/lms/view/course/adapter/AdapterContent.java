/*
 * Shows a paged list of CourseData records, each as a title and a converted creation date, with a
 * loading row wherever the list holds null. getItemViewType picks the row kind from the item, and
 * onCreateViewHolder inflates the matching layout and stores the parent's context.
 * onBindViewHolder fills only content rows. The item list and the loading holder come from
 * EndlessAdapter.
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

public class AdapterContent extends EndlessAdapter<CourseData> {
    /**
     * View type for content rows; the loading row uses the separate literal 548, and both switches
     * below must use the same two values.
     */
    final int TYPE_ADVERTISMENT = 1;
    Context context;

    @Override
    public int getItemViewType(int position) {
        // a null item marks the loading row
        return items.get(position) == null ? 548
                : TYPE_ADVERTISMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v1 = inflater.inflate(
                        R.layout.item_list_content, parent, false);
                viewHolder = new ADVViewHolder(v1);
                break;
            // A view type other than these two leaves viewHolder null.
            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the loading row item is null, but the switch has no case for that holder type, so
        // item is never dereferenced there.
        CourseData item = getItem(position);
        switch (holder.getItemViewType()) {
            case TYPE_ADVERTISMENT:
                ADVViewHolder advViewHolder = (ADVViewHolder) holder;
                // Requires a non-null getLo(); its name becomes the title.
                advViewHolder.txt_title.setText(item.getLo().getName());
                // A null or empty creation date leaves txt_time empty.
                if (!TextUtils.isEmpty(item.getCreationDate())) {
                    advViewHolder.txt_time.setText(AppHelper.convertDate(item.getCreationDate()));
                } else {
                    advViewHolder.txt_time.setText("");
                }
                break;
        }
    }

    /**
     * Holds the title and time views; ButterKnife.bind in the constructor fills them through
     * AdapterContent$ADVViewHolder_ViewBinding.
     */
    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_time)
        TextView txt_time;

        public ADVViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

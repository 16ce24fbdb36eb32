/*
 * Lists exam log entries as rows showing a row counter, exam name, repeat time, repeater name and
 * description; a null entry becomes a loading row. getItemViewType maps null to 548 and other
 * entries to 1. onCreateViewHolder inflates the matching layout and stores the parent's Context,
 * and onBindViewHolder copies the entry's values into the row's text views. No click handling is
 * attached.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.ExamLog;

public class AdapterRepeatLog  extends EndlessAdapter<ExamLog> {
    /**
     * View type for a real log row; 548 is used for null entries and routes to the loading holder.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Assigned in each onCreateViewHolder; binding does not read it.
     */
    Context context;


    public AdapterRepeatLog() {


    }

    @Override
    public int getItemViewType(int position) {
        ExamLog item = items.get(position);
        if (item == null) {
            // null items stand for the loading row
            return 548;

        } else {
            return TYPE_ADVERTISMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if the view type is neither 1 nor 548.
        RecyclerView.ViewHolder viewHolder = null;
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v2 = inflater.inflate(R.layout.item_repeat_log, parent, false);
                viewHolder = new ADVViewHolder(v2);
                break;
            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExamLog item = getItem(position);

        switch (holder.getItemViewType()) {

            case TYPE_ADVERTISMENT:
                ADVViewHolder viewHolder = (ADVViewHolder) holder;
                // String.valueOf turns the row value into text, so setText shows the number itself
                // rather than treating it as a resource id.
                viewHolder.txt_counter.setText(String.valueOf(item.getRow()));
                viewHolder.txt_title.setText(item.getExamName());
                viewHolder.txt_repeat_date.setText(item.getRepeatTime());
                viewHolder.txt_repeater.setText(item.getName());
                viewHolder.txt_result.setText(item.getLogDesc());
                break;

        }
    }

    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_counter)
        TextView txt_counter;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_repeat_date)
        TextView txt_repeat_date;
        @BindView(R.id.txt_repeater)
        TextView txt_repeater;
        @BindView(R.id.txt_result)
        TextView txt_result;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}

/*
 * Fills a paged RecyclerView list of Sco items, each shown as one row with a title, an icon, start
 * and end times and a status text. EndlessAdapter supplies the items list, getItem and the loading
 * row. getItemViewType sends null entries to the loading holder and all other entries to
 * ADVViewHolder, and onBindViewHolder picks one of three fill methods by the item's icon string.
 * The meeting fill method also writes a computed StatustVClass back onto the Sco, so binding a row
 * changes the model item it shows.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.enums.StatustVClass;
import com.prileria.webservice.model.Sco;
import com.prileria.webservice.utils.AppHelper;

import java.util.Calendar;

/**
 * <pre>
 * در این کلاسه فقط اطلاعات پایه ای مورد نظر برای کاربر لیست خواهدشد
 * </pre>
 */
public class AdapterSubVirtualClass extends EndlessAdapter<Sco> {

    Context context;
    /**
     * View type for every non-null Sco row.
     */
    final int TYPE_ADVERTISMENT = 1;


    @Override
    public int getItemViewType(int position) {

        // a null item marks the loading row
        if (items.get(position) == null) {
            // View type for the null loading entry. It must match case 548 in onCreateViewHolder,
            // or no holder is built for that row and null is returned.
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
                View v1 = inflater.inflate(R.layout.item_list_sub_virtual_class, parent, false);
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
        // For the loading row this item is null, which is why it is only read inside the type
        // check below.
        Sco sco = getItem(position);

        if (holder.getItemViewType() == TYPE_ADVERTISMENT) {
            ADVViewHolder viewHolder = (ADVViewHolder) holder;
            // Rows are recycled and the default branch hides rows with unknown icons, so
            // visibility is reset on every bind before it may be hidden again.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.txt_title.setText(sco.getName());

            // The icon string chooses both the drawable and the fill method; any other value hides
            // the whole row.
            switch (sco.getIcon()) {
                case "meeting":
                    viewHolder.img_type.setImageResource(R.drawable.ic_vclass);
                    setvclass(viewHolder, sco);
                    break;
                case "archive":
                    viewHolder.img_type.setImageResource(R.drawable.ic_record);
                    setvclassRecord(viewHolder, sco);
                    break;
                case "pdf":
                    viewHolder.img_type.setImageResource(R.drawable.ic_pdf);
                    setvclassPDFS(viewHolder, sco);
                    break;
                default:
                    viewHolder.itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }


    class ADVViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        TextView txt_end_time;
        TextView txt_start_time;
        TextView txt_status;
        ImageView img_type;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private void setvclass(ADVViewHolder holder, Sco sco) {

        Calendar calendar_now = Calendar.getInstance();
        Calendar calendar_start = AppHelper.convertFormatDate(sco.getDateBegin());
        Calendar calendar_end = AppHelper.convertFormatDate(sco.getDateEnd());

        holder.txt_start_time.setVisibility(View.VISIBLE);
        holder.txt_end_time.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(sco.getDateBegin())) {
            holder.txt_start_time.setText(AppHelper.convertDate(sco.getDateBegin()));
        } else {
            holder.txt_start_time.setText("");
        }
        if (!TextUtils.isEmpty(sco.getDateEnd())) {
            holder.txt_end_time.setText(AppHelper.convertDate(sco.getDateEnd()));
        } else {
            holder.txt_end_time.setText("");
        }

        if (calendar_now.before(calendar_start)) {
            holder.txt_status.setText("شروع نشده");
            sco.setStatustVClass(StatustVClass.BEFOR);
        } else if (calendar_now.after(calendar_end)) {
            holder.txt_status.setText("برگزار شده");
            sco.setStatustVClass(StatustVClass.AFTER);
        } else {
            holder.txt_status.setText("در حال برگزاری");
            sco.setStatustVClass(StatustVClass.TODO);
        }

        if (!sco.getUrlPath().equalsIgnoreCase("forbiden") && sco.getStatustVClass() == StatustVClass.BEFOR){
            holder.txt_status.setText("ورود فقط برای استاد");
            sco.setStatustVClass(StatustVClass.TODO);
        }
    }

    /**
     * For archive rows, this shows both dates and, when a begin date exists, the time between
     * begin and end as hours and minutes.
     */
    private void setvclassRecord(ADVViewHolder holder, Sco sco) {
        holder.txt_start_time.setVisibility(View.VISIBLE);
        holder.txt_end_time.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(sco.getDateBegin())) {
            holder.txt_start_time.setText(AppHelper.convertDate(sco.getDateBegin()));
        } else {
            holder.txt_start_time.setText("");
        }
        if (!TextUtils.isEmpty(sco.getDateEnd())) {
            holder.txt_end_time.setText(AppHelper.convertDate(sco.getDateEnd()));
        } else {
            holder.txt_end_time.setText("");
        }

        if (!TextUtils.isEmpty(sco.getDateBegin())) {
            Calendar calendar_start = AppHelper.convertFormatDate(sco.getDateBegin());
            Calendar calendar_end = AppHelper.convertFormatDate(sco.getDateEnd());

            // Example: a gap of 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour, and 5,400,000 /
            // 60,000 = 90, then 90 % 60 = 30 minutes.
            long deffirent_date = calendar_end.getTimeInMillis() - calendar_start.getTimeInMillis();
            long time_hour = deffirent_date / (60 * 60 * 1000);
            long time_min = deffirent_date / (60 * 1000) % 60;

            holder.txt_status.setText(" ساعت " + time_hour + " دقیقه " + time_min);
        } else {
            holder.txt_status.setText("--");
        }

    }


    /**
     * PDF rows hide both date fields but still show the begin-to-end duration, computed the same
     * way as in setvclassRecord.
     */
    private void setvclassPDFS(ADVViewHolder holder, Sco sco) {
        holder.txt_start_time.setVisibility(View.GONE);
        holder.txt_end_time.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(sco.getDateBegin())) {
            Calendar calendar_start = AppHelper.convertFormatDate(sco.getDateBegin());
            Calendar calendar_end = AppHelper.convertFormatDate(sco.getDateEnd());

            long deffirent_date = calendar_end.getTimeInMillis() - calendar_start.getTimeInMillis();
            long time_hour = deffirent_date / (60 * 60 * 1000);
            long time_min = deffirent_date / (60 * 1000) % 60;

            holder.txt_status.setText(" ساعت " + time_hour + " دقیقه " + time_min);
        } else {
            holder.txt_status.setText("--");
        }
    }


}

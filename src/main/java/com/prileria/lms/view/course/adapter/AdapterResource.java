/*
 * Lists downloadable resources as rows with an icon, file name, size and creation date; a null
 * entry becomes a loading row. getItemViewType maps null to 548 and other entries to 1.
 * onCreateViewHolder inflates the matching layout and stores the parent's Context, which binding
 * then uses for Glide and for downloads. Tapping a row's icon starts a download of that item's
 * path.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.ResourceObj;
import com.prileria.webservice.utils.AppHelper;

public class AdapterResource extends EndlessAdapter<ResourceObj> {
    /**
     * View type for a resource row; null entries use 548 and get the loading holder.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Assigned in every onCreateViewHolder and read while binding, both by Glide and by the icon's
     * click handler.
     */
    Context context;

    public AdapterResource() {
    }

    @Override
    public int getItemViewType(int position) {
        ResourceObj item = items.get(position);
        if (item == null) {
            // null items stand for the loading row
            return 548;

        } else {
            return TYPE_ADVERTISMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v2 = inflater.inflate(R.layout.item_list_resource, parent, false);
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
        final ResourceObj item = getItem(position);

        switch (holder.getItemViewType()) {

            case TYPE_ADVERTISMENT:
                ADVViewHolder viewHolder = (ADVViewHolder) holder;
                // Glide shows the placeholder until the icon loads, and DiskCacheStrategy.ALL
                // keeps the loaded image in its disk cache.
                Glide.with(context).load(item.getIconClass()).placeholder(R.drawable.default_image_square).
                        diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.img_avatar);
                viewHolder.txt_title.setText(item.getFileName());
                // The size is multiplied by 1024 and longValue truncates any fraction; for
                // example, 2.5 becomes 2560.0 and then 2560.
                long size=Double.valueOf((item.getSize()*1024)).longValue();
                // The fixed label is followed by the byte count formatted by
                // AppHelper.humanReadableByteCount.
                viewHolder.txt_capacity.setText( " حجم فایل: "+ AppHelper.humanReadableByteCount(size, true));

                // Both null and "" skip the date conversion and clear the time text, so a reused
                // row does not keep an old date.
                if(!TextUtils.isEmpty(item.getCreationDate()))
                    viewHolder.txt_time.setText(AppHelper.convertDateVertical(item.getCreationDate()));
                else
                    viewHolder.txt_time.setText("");

              // The listener captures this item's path; AppHelper.downloadFile receives it with
              // the adapter's stored Context.
              viewHolder.img_avatar.setOnClickListener(view -> AppHelper.downloadFile(context,item.getPath()));
                break;

        }
    }
    class ADVViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_capacity)
        TextView txt_capacity;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }



}

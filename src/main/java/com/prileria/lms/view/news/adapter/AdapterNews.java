/*
 * Adapts the EndlessAdapter's News list to RecyclerView rows. getItemViewType maps a non-null item
 * to type 1 and a null item to 548. onCreateViewHolder inflates item_news for type 1 and the
 * inherited loading view for 548. onBindViewHolder fills the title and day only for type 1 rows,
 * so footer rows never touch their null item.
 */
package com.prileria.lms.view.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.News;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.DefaultTextViewBold;

public class AdapterNews extends EndlessAdapter<News> {

    /**
     * This is the only content row type, and 548 is the other type used.
     */
    final int TYPE_ADVERTISMENT = 1;
    Context context;

    @Override
    public int getItemViewType(final int position) {
        News news = items.get(position);
        if (news == null) {
            // null items stand for the loading footer
            return 548;
        }
        return TYPE_ADVERTISMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // The context is captured from the parent each time a holder is created.
        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType produces only 1 or 548, so the two cases cover every type it can return.
        switch (viewType) {

            case TYPE_ADVERTISMENT:
                View v = inflater.inflate(R.layout.item_news, parent, false);
                viewHolder = new ADVViewHolder(v);
                break;

            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        News item = getItem(position);
        // Footer holders are skipped here, which keeps the null item from being dereferenced.
        if(holder.getItemViewType()==TYPE_ADVERTISMENT ) {
            ADVViewHolder vh = (ADVViewHolder) holder;
            vh.txt_title.setTextFromHtml(item.getNewsTitle());

            vh.txt_date.setTextFromHtml(item.getNewsDay());
        }
    }


    /**
     * Removes one entry and redraws the whole list. The position must lie within items.
     */
    public void removeObj(int position){
        items.remove(position);
        notifyDataSetChanged();
    }

    class ADVViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        DefaultTextViewBold txt_title;
        @BindView(R.id.txt_date)
        DefaultTextView txt_date;

        public ADVViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills txt_title and txt_date from the row view.
            ButterKnife.bind(this,itemView);
        }
    }

}

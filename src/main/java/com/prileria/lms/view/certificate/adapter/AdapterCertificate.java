/*
 * Shows a paged list of certificates in a RecyclerView, built on EndlessAdapter. getItemViewType
 * tells data rows from the loading row by whether the item is null. onCreateViewHolder inflates a
 * matching holder for each type, and onBindViewHolder fills only data rows with the exam name, the
 * mark and an icon picked by whether a certificate path exists.
 */
package com.prileria.lms.view.certificate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.Certificate;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.DefaultTextViewBold;

import org.jsoup.helper.StringUtil;

public class AdapterCertificate extends EndlessAdapter<Certificate> {
    /**
     * View type for real certificate rows; the loading row uses the literal 548 throughout, so
     * both values must stay distinct.
     */
    final int TYPE_ADVERTISMENT = 1;
    Context context;

    @Override
    public int getItemViewType(int position) {
        // a null item marks the loading row
        if (items.get(position) == null)
            return 548;
        else
            return TYPE_ADVERTISMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Kept from the parent on every holder creation, so context is null until the first row is
        // created.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView;

        // getItemViewType yields only TYPE_ADVERTISMENT or 548, so one of these branches always
        // sets viewHolder.
        switch (viewType) {
            case TYPE_ADVERTISMENT:
                itemView = layoutInflater.inflate(R.layout.item_certificate, parent, false);
                viewHolder = new ADVViewHolder(itemView);
                break;
            case 548:
                viewHolder = getLoadingViewHolder(layoutInflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // For the loading row this model is null, which is harmless because the 548 branch never
        // reads it.
        Certificate model = getItem(position);
        switch (viewHolder.getItemViewType()) {
            case TYPE_ADVERTISMENT:
                ADVViewHolder advViewHolder = (ADVViewHolder) viewHolder;
                advViewHolder.txt_title.setTextFromHtml(model.getExamName());
                // The date field actually shows a fixed label followed by getMark(), run through
                // the same HTML rendering as the title.
                advViewHolder.txt_date.setTextFromHtml("نمره درج شده : " + model.getMark());
                // jsoup's isBlank treats null, empty and whitespace-only paths alike. Only such
                // rows get the edit icon; other rows show the layout's default image.
                if (StringUtil.isBlank(model.getCertificate_Path())) {
                    advViewHolder.img_icon.setImageResource(R.drawable.ic_edit_black_24dp);
                } else {
                    advViewHolder.img_icon.setImageResource(R.drawable.default_image_square);
                }
                break;
            case 548:
                break;
        }
    }


    /**
     * Removes the item at position and redraws the whole list; every row after it moves up one
     * index.
     */
    public void removeObj(int position) {
        items.remove(position);
        this.notifyDataSetChanged();
    }


    /**
     * Holder for a certificate row; its three fields are filled by
     * AdapterCertificate$ADVViewHolder_ViewBinding through ButterKnife.bind.
     */
    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title) DefaultTextViewBold txt_title;
        @BindView(R.id.txt_date) DefaultTextView txt_date;
        @BindView(R.id.img_icon) ImageView img_icon;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}

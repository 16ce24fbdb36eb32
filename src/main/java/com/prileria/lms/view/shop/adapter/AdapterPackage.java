/*
 * Lists ChargePackage entries, one row each, with null items used as loading rows from
 * EndlessAdapter. A row shows the plan end date through AppHelper.convertDate, and the price and
 * amount through AppHelper.formatDecimal. The plan image is loaded with Glide using a placeholder
 * and full disk caching. Tapping the credit label reports the row's position to the
 * ChargeListener, if one was given.
 */
package com.prileria.lms.view.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.prileria.webservice.model.ChargePackage;
import com.prileria.webservice.utils.AppHelper;

public class AdapterPackage extends EndlessAdapter<ChargePackage> {


    final int TYPE_ADVERTISMENT = 1;
    Context context ;
    ChargeListener chargeListener;

    /**
     * Leaves chargeListener null, so the credit click in onBindViewHolder does nothing.
     */
    public AdapterPackage() {
    }

    public AdapterPackage(ChargeListener chargeListener) {
        this.chargeListener = chargeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item maps to view type 548, which onCreateViewHolder turns into the loading
        // holder.
        if (items.get(position) == null)
            return 548;
        else
            return TYPE_ADVERTISMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from the parent because onBindViewHolder needs it for Glide.with.
        this.context = parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v = inflater.inflate(R.layout.item_list_package, parent, false);
                viewHolder = new ADVViewHolder(v);
                break;
            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChargePackage item = getItem(position);
        // Loading rows have no ChargePackage to show, so they are skipped.
        if (!(holder.getItemViewType() == 548)) {
            switch (holder.getItemViewType()) {
                case TYPE_ADVERTISMENT:
                    ADVViewHolder viewHolder = (ADVViewHolder) holder;
                    viewHolder.txt_date.setText("مهلت خرید تا:" + AppHelper.convertDate(item.getCreditPlanEDate()));
                    viewHolder.txt_ghabele_pardakht.setText(" قابل پرداخت: " + AppHelper.formatDecimal(String.valueOf(item.getCreditPlanPrice() )) + " ریال ");
                    // The plan type is compared without case. "charge" or "CHARGE" selects the
                    // first label and unit pair, and any other type selects the second. A null
                    // plan type throws here.
                    viewHolder.txt_etebar_daryafti.setText((item.getPlanType().equalsIgnoreCase("charge") ? "اعتبار دریافتی:" : "امتیاز خرید:") + AppHelper.formatDecimal(String.valueOf(item.getCreditPlanAmount())) + (item.getPlanType().equalsIgnoreCase("charge") ? "ریال" : "دوره"));
                    // Until the image arrives, or if it fails, the square default image is shown;
                    // DiskCacheStrategy.ALL caches both the original and the resized image.
                    Glide.with(context).load(item.getCreditPlanImg()).placeholder(R.drawable.default_image_square).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.img_avatar);
                    // The listener captures the position from this bind call, so a row that moves
                    // without being rebound reports its old position.
                    viewHolder.txt_credit.setOnClickListener(view -> {
                        if (chargeListener != null)
                            chargeListener.getOnSelectedItem(position);
                    });
                    break;
            }
        }
    }

    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.txt_ghabele_pardakht)
        TextView txt_ghabele_pardakht;
        @BindView(R.id.txt_etebar_daryafti)
        TextView txt_etebar_daryafti;
        @BindView(R.id.txt_date)
        TextView txt_date;
        @BindView(R.id.txt_credit)
        TextView txt_credit;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ChargeListener {
        void getOnSelectedItem(int position);
    }
}

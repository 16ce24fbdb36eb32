/*
 * Lists courses as rows with image, name, publisher, duration and price; a null entry becomes a
 * loading row. The view type picks the holder that is created and the content that is bound. The
 * Context is taken from the parent in onCreateViewHolder and used while binding. When a payable
 * amount exists, the full price is struck through in red and the payable price is shown beside it.
 * Tapping a row's add-basket text removes that item and reports its position to the
 * BasketListener.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.prileria.webservice.model.Course;

public class AdapterPreView extends EndlessAdapter<Course> {
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Assigned in each onCreateViewHolder and read in onBindViewHolder for Glide, string and
     * colour lookups.
     */
    Context context;
BasketListener basketListener;
    /**
     * When true, each bound row hides its add-basket text.
     */
    boolean isBasket;

    public AdapterPreView(boolean isBasket, BasketListener basketListener) {
        this.basketListener = basketListener;
        this.isBasket = isBasket;
    }

    @Override
    public int getItemViewType(int position) {
        Course item = items.get(position);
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
                View v2 = inflater.inflate(R.layout.item_pre_view, parent, false);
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
        final Course item = getItem(position);

        switch (holder.getItemViewType()) {

            case TYPE_ADVERTISMENT:
                ADVViewHolder viewHolder = (ADVViewHolder) holder;
                if (isBasket)
                    viewHolder.txt_add_basket.setVisibility(View.GONE);
                Glide.with(context).load(item.getExamIMG()).placeholder(R.drawable.default_image_square).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.avatar);
                viewHolder.txt_title.setText(item.getExamName());
                viewHolder.txt_title.setText(item.getExamName());
                viewHolder.txt_publisher.setText(item.getPublisherFullName());
                viewHolder.txt_hours.setText(item.getExamDuring());
                // The price is shown as its raw value, a space and the toman string resource; the
                // payable price below uses the same format.
                viewHolder.txt_price.setText(item.getExamPrice() + " " + context.getResources().getString(R.string.toman));
                // TextUtils.isEmpty treats null and "" alike, so either one gives a plain price.
                // The else branch resets the colour, the strike-through and the discount view so a
                // reused row from a discounted item shows no leftovers.
                if(!TextUtils.isEmpty(item.getPayable())) {
                    viewHolder.txt_price.setTextColor(context.getResources().getColor(R.color.red));

                    // OR adds only the strike-through flag to the existing paint flags, and the
                    // else branch removes only that flag with AND NOT, so the other flags are left
                    // as they were.
                    viewHolder.txt_price.setPaintFlags(viewHolder.txt_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.txt_discount_price.setText(item.getPayable() + " " + context.getResources().getString(R.string.toman));
                    viewHolder.txt_discount_price.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txt_price.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.txt_price.setPaintFlags(viewHolder.txt_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.txt_discount_price.setVisibility(View.GONE);
                }
                // Removes the row at the position captured when this holder was bound.
                viewHolder.txt_add_basket.setOnClickListener(view -> {
                    removeObj(position);

                });

                break;

        }
    }
    class ADVViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_price)
        TextView txt_price;
        @BindView(R.id.txt_discount_price)
        TextView txt_discount_price;
        @BindView(R.id.txt_publisher)
        TextView txt_publisher;
        @BindView(R.id.txt_hours)
        TextView txt_hours;
        @BindView(R.id.txt_add_basket)
        TextView txt_add_basket;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Removes the entry from the backing list, redraws all rows with notifyDataSetChanged, then
     * tells the listener which position went. Later entries move down one place; removing position
     * 2 from five items puts the former item 3 at position 2.
     */
    public void removeObj(int position) {

        items.remove(position);
        notifyDataSetChanged();
        basketListener.addOnDeleted(position);

    }

    /**
     * Told the removed position after the list and the display have already changed.
     */
    public interface BasketListener {
        void addOnDeleted(int position);

    }}

/*
 * Shows a paged list of Course offers with image, title, publisher, duration, price, optional
 * payable price, remaining capacity and a basket button, with null items shown as loading rows.
 * onCreateViewHolder inflates the row and captures the parent's context, which onBindViewHolder
 * then uses for resources and Glide, so binding relies on a holder having been created first. Taps
 * on the basket button go to the BasketListener given to the constructor, together with the bound
 * position; isBasket switches the button to a red remove action. getItemByKey finds a loaded
 * course by its numeric bPlanCourseID.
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
import com.prileria.webservice.utils.AppHelper;
import com.lid.lib.LabelTextView;

public class AdapterCourse extends EndlessAdapter<Course> {
    /**
     * View type of course rows; loading rows use 548 in both switches.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Set in onCreateViewHolder and read during binding; it is null until the first holder is
     * created.
     */
    Context context;
    /**
     * Fixed at construction; true turns every row's button into a red remove action.
     */
    boolean isBasket = false;

    /**
     * Receives the course and the bound adapter position of a row whose button was tapped while
     * its capacity was above zero.
     */
    public interface BasketListener {
        void addOnBasket(Course course, int position);
    }

    BasketListener basketListener;

    /**
     * basketListener must not be null by the time a row with capacity is tapped, since the click
     * handler calls it directly.
     */
    public AdapterCourse(BasketListener basketListener, boolean isBasket) {
        this.basketListener = basketListener;
        this.isBasket = isBasket;
    }

    @Override
    public int getItemViewType(int position) {
        // a null item marks the loading row
        return items.get(position) == null ? 548
                : TYPE_ADVERTISMENT;
    }

    /**
     * Linear scan that parses each item's id on every call, so a non-numeric id throws
     * NumberFormatException. The loading row is skipped. Returns null when nothing matches.
     */
    public Course getItemByKey(int bPlanCourseID) {
        for (Course item : items) {
            // Example: with ids "7" and "12" loaded, getItemByKey(12) parses both and returns the
            // second; with duplicate ids the first match wins.
            if (item != null && Integer.parseInt(item.getbPlanCourseID()) == (bPlanCourseID)) {
                return item;
            }
        }
        return null;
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
                        R.layout.item_cours, parent, false);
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
        // The loading row yields a null item, which the switch skips because its holder type has
        // no case here.
        final Course item = getItem(position);
        switch (holder.getItemViewType()) {
            case TYPE_ADVERTISMENT:
                ADVViewHolder advViewHolder = (ADVViewHolder) holder;
                // In basket mode the button turns red and reads remove; otherwise it keeps the
                // layout's colour and its label is set with the capacity below.
                if (isBasket) {
                    advViewHolder.txt_add_basket.setBackgroundColor(context.getResources().getColor(R.color.red));
                    advViewHolder.txt_add_basket.setText(context.getResources().getString(R.string.remove_basket));
                }
                // loading Menu Image
                Glide.with(context)
                        .load(item.getExamIMG())
                        .placeholder(R.drawable.default_image_square)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(advViewHolder.avatar);
                advViewHolder.txt_title.setText(item.getExamName());
                advViewHolder.txt_title.setText(item.getExamName());
                advViewHolder.txt_publisher.setText(item.getPublisherFullName());
                advViewHolder.txt_hours.setText(item.getExamDuring());
                advViewHolder.txt_price.setText(AppHelper.formatDecimal(item.getExamPrice())+" "+context.getResources().getString(R.string.toman));


                // A non-empty payable amount means a discount: the original price turns red and
                // struck through, and the payable amount shows beside it. Both branches set
                // colour, flag and visibility, because a recycled holder keeps the previous row's
                // state.
                if (!TextUtils.isEmpty(item.getPayable())) {
                    advViewHolder.txt_price.setTextColor(context.getResources().getColor(R.color.red));
                    // OR-ing the flag keeps the view's other paint flags intact; the else branch
                    // masks only this flag out.
                    advViewHolder.txt_price.setPaintFlags(advViewHolder.txt_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    advViewHolder.txt_discount_price.setText(AppHelper.formatDecimal(item.getPayable())+" "+
                            context.getResources().getString(R.string.toman));
                    advViewHolder.txt_discount_price.setVisibility(View.VISIBLE);
                } else {
                    advViewHolder.txt_price.setTextColor(context.getResources().getColor(R.color.black));
                    advViewHolder.txt_price.setPaintFlags(advViewHolder.txt_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    advViewHolder.txt_discount_price.setVisibility(View.GONE);
                }
                // "99999" means unlimited capacity
                if (item.getCapacity() == null || "99999".equals(item.getCapacity())) {
                    advViewHolder.label_capacity.setVisibility(View.GONE);
                    // Writing 99999 back into the model lets the parseInt calls below treat a
                    // missing capacity as unlimited instead of failing on null.
                    item.setCapacity("99999");

                } else {
                    advViewHolder.label_capacity.setVisibility(View.VISIBLE);
                    advViewHolder.label_capacity.setLabelText("ظرفیت باقیمانده:" + item.getCapacity() + " نفر");

                }

                // From here capacity must be an integer string. Example: "0" disables the button
                // and replaces its label with the fixed text below; "5" enables it and, outside
                // basket mode, sets the add label; in basket mode the remove label set above
                // stays.
                advViewHolder.txt_add_basket.setEnabled(Integer.parseInt(item.getCapacity()) > 0);
                if (Integer.parseInt(item.getCapacity()) < 1) {
                    advViewHolder.txt_add_basket.setText("ظرفیت تکمیل شده!");
                } else if (!isBasket) {
                    advViewHolder.txt_add_basket.setText(context.getResources().getString(R.string.add_basket));
                }
                // The lambda keeps item and the position from bind time, and it re-checks capacity
                // on each tap, reading the value stored in item at that moment.
                advViewHolder.txt_add_basket.setOnClickListener(view -> {
                    if (Integer.parseInt(item.getCapacity()) > 0) {
                        basketListener.addOnBasket(item, position);
                    }
                });
                break;
        }
    }

    /**
     * Holds the eight row views, filled by ButterKnife.bind through
     * AdapterCourse$ADVViewHolder_ViewBinding.
     */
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
        @BindView(R.id.label_capacity)
        LabelTextView label_capacity;

        public ADVViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

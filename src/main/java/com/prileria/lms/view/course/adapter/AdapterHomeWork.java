/*
 * Shows a paged list of CourseData records as homework rows, with null items shown as loading
 * rows. For each row only the first homework of getLo() and that homework's first user answer are
 * used: the homework icon and total, the title and creation date, and, when an answer exists, a
 * card with its mark, description, create and correction dates and icon. onCreateViewHolder stores
 * the parent's context, which binding uses for Glide, toasts and downloads, so a holder must be
 * created before any bind. Tapping the answer icon downloads the answer's file.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.utils.AppHelper;

public class AdapterHomeWork extends EndlessAdapter<CourseData> {
    /**
     * View type for homework rows; 548 marks loading rows in both switches.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Null until onCreateViewHolder first runs; binding and the click handlers read it.
     */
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
                        R.layout.item_list_home_work, parent, false);
                viewHolder = new ADVViewHolder(v1);
                break;
            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null for the loading row; its holder type has no case below, so the null is never used.
        CourseData item = getItem(position);
        switch (holder.getItemViewType()) {
            case TYPE_ADVERTISMENT:
                ADVViewHolder advViewHolder = (ADVViewHolder) holder;
                // A null or empty homework list shows the default icon and no total.
                if (item.getLo().getHomeWork() != null && item.getLo().getHomeWork().size() > 0) {
                    // loading questionIcon
                    Glide.with(context)
                            .load(item.getLo().getHomeWork().get(0).getIconClass())
                            .placeholder(R.drawable.default_image_square)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(advViewHolder.img_avatar);
                    advViewHolder.txt_txt_total.setText(" نمره: " + item.getLo().getHomeWork().get(0).getTotal());

                } else {
                    // Clearing the pending Glide request keeps a recycled holder from later
                    // receiving the previous row's image over the default one.
                    Glide.clear(advViewHolder.img_avatar);
                    advViewHolder.img_avatar.setImageResource(R.drawable.default_image_square);
                    // Reset here too, because the holder may still show the previous row's total.
                    advViewHolder.txt_txt_total.setText("");
                }

                // Requires a non-null getLo(), as every access in this bind does.
                advViewHolder.txt_title.setText(item.getLo().getName());
                // A null or empty creation date leaves txt_time empty.
                if (!TextUtils.isEmpty(item.getCreationDate())) {
                    advViewHolder.txt_time.setText(AppHelper.convertDate(item.getCreationDate()));
                } else {
                    advViewHolder.txt_time.setText("");
                }
                // The card needs both a first homework and at least one answer on it; otherwise it
                // is hidden, and its texts keep whatever the holder last showed.
                if (item.getLo().getHomeWork() != null &&
                        item.getLo().getHomeWork().size() > 0 &&
                        item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers() != null &&
                        item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().size() > 0) {
                    advViewHolder.layout_answer.setVisibility(View.VISIBLE);

                    // Each answer field falls back to a fixed "--" text when null or empty, so
                    // every text in the card is rewritten on each bind.
                    if (!TextUtils.isEmpty(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerMark())) {
                        advViewHolder.txt_homework_result.setText(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerMark());
                    } else {
                        advViewHolder.txt_homework_result.setText("--");
                    }

                    if (!TextUtils.isEmpty(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerDesc())) {
                        advViewHolder.txt_title_feedback_teacher.setText(" بازخورد استاد: " + item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerDesc());
                    } else {
                        advViewHolder.txt_title_feedback_teacher.setText(" بازخورد استاد:--");
                    }

                    if (!TextUtils.isEmpty(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerCreateDate())) {
                        advViewHolder.txt_send_date.setText(" تاریخ ارسال پاسخ: " +
                                AppHelper.convertDate(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerCreateDate()));
                    } else {
                        advViewHolder.txt_send_date.setText(" تاریخ ارسال پاسخ:--");
                    }
                    // Shown once a mark exists: the date the answer was corrected.
                    if (!TextUtils.isEmpty(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerMark())) {
                        advViewHolder.txt_teacher_feedback_date.setText(" بازخورد استاد: " +
                                AppHelper.convertDate(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerCorrectionDate()));
                    } else {
                        advViewHolder.txt_teacher_feedback_date.setText(" تاریخ بازخورد استاد:--");
                    }
                    // loading questionIcon
                    Glide.with(context)
                            .load(item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getIconClass())
                            .placeholder(R.drawable.default_image_square)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(advViewHolder.img_avatar_home_work_user);
                } else {

                    // Hidden when there is no answer, so a recycled holder does not show another
                    // row's card.
                    advViewHolder.layout_answer.setVisibility(View.GONE);

                }

                // With no homework a tap shows a toast; with a homework it does nothing.
                advViewHolder.img_avatar.setOnClickListener(view -> {
                    if (item.getLo().getHomeWork() == null || item.getLo().getHomeWork().size() <= 0) {
                        Toast.makeText(context, "اخلال در اطلاعات دریافتی", Toast.LENGTH_SHORT).show();
                    }
                });
                // With a homework present, a tap downloads the path of its first answer through
                // AppHelper.downloadFile; without homework it shows the same toast as the avatar.
                advViewHolder.img_avatar_home_work_user.setOnClickListener(view -> {
                    if (item.getLo().getHomeWork() != null && item.getLo().getHomeWork().size() > 0) {
                        AppHelper.downloadFile(context,
                                item.getLo().getHomeWork().get(0).getHomeWorkUserAnswers().get(0).getHomeWorkUserAnswerPath());
                    } else {
                        Toast.makeText(context, "اخلال در اطلاعات دریافتی", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }
    }

    /**
     * Holds the ten row views, filled by ButterKnife.bind through
     * AdapterHomeWork$ADVViewHolder_ViewBinding.
     */
    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.img_avatar_home_work_user)
        ImageView img_avatar_home_work_user;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_txt_total)
        TextView txt_txt_total;
        @BindView(R.id.txt_homework_result)
        TextView txt_homework_result;
        @BindView(R.id.txt_title_feedback_teacher)
        TextView txt_title_feedback_teacher;
        @BindView(R.id.txt_send_date)
        TextView txt_send_date;
        @BindView(R.id.txt_teacher_feedback_date)
        TextView txt_teacher_feedback_date;
        @BindView(R.id.layout_answer)
        CardView layout_answer;

        public ADVViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

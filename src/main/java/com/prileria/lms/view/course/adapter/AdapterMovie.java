/*
 * Shows a pageable list of course items as rows with a thumbnail, title, duration and
 * read-progress bar; a null entry becomes a loading row. getItemViewType gives view type 1 for
 * real items and 548 for null ones, and onCreateViewHolder inflates the matching row and records
 * the parent's Context for onBindViewHolder. Taps on the thumbnail, the play icon or the
 * discussions button go to the MovieListener given at construction. Items without access are drawn
 * grey and half transparent with a blocked icon.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.calender.JalaliCalendar;

import java.util.Calendar;

public class AdapterMovie extends EndlessAdapter<CourseData> {
    /**
     * View type for a real item row; the loading row uses 548.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Assigned in every onCreateViewHolder and read by Glide when binding. RecyclerView creates a
     * holder before binding it, so this is set before use.
     */
    Context context;
    MovieListener movieListener;

    public AdapterMovie(  MovieListener movieListener) {
        this.movieListener = movieListener;
    }

    @Override
    public int getItemViewType(int position) {
        CourseData item = items.get(position);
        if (item == null) {
            // null items stand for the loading row
            return 548;

        } else {
            return TYPE_ADVERTISMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 548.
        RecyclerView.ViewHolder viewHolder = null;
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v2 = inflater.inflate(R.layout.item_list_movie, parent, false);
                viewHolder = new ADVViewHolder(v2);
                break;
            case 548:
                viewHolder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CourseData item = getItem(position);

        switch (holder.getItemViewType()) {

            case TYPE_ADVERTISMENT:
                ADVViewHolder viewHolder = (ADVViewHolder) holder;
                // Glide shows the placeholder until the thumbnail arrives and keeps the loaded
                // image in its disk cache.
                Glide.with(context).load(item.getLo().getThumbnail()).placeholder(R.drawable.default_image_square).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.avatar);
                viewHolder.txt_title.setText(item.getLo().getName());
                // The percent arrives as a string. A value that is not an integer makes parseInt
                // throw NumberFormatException and the bind stops here.
                int progress =Integer.parseInt( item.getReadTimePercent());
                ProgressBar mProgressBar = viewHolder.progressBar2;
                // Eight values give an x and a y radius of 5 for each of the four corners.
                float[] outerRadius = new float[] {5, 5, 5, 5, 5, 5, 5, 5};
                ShapeDrawable p = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
                // Only values strictly above 50 switch to #78b736; for example 60 uses that
                // colour, while 50 keeps #ff4200.
                String color="#ff4200";
                if (progress >50)
                     color = "#78b736";
                p.getPaint().setColor(Color.parseColor(color));
                // ClipDrawable shows part of the rounded shape according to its level, anchored to
                // the right, so the fill grows from the right edge. A fresh drawable is built on
                // every bind, so a reused row never keeps the previous item's colour.
                ClipDrawable progressDrawable = new ClipDrawable(p, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
                mProgressBar.setProgressDrawable(progressDrawable);

                // ProgressBar turns the progress into the drawable's level relative to its max,
                // and that level sets how much of the shape is visible.
                viewHolder.progressBar2.setProgress(progress);
                // The play icon and the thumbnail both open the movie through the listener,
                // passing the item and the position it was bound at.
                viewHolder.img_play.setOnClickListener(view -> {
                    movieListener.ShowMovie(item,position);

                });

                viewHolder.avatar.setOnClickListener(view -> {
                    movieListener.ShowMovie(item,position);

                });
                viewHolder.buttonDiscussions.setOnClickListener(view -> {

                    movieListener.ShowDisc(item,position);

                });


        Calendar calendar=AppHelper.convertFormatDate(item.getCreationDate());
       JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE)));
                viewHolder.txt_time.setText(item.getLo().getDuration());

                // Both branches set the icon, filter and alpha because holders are reused. Without
                // the else branch, a row bound after a locked item would stay grey.
                if (!item.getAccess()) {
                    setLocked(viewHolder.avatar);
                    viewHolder.img_play.setImageResource(R.drawable.ic_do_not_disturb_black_24dp);

                } else {
                    viewHolder.avatar.clearColorFilter();
                    viewHolder.avatar.setImageAlpha(255);
                    viewHolder.img_play.setImageResource(R.drawable.course_play);
                }
                break;

        }
    }



    class ADVViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.img_play)
        ImageView img_play;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.buttonDiscussions)
        LinearLayout buttonDiscussions;
        @BindView(R.id.progressBar2)
        ProgressBar progressBar2;
        @BindView(R.id.txt_time)
        TextView txt_time;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Sets saturation to 0 to grey the image and alpha to 128 of 255 to make it about half
     * transparent; onBindViewHolder undoes both with clearColorFilter and alpha 255.
     */
    public static void setLocked(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
        imageView.setImageAlpha(128); // 128 = 0.5
    }

    /**
     * Row tap callbacks. ShowMovie comes from the play icon or the thumbnail, and ShowDisc from
     * the discussions button.
     */
    public interface MovieListener {
        void ShowDisc(CourseData item, int position);


        void ShowMovie(CourseData item, int position);

    }

}

/*
 * Shows course sections in an endless list and filters them by state or status. getItemViewType
 * maps a null item to the loading row supplied by EndlessAdapter and any other item to a course
 * card. onBindViewHolder fills the card with the read-time bar, a time progress circle, Jalali
 * start and end texts, a status label and the mark. The filter reads the full list set through
 * setMailnArrayFilter and matches on the field chosen by setModFilter, and publishResults replaces
 * items with the matches. Both setters must be called before a non-empty constraint is filtered,
 * and context, saved in onCreateViewHolder, is read during binding.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.lms.constant.ExamType;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.calender.JalaliCalendar;
import com.lid.lib.LabelTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdapterCategoriCourse extends EndlessAdapter<Course> implements Filterable {
    /**
     * View type of a course card; the other type, 548, is used for null items, which get the
     * loading holder.
     */
    final int TYPE_ADVERTISMENT = 1;
    /**
     * Set from the parent each time a holder is created, and used during binding to read colors.
     */
    Context context;
    private CustomFilter mFilter;
    /**
     * Source list for filtering; items receives only the matches, and the filter never changes
     * this list.
     */
    private List<Course> originList;


    public AdapterCategoriCourse() {
        mFilter = new CustomFilter(AdapterCategoriCourse.this);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null)
            return 548;
        else {
            return TYPE_ADVERTISMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A view type other than the two handled here leaves holder null.
        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View ADVview = inflater.inflate(R.layout.item_category_course, parent, false);
                holder = new ADVViewHolder(ADVview);
                break;
            case 548:
                holder = getLoadingViewHolder(inflater, parent);
                break;
        }
        return holder;
    }

    public void setMailnArrayFilter(List<Course> origin) {
        this.originList = origin;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched before the type check; for a loading row this item is null, and the switch does
        // not touch it.
        Course course = this.getItem(position);

        switch (holder.getItemViewType()) {
            case TYPE_ADVERTISMENT:
                ADVViewHolder ADVHolder = (ADVViewHolder) holder;
                ADVHolder.txt_title.setText(course.getExamName());
                // Only status "11" shows the read-time bar and text; every other status hides
                // both, which matters because a recycled holder keeps the visibility set for its
                // last item.
                if (course.getStatus().equalsIgnoreCase("11")) {
                    ADVHolder.readTimeProccess.setVisibility(View.VISIBLE);
                    ADVHolder.ReadTimeText.setVisibility(View.VISIBLE);
                    ADVHolder.ReadTimeText.setText("میزان مطالعه: " + course.getReadTime() + "%");

                    // Green when the minimum read time is reached, orange otherwise
                    ProgressBar pb = ADVHolder.readTimeProccess;
                    // Read time and minimum must both parse as integers, or NumberFormatException
                    // is thrown. For example, 40 against a minimum of 60 takes the second color,
                    // with the bar set to 40.
                    int pro = Integer.parseInt(course.getReadTime());
                    float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
                    ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
                    int min = Integer.parseInt(course.getMinReadTime());
                    if (pro >= min) {
                        pgDrawable.getPaint().setColor(Color.parseColor("#78b736"));
                    } else {
                        pgDrawable.getPaint().setColor(Color.parseColor("#ff4200"));
                    }
                    // Gravity.RIGHT anchors the clipped fill to the right edge, so the bar grows
                    // from right to left.
                    ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
                    pb.setProgressDrawable(progress);
                    pb.setProgress(pro);

                } else {
                    ADVHolder.readTimeProccess.setVisibility(View.GONE);
                    ADVHolder.ReadTimeText.setVisibility(View.GONE);
                }

                Calendar nowDate = Calendar.getInstance();
                Calendar startDate = AppHelper.convertFormatDate(course.getStartDate());
                Calendar endDate = AppHelper.convertFormatDate(course.getEndDateExam());

                // All three differences come from AppHelper.printDifferencesec; the day checks
                // further down convert them with TimeUnit.MILLISECONDS.
                long defrBetweenStartAndEnd = AppHelper.printDifferencesec(startDate.getTime(), endDate.getTime());
                long diffNowAndEnd = AppHelper.printDifferencesec(nowDate.getTime(), endDate.getTime());
                long defrBetweenStartAndNow = AppHelper.printDifferencesec(nowDate.getTime(), startDate.getTime());

                // A section whose end has already passed is shown as full, whatever the
                // differences are.
                if (endDate.before(nowDate)){
                    ADVHolder.donut_progress.setProgress(100);
                }else {
                    // Avoids a division by zero in the long division below when start and end give
                    // a zero difference.
                    if (defrBetweenStartAndEnd == 0)
                        defrBetweenStartAndEnd++;
                    // Percentage of the section's time span that has already passed
                    float proccess = (((diffNowAndEnd * 100) / defrBetweenStartAndEnd) - 100) * -1;
                    // The division is done in long arithmetic before the result becomes a float,
                    // so fractions are dropped: differences of 200 and 50 give 50*100/200 = 25,
                    // then (25 - 100) * -1 = 75. A ratio above 100 would make the value negative,
                    // so it is clamped to 0.
                    if (proccess < 0)
                        proccess = 0f;
                    ADVHolder.donut_progress.setProgress(proccess);
                }

                JalaliCalendar.YearMonthDate objectDateStart = new JalaliCalendar.YearMonthDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                JalaliCalendar.YearMonthDate objectDateJalaliStart = JalaliCalendar.gregorianToJalali(objectDateStart);
                JalaliCalendar.YearMonthDate objectDateEnd = new JalaliCalendar.YearMonthDate(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                JalaliCalendar.YearMonthDate objectDateJalaliEnd = JalaliCalendar.gregorianToJalali(objectDateEnd);
                // The hour is printed unpadded and the minute is padded to two digits under
                // Locale.US, giving for example 9:05.
                String startDateText = "شروعِ بخش از: " + JalaliCalendar.getStringDayOfWeek(startDate.get(Calendar.DAY_OF_WEEK)) + " " + objectDateJalaliStart.toStringDate() + " ساعت " + startDate.get(Calendar.HOUR_OF_DAY) + ":" + String.format(Locale.US, "%02d", startDate.get(Calendar.MINUTE));
                String endDateText = JalaliCalendar.getStringDayOfWeek(endDate.get(Calendar.DAY_OF_WEEK)) + " " + objectDateJalaliEnd.toStringDate() + " ساعت " + endDate.get(Calendar.HOUR_OF_DAY) + ":" + String.format(Locale.US, "%02d", endDate.get(Calendar.MINUTE));

                // Reset to visible on every bind, because the branches below may hide it and
                // holders are reused.
                ADVHolder.enddate_label.setVisibility(View.VISIBLE);
                if (course.getIsActive().equalsIgnoreCase(ExamType.READY.toString())) {
                    ADVHolder.maincoursebackground.setBackgroundResource(R.drawable.ic_mycourseback);
                    ADVHolder.label_finished.setLabelText("در حال اجرا");
                    ADVHolder.label_finished.setLabelBackgroundColor(context.getResources().getColor(R.color.lightGreen));
                    // For a running section, a span of more than 365 days between start and end
                    // hides the end date and empties its text.
                    if (TimeUnit.MILLISECONDS.toDays(defrBetweenStartAndEnd)>365){
                        ADVHolder.enddate_label.setVisibility(View.GONE);
                        endDateText="";
                    }
                } else if (course.getIsActive().equalsIgnoreCase(ExamType.COMPLETE.toString())) {
                    ADVHolder.maincoursebackground.setBackgroundResource(R.drawable.ic_mycoursebackended);
                    ADVHolder.label_finished.setLabelText("به پایان رسیده");
                    ADVHolder.label_finished.setLabelBackgroundColor(context.getResources().getColor(R.color.blue));
                } else if (course.getIsActive().equalsIgnoreCase(ExamType.FORBIDEN.toString())) {
                    ADVHolder.maincoursebackground.setBackgroundResource(R.drawable.ic_mycoursebackdesable);
                    ADVHolder.label_finished.setLabelText("شروع نشده");
                    ADVHolder.label_finished.setLabelBackgroundColor(context.getResources().getColor(R.color.red));
                    // For a section that has not started, a span over 365 days hides the end date
                    // and replaces the start text. Otherwise, if start and now are more than 365
                    // days apart, the end text becomes the span's length in days.
                    if (TimeUnit.MILLISECONDS.toDays(defrBetweenStartAndEnd)>365){
                        ADVHolder.enddate_label.setVisibility(View.GONE);
                        endDateText="";
                        startDateText="شروعِ بخش از: تکمیل آزمونِ بخش قبل";
                    }else if (TimeUnit.MILLISECONDS.toDays(defrBetweenStartAndNow)>365){
                        endDateText= " تا "+TimeUnit.MILLISECONDS.toDays(defrBetweenStartAndEnd)+"روز از تاریخ شروع ";
                        startDateText="شروعِ بخش از: تکمیل آزمونِ بخش قبل";
                    }
                }

                ADVHolder.txt_wight.setText("ضریب نمره: " + course.getWeight());
                ADVHolder.txt_start_date.setText(startDateText);
                ADVHolder.txt_end_date.setText(endDateText);

                // The mark row appears only when the mark string is non-null and non-empty.
                if (!TextUtils.isEmpty(course.getStrMark())) {
                    ADVHolder.layout_mark.setVisibility(View.VISIBLE);
                    ADVHolder.txt_mark.setText(course.getStrMark());
                } else {
                    ADVHolder.layout_mark.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setModFilter(String mod) {
        this.mFilter.setModFilter(mod);
    }

    /**
     * Removes the entry from items only, not from originList, and redraws the whole list.
     */
    public void removeObj(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_wight)
        TextView txt_wight;
        @BindView(R.id.txt_start_date)
        TextView txt_start_date;
        @BindView(R.id.txt_end_date)
        TextView txt_end_date;
        @BindView(R.id.enddate_label)
        TextView enddate_label;
        @BindView(R.id.donut_progress)
        DonutProgress donut_progress;
        @BindView(R.id.readTimeProccess)
        ProgressBar readTimeProccess;
        @BindView(R.id.ReadTimeText)
        TextView ReadTimeText;
        @BindView(R.id.label_finished)
        LabelTextView label_finished;
        @BindView(R.id.txt_mark)
        TextView txt_mark;
        @BindView(R.id.layout_mark)
        LinearLayout layout_mark;
        @BindView(R.id.maincoursebackground)
        RelativeLayout maincoursebackground;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each run fills a new filteredList and hands it to publishResults, so a later run never
     * changes a list that is still being copied.
     */
    public class CustomFilter extends Filter {
        private AdapterCategoriCourse mAdapter;
        /**
         * The field the filter matches on; only "state" and "status", compared ignoring case, let
         * any course through.
         */
        private String field;
        private List<Course> filteredList = new ArrayList<Course>();

        private CustomFilter(AdapterCategoriCourse mAdapter) {
            this.mAdapter = mAdapter;
        }

        public void setModFilter(String mod) {
            this.field = mod;
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<Course>();
            final FilterResults results = new FilterResults();
            // An empty constraint copies the whole source list; a non-empty one is lowercased and
            // trimmed first.
            if (constraint.length() == 0) {
                filteredList.addAll(originList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();
                String check;
                for (final Course course : originList) {
                    if (field.equalsIgnoreCase("state")) {
                        // "1" also matches state 5, "0" also matches states 3 and 4
                        if (filterPattern.equalsIgnoreCase("1")) {
                            check = course.getState().toLowerCase();
                            // Matching is by prefix, so a pattern of "1" also keeps states such as
                            // "10" or "12".
                            if (check.startsWith(filterPattern) || check.startsWith("5")) {
                                filteredList.add(course);
                            }
                        } else if (filterPattern.equalsIgnoreCase("0")) {
                            check = course.getState().toLowerCase();
                            if (check.startsWith(filterPattern) || check.startsWith("3") || check.startsWith("4")) {
                                filteredList.add(course);
                            }
                        } else {
                            check = course.getState().toLowerCase();
                            if (check.startsWith(filterPattern)) {
                                filteredList.add(course);
                            }
                        }
                    } else if (field.equalsIgnoreCase("status")) {
                        // Status filtering matches the start of isActive against the pattern; a
                        // field other than these two leaves the result empty.
                        check = course.getIsActive().toLowerCase();
                        if (check.startsWith(filterPattern)) {
                            filteredList.add(course);
                        }
                    }

                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. items is emptied first, so a null
            // result leaves the list blank.
            mAdapter.items.clear();
            if (results != null && results.values != null) {
                mAdapter.items.addAll((ArrayList<Course>) results.values);
            }
            mAdapter.notifyDataSetChanged();

        }

    }
}

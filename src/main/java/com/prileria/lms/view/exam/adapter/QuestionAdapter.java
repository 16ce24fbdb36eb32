/*
 * Shows the alternatives of a multiple-choice question as a list of cards, one row per
 * MultipleQAlternate, each with a check marker and an optional attachment icon. The adapter keeps
 * no selection logic of its own. Tapping a card reports the row index to the ClickListener, which
 * is expected to update the selected flags and hand the list back through setArray or update,
 * causing a full rebind. Rows are numbered from one, and each row's state is read straight from
 * its alternate's getSelected and getFile.
 */
package com.prileria.lms.view.exam.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prileria.lms.R;
import com.prileria.webservice.model.MultipleQAlternate;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    private Context context;
    /**
     * Overwritten on every bind, so it holds the index of the row bound most recently, not the
     * chosen alternate.
     */
    private int position;
    private List<MultipleQAlternate> array;
    private ClickListener listener;

    public QuestionAdapter(Context context, List<MultipleQAlternate> array, ClickListener listener) {
        this.context = context;
        this.array = array;
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws every row, with the same effect as setArray.
     */
    public void update(List<MultipleQAlternate> update) {
        this.array = update;
        notifyDataSetChanged();
    }

    public List<MultipleQAlternate> getArray() {
        return array;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_list_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: the third row binds with position 2 and shows " - 3".
        this.position = position;
        holder.txt_title.setTextFromHtml(array.get(position).getAlernateText());
        holder.txt_number.setText(" - " + (position + 1));
        // The checkbox and the check icon both mirror getSelected; the icon is hidden with GONE so
        // it takes no space when the row is unselected.
        holder.chk.setChecked(array.get(position).getSelected());
        if (array.get(position).getSelected()) {
            holder.img_check.setVisibility(View.VISIBLE);
        } else {
            holder.img_check.setVisibility(View.GONE);
        }
        // The link icon shows only when the alternate has a non-empty file path; TextUtils.isEmpty
        // treats null as empty too.
        if (!TextUtils.isEmpty(array.get(position).getFile())) {
            holder.img_link.setVisibility(View.VISIBLE);
        } else {
            holder.img_link.setVisibility(View.GONE);
        }
        holder.img_link.setOnClickListener(v -> AppHelper.downloadFile(context, array.get(position).getFile()));
        // Always reports checked as true; the listener decides which alternates end up selected.
        holder.card_item.setOnClickListener(v -> listener.onsetCheck(position, true));
        holder.chk.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
    }

    public void setArray(List<MultipleQAlternate> array) {
        this.array = array;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor and both setters need a non-null list.
        return array.size();
    }

    public interface ClickListener {
        void onsetCheck(int position, boolean checked);
    }

    public void setOnClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views once per inflated layout so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView card_item;
        private DefaultTextView txt_title;
        private DefaultTextView txt_number;
        private AppCompatCheckBox chk;
        private ImageView img_link, img_check;
        private View layout_back_question;

        public ViewHolder(View itemView) {
            super(itemView);
            card_item = itemView.findViewById(R.id.card_item);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_number = itemView.findViewById(R.id.txt_number);
            chk = itemView.findViewById(R.id.chk);
            img_link = itemView.findViewById(R.id.img_link);
            img_check = itemView.findViewById(R.id.img_check);
            layout_back_question = itemView.findViewById(R.id.layout_back_question);
        }
    }

}

/*
 * Lists answer options as cards, and a tap selects exactly one of them. The tapped item is marked
 * selected, every other item is cleared, and the whole list is redrawn, so the selected card takes
 * the primary color and the rest turn gray. The selection is stored on the ExtraDataPoll objects
 * themselves, so it stays in those objects when the list is redrawn or rows are reused. A null
 * item is given the 548 view type and gets the base adapter's loading holder.
 */
package com.prileria.lms.view.exam.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.ExtraDataPoll;

public class AdapterAnswerItemPoll extends EndlessAdapter<ExtraDataPoll> {
  /**
   * View type for a real option row; null items use 548 instead.
   */
  final int TYPE_ADVERTISMENT = 1;
  Context context;
  BasketListener basketListener;

  public interface BasketListener {
    void addOnBasket(Course course, int position);
  }

  @Override
  public int getItemViewType(int position) {
    ExtraDataPoll item = items.get(position);
    if (item == null) {
      // loading row
      return 548;
    }
    return TYPE_ADVERTISMENT;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The context is taken from the parent here because onBindViewHolder needs it for colors and
    // no constructor sets it.
    context = parent.getContext();
    RecyclerView.ViewHolder holder;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case TYPE_ADVERTISMENT:
        View v = inflater.inflate(R.layout.item_list_answer_item, parent, false);
        holder = new ADVViewHolder(v);
        break;
      case 548:
        holder = getLoadingViewHolder(inflater, parent);
        break;
      default:
        // Any view type other than these two gets no holder.
        holder = null;
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final ExtraDataPoll item = getItem(position);
    switch (holder.getItemViewType()) {
      case TYPE_ADVERTISMENT:
        final ADVViewHolder viewHolder = (ADVViewHolder) holder;
        viewHolder.txt_title.setText(item.getIteamText());
        // Both branches set the card color, so a recycled card never keeps the previous item's
        // color.
        if (item.isSelected()) {
          viewHolder.layout_parent.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
          viewHolder.layout_parent.setCardBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        viewHolder.txt_title.setOnClickListener(view -> {
          // Every option returned by getAllItems is deselected before the tapped one is selected.
          // notifyDataSetChanged then rebinds all rows, not only the two that changed.
          for (int index = 0; index < getAllItems().size(); index++) {
            getItem(index).setSelected(false);
          }
          item.setSelected(true);
          notifyDataSetChanged();
        });
        break;
    }

  }

  class ADVViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.layout_parent)
    CardView layout_parent;

    public ADVViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

    }

  }
}

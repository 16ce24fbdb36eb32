/*
 * Shows one row per question group, with a title from the group's question type name and a nested
 * list of that group's questions. Every nested AdapterQuestionPoll gets the same answer list that
 * was passed to this adapter's constructor, so every question offers the same options. A null item
 * gets the loading row instead.
 */
package com.prileria.lms.view.exam.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.PollObj;

import java.util.List;

public class AdapterPoll extends EndlessAdapter<PollObj> {
  final int TYPE_ADVERTISMENT = 1;
  Context context;
  /**
   * The shared answer options, passed unchanged to each nested question adapter.
   */
  List<ExtraDataPoll> answer;

  public AdapterPoll(List<ExtraDataPoll> answer) {
    this.answer = answer;
  }

  @Override
  public int getItemViewType(int position) {
    PollObj item = items.get(position);
    if (item == null) {
      // loading row
      return 548;
    }
    return TYPE_ADVERTISMENT;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Kept for the nested LinearLayoutManager that onBindViewHolder builds.
    context = parent.getContext();
    RecyclerView.ViewHolder holder;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case TYPE_ADVERTISMENT:
        View v = inflater.inflate(R.layout.item_list_poll, parent, false);
        holder = new ADVViewHolder(v);
        break;
      case 548:
        holder = getLoadingViewHolder(inflater, parent);
        break;
      default:
        holder = null;
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final PollObj item = getItem(position);
    switch (holder.getItemViewType()) {
      case TYPE_ADVERTISMENT:
        final ADVViewHolder viewHolder = (ADVViewHolder) holder;
        viewHolder.txt_title.setText(item.getQuestionTypeName());
        // A new adapter and layout manager are built on every bind, so a reused row shows only the
        // current group's questions. Choices are not lost, because AdapterQuestionPoll stores them
        // on the QuestionPoll objects and not in the adapter.
        AdapterQuestionPoll adapterQuestionPoll = new AdapterQuestionPoll(answer);
        viewHolder.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapterQuestionPoll.addItems(item.getQuestions());
        viewHolder.recycler.setAdapter(adapterQuestionPoll);
        break;
    }

  }

  class ADVViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    public ADVViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

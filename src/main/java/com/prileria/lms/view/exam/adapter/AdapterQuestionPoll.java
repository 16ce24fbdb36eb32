/*
 * Shows each question as a numbered title above a horizontal radio group, with one button per
 * shared answer option. Each bind rebuilds the buttons, restores the question's stored choice, and
 * then installs a listener that writes every new choice back onto the QuestionPoll. PollActivity
 * later reads those choices to check that all questions are answered and to build its request. A
 * null item gets the loading row.
 */
package com.prileria.lms.view.exam.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.QuestionPoll;

import java.util.List;

public class AdapterQuestionPoll extends EndlessAdapter<QuestionPoll> {
  final int TYPE_ADVERTISMENT = 1;
  Context context;
  BasketListener basketListener;
  LinearLayoutManager linearLayoutManager;
  /**
   * The shared answer options. Each becomes a radio button whose id is the option's IteamID and
   * whose tag is the option object itself.
   */
  private List<ExtraDataPoll> answer;

  public interface BasketListener {
    void addOnBasket(Course course, int position);
  }

  public AdapterQuestionPoll(List<ExtraDataPoll> answer) {
    this.answer = answer;
  }

  @Override
  public int getItemViewType(int position) {
    QuestionPoll item = items.get(position);
    if (item == null) {
      // loading row
      return 548;
    }
    return TYPE_ADVERTISMENT;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    RecyclerView.ViewHolder holder;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case TYPE_ADVERTISMENT:
        View v = inflater.inflate(R.layout.item_list_question_poll, parent, false);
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
    final QuestionPoll item = getItem(position);
    switch (holder.getItemViewType()) {
      case TYPE_ADVERTISMENT:
        final ADVViewHolder viewHolder = (ADVViewHolder) holder;
        // Numbers come from position plus one, so the first question reads "1 - " followed by its
        // text.
        viewHolder.txt_title.setText((position + 1) + " - " + item.getQuestionText());

        // A reused row drops the previous question's buttons and check before its own are added.
        viewHolder.radio_group.setOnCheckedChangeListener(null);
        viewHolder.radio_group.clearCheck();
        viewHolder.radio_group.removeAllViews();
        // The outer loop runs only for col 0, so the buttons are added once per bind.
        for (int col = 0; col < 1; col++) {
          viewHolder.radio_group.setOrientation(RadioGroup.HORIZONTAL);

          for (int row = 0; row < answer.size(); row++) {
            RadioButton radioButton = new RadioButton(context);
            // The button id comes from IteamID, so check() and findViewById below match buttons by
            // option id. Two options with the same IteamID would give two buttons with one id.
            radioButton.setId(answer.get(row).getIteamID());
            radioButton.setText(answer.get(row).getIteamText());
            radioButton.setTag(answer.get(row));

            viewHolder.radio_group.addView(radioButton);
          }
        }

        // The stored choice is checked before the listener is attached, so restoring it does not
        // call the listener. A question with no stored choice shows no checked button, because
        // clearCheck ran above.
        if (item.getExtraDataPoll() != null)
          viewHolder.radio_group.check(item.getExtraDataPoll().getIteamID());
        viewHolder.radio_group.setOnCheckedChangeListener((group, checkedId) -> {
          // The tag set when the button was built gives back its ExtraDataPoll, which becomes this
          // question's answer.
          ExtraDataPoll extraDataPoll = (ExtraDataPoll) group.findViewById(checkedId).getTag();
          item.setExtraDataPoll(extraDataPoll);
        });
        break;
    }

  }

  @Override
  protected RecyclerView.ViewHolder getLoadingViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return super.getLoadingViewHolder(inflater, parent);
  }

  /**
   * Affects only rows bound after this call; rows already on screen keep their buttons until they
   * are rebound.
   */
  public void setAnswer(List<ExtraDataPoll> answer) {
    this.answer = answer;
  }

  class ADVViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    public ADVViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

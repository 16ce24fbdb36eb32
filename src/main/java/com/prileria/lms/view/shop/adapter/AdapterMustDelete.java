/*
 * Lists plain strings, one per row, showing each as the row title. Null items stand for loading
 * rows, which EndlessAdapter supplies through getLoadingViewHolder. removeObj drops a row and
 * reports its old position to the BasketListener given to the constructor.
 */
package com.prileria.lms.view.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prileria.lms.R;
import com.prileria.lms.base.adapter.EndlessAdapter;

public class AdapterMustDelete extends EndlessAdapter<String> {


    final int TYPE_ADVERTISMENT = 1;

    Context context;
    BasketListener basketListener;

    public AdapterMustDelete(BasketListener basketListener) {
        this.basketListener = basketListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item maps to view type 548, which onCreateViewHolder turns into the loading
        // holder; every other item uses the string row layout.
        if (items.get(position) == null)
            return 548;
        else
            return TYPE_ADVERTISMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ADVERTISMENT:
                View v = inflater.inflate(R.layout.item_must_delete, parent, false);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = getItem(position);
        // Loading rows are skipped because they have no text to bind.
        if (!(holder.getItemViewType() == 548)) {
            switch (holder.getItemViewType()) {
                case TYPE_ADVERTISMENT:
                    ADVViewHolder viewHolder = (ADVViewHolder) holder;
                    viewHolder.txt_title.setText(item);
                    break;
            }
        }
    }

    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void removeObj(int position) {
        // The listener is told after the item is gone, so the position it receives now belongs to
        // the next row, if there is one.
        items.remove(position);
        notifyDataSetChanged();
        basketListener.addOnDeleted(position);
    }

    public interface BasketListener {
        void addOnDeleted(int position);
    }
}

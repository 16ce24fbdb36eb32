package com.prileria.lms.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prileria.lms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView lists. It keeps its own list of items; a null item is the
 * loading row, whose holder getLoadingViewHolder makes.
 */
public abstract class EndlessAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Appends a copy of the given items, so that the caller's list stays apart from this one.
     */
    public void addItems(List<T> newItems) {
        items.addAll(new ArrayList<>(newItems));
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public List<T> getAllItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected RecyclerView.ViewHolder getLoadingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_loading, parent, false);
        return new LoadingViewHolder(view);
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}

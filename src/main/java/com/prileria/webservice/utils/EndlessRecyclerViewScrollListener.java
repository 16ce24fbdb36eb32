package com.prileria.webservice.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore(page, count) when the list is scrolled near its end. The first call reports
 * page 1: the caller loads page 1 itself and asks for page + 1. After a call it waits until the
 * item count changes (the page arrived, or a row was removed) before it asks again. A list that
 * is emptied, as a reload from page 1 clears it, starts the count again from page 1.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = false;
    private RecyclerView.Adapter observed;
    private final RecyclerView.AdapterDataObserver reload = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (observed.getItemCount() == 0) {
                currentPage = 0;
                previousTotalItemCount = 0;
                loading = false;
            }
        }
    };

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (observed == null) {
            observed = view.getAdapter();
            observed.registerAdapterDataObserver(reload);
        }
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount != previousTotalItemCount)
            loading = false;
        if (!loading && totalItemCount > 0
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            previousTotalItemCount = totalItemCount;
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}

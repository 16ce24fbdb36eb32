/*
 * Fills a list from the string entries handed to the constructor, using AdapterMustDelete with
 * this dialog as its listener. Row deletions travel up to OnSelectListener unchanged, and submit
 * reports once and then closes the dialog.
 */
package com.prileria.lms.view.shop.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;
import com.prileria.lms.view.shop.adapter.AdapterMustDelete;

import java.util.List;

import butterknife.BindView;

/**
 * Lists the entries CheckOrder returned, which must leave the basket before an order is made.
 * Deletions are passed to the listener, and submit closes the dialog.
 */
public class DialogMustDeleted extends BaseDialogFragment implements AdapterMustDelete.BasketListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_title)
    TextView txt_title;

    /**
     * Taken from the constructor and handed to the adapter in initializeFragment.
     */
    List<String> items;
    OnSelectListener onSelectListener;
    AdapterMustDelete adapter;
    Context context;

    public DialogMustDeleted(Context context, List<String> items, OnSelectListener onSelectListener) {
        this.context = context;
        this.items = items;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void initializeFragment() {
        txt_title.setText(getString(R.string.this_courses_musted_delete));
        // The dialog itself receives the adapter's deletion callbacks through BasketListener.
        adapter = new AdapterMustDelete(this);
        adapter.addItems(items);
        // Uses the context given to the constructor, not the fragment's host.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setupListeners() {
        txt_submit.setOnClickListener((v) -> {
            // The listener is called before dismiss, in the same order as DialogInvoice.
            onSelectListener.setOnSubmit();
            dismiss();
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_pre_view_basket;
    }

    @Override
    public void addOnDeleted(int position) {
        // Passes the position on exactly as the adapter reports it.
        onSelectListener.setOnDeleted(position);
    }

    public interface OnSelectListener {
        void setOnSubmit();
        void setOnDeleted(int position);
    }
}

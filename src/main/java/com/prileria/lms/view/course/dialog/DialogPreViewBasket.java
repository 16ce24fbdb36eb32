/*
 * Shows a list of courses in a dialog and reports either a confirm or a per-course delete to the
 * caller. The course list and the isBasket flag from the constructor go to AdapterPreView. The
 * adapter calls back addOnDeleted with a course id, which is forwarded to
 * OnSelectListener.setOnDeleted. In basket mode the title is replaced and the submit button is
 * hidden, so only deletes can be reported.
 */
package com.prileria.lms.view.course.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;
import com.prileria.lms.view.course.adapter.AdapterPreView;
import com.prileria.webservice.model.Course;

import java.util.List;

import butterknife.BindView;

public class DialogPreViewBasket extends BaseDialogFragment implements AdapterPreView.BasketListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_title)
    TextView txt_title;

    List<Course> basket;
    boolean isBasket;
    OnSelectListener onSelectListener;
    AdapterPreView adapter;
    Context context;

    public DialogPreViewBasket(Context context, List<Course> basket, boolean isBasket, OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        this.context=context;
        this.basket=basket;
        this.isBasket=isBasket;

    }

    @Override
    protected void initializeFragment() {

        if(isBasket){
            txt_title.setText(getString(R.string.this_courses_musted_delete));
            txt_submit.setVisibility(View.GONE);
        }

        // The adapter gets this dialog as its listener, which is how row deletes reach
        // addOnDeleted.
        adapter = new AdapterPreView(isBasket,this);
        adapter.addItems(basket);


        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setupListeners() {
        // The listener runs before dismiss, while the dialog is still showing.
        txt_submit.setOnClickListener((v)->{
           onSelectListener.setOnSubmit();
           dismiss();
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_pre_view_basket;
    }

    @Override
    public void addOnDeleted(int id) {
        onSelectListener.setOnDeleted(id);
    }

    public interface OnSelectListener {
        void setOnSubmit();
        void setOnDeleted(int id);
    }
}

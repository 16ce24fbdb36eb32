/*
 * Shows file items as rows with a name and a checkbox, keeping each item's checked flag and its
 * checkbox in step. The adapter holds the list it was given, not a copy, so changes to that list
 * appear once the owner notifies the adapter. Row taps go to the optional listener, and the
 * checkbox is then reset to the item's flag.
 */
package com.prileria.lms.view.course.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prileria.lms.R;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link FiledlItem} and makes a call to the
 * specified {@link ItemFragment.OnListFragmentInteractionListener}.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    private final List<FiledlItem> mValues;
    private final ItemFragment.OnListFragmentInteractionListener mListener;

    public MyItemRecyclerViewAdapter(List<FiledlItem> items, ItemFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mDateView.setText(mValues.get(position).itemName);


        // Drops the listener left by the row's previous item first, or setting the box below would
        // write this item's state into that earlier item.
        holder.checkbox.setOnCheckedChangeListener(null);

        //if true, your checkbox will be selected, else unselected
        holder.checkbox.setChecked( holder.mItem.ischecked);

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //set your object's last status
                holder.mItem.ischecked = isChecked;

            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);

                    // Redraws the box from the flag, which the listener may have changed; a flag
                    // toggled from false to true ticks it.
                    CheckBox cb = (CheckBox)v.findViewById(R.id.checkBox);
                    cb.setChecked(holder.mItem.ischecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Returns the backing list itself, so edits to it change what the adapter shows.
     */
    public List<FiledlItem> getItem() {
        return mValues;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mDateView;
        public final CheckBox checkbox;
        /**
         * Reassigned on every bind; the listeners read it when an event fires, so they act on the
         * item currently shown.
         */
        public FiledlItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDateView = (TextView) view.findViewById(R.id.item_date_tv);
            checkbox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }
}

/*
 * Spinner adapter for StatsObj items, shown by getOstan_nam in a single-text row for both the
 * closed spinner and its drop-down, with a lookup from a numeric ostan id back to a list position.
 * The constructor's list is shared by ArrayAdapter and the array field, which getCustomView and
 * getByostanId read.
 */
package com.prileria.lms.view.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prileria.lms.R;
import com.prileria.webservice.model.StatsObj;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class StatsAdapter extends ArrayAdapter {
    private Context context;
    private List<StatsObj> array;

    public StatsAdapter(Context context, int textViewResourceId, List<StatsObj> array) {
        super(context, textViewResourceId, array);
        this.array = array;
        this.context = context;
    }


    /**
     * Inflates a new row on every call; convertView is overwritten, not reused.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_spinner_simple, parent, false);

        final DefaultTextView txt = convertView.findViewById(R.id.txt);
        txt.setText(array.get(position).getOstan_nam());

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPosition(Object item) {
        return super.getPosition(item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Returns the first index whose getOstan_id matches String.valueOf(id), ignoring case, or -1
     * otherwise. For example, id 3 finds an item with id "3", and an empty list gives -1.
     */
    public int getByostanId(Integer id) {

        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getOstan_id().equalsIgnoreCase(String.valueOf(id))) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Spinner adapter that shows each ChartObj by its chart name, using one single-text row layout for
 * both the closed spinner and its drop-down list. The list given to the constructor is held both
 * by ArrayAdapter, which supplies the count and items, and by the array field, which getCustomView
 * reads by position.
 */
package com.prileria.lms.view.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prileria.lms.R;
import com.prileria.webservice.model.ChartObj;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class ChartAdapter extends ArrayAdapter {
    private Context context;
    private List<ChartObj> array;

    public ChartAdapter(Context context, int textViewResourceId, List<ChartObj> array) {
        super(context, textViewResourceId, array);
        this.array = array;
        this.context = context;
    }


    /**
     * Inflates a new row on every call instead of reusing convertView; position must be a valid
     * index into array.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_spinner_simple, parent, false);

        final DefaultTextView txt = convertView.findViewById(R.id.txt);
        txt.setText(array.get(position).getChartName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}

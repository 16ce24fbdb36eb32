/*
 * Spinner adapter that shows each Field by getFieldName in a single-text row, with one view
 * builder for both the closed spinner and its drop-down. ArrayAdapter holds the same list as the
 * array field, so item lookups and positions come from that list.
 */
package com.prileria.lms.view.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prileria.lms.R;
import com.prileria.webservice.model.Field;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class FiledAdapter extends ArrayAdapter {
    private Context context;
    private List<Field> array;

    public FiledAdapter(Context context, int textViewResourceId, List<Field> array) {
        super(context, textViewResourceId, array);
        this.array = array;
        this.context = context;
    }

    /**
     * Inflates a fresh row each time and overwrites convertView; position indexes array directly.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_spinner_simple, parent, false);

        final DefaultTextView txt = convertView.findViewById(R.id.txt);
        txt.setText(array.get(position).getFieldName());

        return convertView;
    }

    /**
     * Both overrides pass straight through to ArrayAdapter, so getItem returns the Field at that
     * position and getPosition uses ArrayAdapter's own equals-based lookup.
     */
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


}

/*
 * Spinner adapter for CityObj items that renders each city's getShahr_nam text in a single-text
 * row for both the closed spinner and its drop-down. It can also find a city's position from its
 * numeric id. ArrayAdapter and the array field share the same list.
 */
package com.prileria.lms.view.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prileria.lms.R;
import com.prileria.webservice.model.CityObj;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class CityAdapter extends ArrayAdapter {
    private Context context;
    private List<CityObj> array;

    public CityAdapter(Context context, int textViewResourceId, List<CityObj> array) {
        super(context, textViewResourceId, array);
        this.array = array;
        this.context = context;
    }

    /**
     * Linear scan that returns the first index whose getShahr_id equals the id's decimal text,
     * ignoring case, or -1 if none matches. For example, id 12 matches a city whose id is "12". A
     * null id becomes the text "null".
     */
    public int getBysharId(Integer id) {

        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getShahr_id().equalsIgnoreCase(String.valueOf(id))) {
                return i;
            }
        }
        return -1;
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_spinner_simple, parent, false);

        final DefaultTextView txt = convertView.findViewById(R.id.txt);
        txt.setText(array.get(position).getShahr_nam());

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

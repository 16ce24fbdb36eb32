/*
 * Spinner adapter for a plain list of strings, using the same row layout as DepartmentAdapter.
 * Both getView and getDropDownView delegate to getCustomView, which inflates a fresh
 * item_spinner_simple row and writes the string at the given position into its txt view.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class SimpleAdapter extends ArrayAdapter {

  private List <String> array;
  private Context context;

  public SimpleAdapter(Context context, int textViewResourceId,
                      List<String> array)
  {
    super(context, textViewResourceId, array);
    this.array = array;
    this.context = context;

  }

  public View getCustomView(int position, View convertView, ViewGroup parent) {

    LayoutInflater inflater = LayoutInflater.from(context);
    View rowView = inflater.inflate(R.layout.item_spinner_simple, parent, false);

    DefaultTextView txt = (DefaultTextView) rowView.findViewById(R.id.txt);

    // The text comes straight from the constructor's list, the same object passed to ArrayAdapter,
    // and is shown as is.
    txt.setText(array.get(position));

    return rowView;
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

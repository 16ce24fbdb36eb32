/*
 * Spinner adapter that shows each Departments entry by its department name. The closed spinner and
 * its drop-down list both go through getCustomView. That method inflates a new item_spinner_simple
 * row on each call and sets its txt view from the entry at the given position.
 */
package com.prileria.lms.view.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prileria.lms.R;
import com.prileria.webservice.model.Departments;
import com.prileria.widget.textview.DefaultTextView;

import java.util.List;

public class DepartmentAdapter extends ArrayAdapter {

  private List <Departments> array;
  private Context context;

  public DepartmentAdapter(Context context, int textViewResourceId,
                      List<Departments> array)
  {
    super(context, textViewResourceId, array);
    this.array = array;
    this.context = context;

  }

  /**
   * Reads from the list passed to the constructor, which is the same list handed to ArrayAdapter;
   * a position outside it throws from List.get.
   */
  public View getCustomView(int position, View convertView, ViewGroup parent) {

    LayoutInflater inflater = LayoutInflater.from(context);
    View rowView = inflater.inflate(R.layout.item_spinner_simple, parent, false);

    DefaultTextView txt = (DefaultTextView) rowView.findViewById(R.id.txt);

    txt.setText(array.get(position).getDepartmentName());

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

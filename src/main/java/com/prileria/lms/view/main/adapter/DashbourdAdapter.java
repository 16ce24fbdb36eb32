/*
 * Binds one dashboard tile per index, taking the label from titles and the drawable from icons at
 * that same index. Both arrays are held by reference and are never changed here.
 */
package com.prileria.lms.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prileria.lms.R;
import com.prileria.widget.textview.DefaultTextView;

/**
 * Tiles of the dashboard grid; titles and icons are parallel arrays.
 */
public class DashbourdAdapter extends RecyclerView.Adapter<DashbourdAdapter.ViewHolder> {
    private Context context;
    private String[] titles;
    private Integer[] icons;

    public DashbourdAdapter(Context context, String[] titles, Integer[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params but is not added;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_title.setText(titles[position]);
        holder.img_icon.setBackgroundResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        // The shorter array sets the count, so no index runs past either array. For example, 6
        // titles with 5 icons give 5 tiles, and the sixth title is never shown.
        return Math.min(titles.length, icons.length);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DefaultTextView txt_title;
        ImageView img_icon;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            txt_title = itemView.findViewById(R.id.txt_title);
            img_icon = itemView.findViewById(R.id.img_icon);
        }
    }
}

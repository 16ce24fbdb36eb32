/*
 * Renders the drawer menu from a MenuItem list, one row per item showing its title and icon. The
 * list is the caller's own, so a row's position maps straight to the item the click handler reads
 * at that index.
 */
package com.prileria.lms.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prileria.lms.R;
import com.prileria.lms.base.MenuItem;
import com.prileria.widget.textview.DefaultTextView;

import java.util.ArrayList;

/**
 * Rows of the drawer menu, each an icon and a title. The list is the one the click handler
 * reads by position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference. If the caller changes the list, it must also notify this adapter, or the
     * shown rows and the positions the click handler reads fall out of step.
     */
    private ArrayList<MenuItem> items;

    public DrawerAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_title.setText(items.get(position).getTitle());
        // The position is always a valid index into items, because getItemCount returns the list's
        // size.
        holder.img_icon.setImageResource(items.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DefaultTextView txt_title;
        ImageView img_icon;

        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            img_icon = itemView.findViewById(R.id.img_icon);
        }
    }
}

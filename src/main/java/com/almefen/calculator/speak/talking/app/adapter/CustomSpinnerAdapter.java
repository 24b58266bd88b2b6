/*
 * Fills a RecyclerView with one tappable text row per string of items. Each tap goes to the
 * listener given at construction, along with the row's position. The inflated root of each row is
 * itself the TextView, so the ViewHolder keeps only that view.
 */
package com.almefen.calculator.speak.talking.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.R;

/**
 * The rows of a drop-down list; a tap on a row reports its position.
 */
public class CustomSpinnerAdapter extends RecyclerView.Adapter<CustomSpinnerAdapter.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Activity activity;
    String[] items;
    OnItemClickListener onItemClickListener;

    public CustomSpinnerAdapter(Activity activity, String[] items, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.item.setText(items[position]);
        // A new listener is set on every bind because holders are recycled; the position it
        // reports is the one captured at this bind.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast needs the root of row_spinner_item to be a TextView; any other root throws
            // ClassCastException here.
            item = (TextView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}

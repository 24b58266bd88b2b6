/*
 * Shows unit converter categories in a RecyclerView, one row per model with its icon and name, and
 * lets the user narrow the rows by a name search. Tapping a row finds that unit's index in
 * UnitConverterListActivity.unitNames, makes sure default from/to choices exist in SharedPrefs,
 * and starts UnitConverterCalculationActivity. The filter swaps mUnitConverterModels for the
 * matching subset, toggles the activity's static list and no-match views, and then refreshes the
 * adapter.
 */
package com.almefen.calculator.speak.talking.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.activity.UnitConverterCalculationActivity;
import com.almefen.calculator.speak.talking.app.activity.UnitConverterListActivity;
import com.almefen.calculator.speak.talking.app.model.UnitConverterModel;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import java.util.ArrayList;

public class UnitConverterListAdapter extends RecyclerView.Adapter<UnitConverterListAdapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * Public because the filter replaces this reference, and getItemCount and binding always read
     * whatever list it currently points to.
     */
    public ArrayList<UnitConverterModel> mUnitConverterModels;
    OnItemClickListener itemClickListener;
    UnitNameFilter filter;
    private String TAG = UnitConverterListAdapter.class.getSimpleName();

    public UnitConverterListAdapter(Context context, ArrayList<UnitConverterModel> mUnitConverterModels, OnItemClickListener itemClickListener) {

        this.context = context;
        this.mUnitConverterModels = mUnitConverterModels;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {

        //if filter null then create an object
        if (filter == null) {

            // Created once and cached, so the list passed here stays the full set for every later
            // search; an empty query brings it back.
            filter = new UnitNameFilter(this, mUnitConverterModels);

        }

        return filter;
    }

    @Override
    public int getItemCount() {
        return mUnitConverterModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.unitIcon.setImageResource(mUnitConverterModels.get(position).getUnitIcon());
        holder.unitName.setText(mUnitConverterModels.get(position).getUnitName());
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stays 0 when the row's name is not in unitNames, so such a row opens the first
                // unit.
                int selectedPosition = 0;

                //Get correct index value of mUnitConverterModels setuped on activity
                for (int i = 0; i < UnitConverterListActivity.unitNames.length; i++) {
                    if (mUnitConverterModels.get(position).getUnitName().equals(UnitConverterListActivity.unitNames[i])) {
                        selectedPosition = i;
                    }
                }

                Log.e(TAG, "onClick: selectedPosition:: " + selectedPosition);
                Intent intent = new Intent(context, UnitConverterCalculationActivity.class);
                intent.putExtra("position", selectedPosition);
                intent.putExtra("title", mUnitConverterModels.get(position).getUnitName());
                // Sends the list as currently shown, which may be the filtered subset rather than
                // the full one.
                intent.putExtra("UnitConverterModels", mUnitConverterModels);

                // Defaults are written only when no key exists yet, so earlier picks are kept; the
                // key is the unit name plus a string resource suffix, giving from index 0 and to
                // index 1.
                if (!SharedPrefs.contain(context, mUnitConverterModels.get(position).getUnitName() + context.getString(R.string._from))) {
                    SharedPrefs.save(context, mUnitConverterModels.get(position).getUnitName() + context.getString(R.string._from), 0);
                }

                if (!SharedPrefs.contain(context, mUnitConverterModels.get(position).getUnitName() + context.getString(R.string._to))) {
                    SharedPrefs.save(context, mUnitConverterModels.get(position).getUnitName() + context.getString(R.string._to), 1);
                }

                // Android requires this flag when startActivity is called from a Context that is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit_converter_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /*
     * View holder
     * */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView unitName;
        ImageView unitIcon;
        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            unitName = itemView.findViewById(R.id.tvUnitName);
            unitIcon = itemView.findViewById(R.id.ivUnitIcon);
            mainLayout = itemView.findViewById(R.id.ll_main);
        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults touches views.
     */
    private class UnitNameFilter extends Filter {

        UnitConverterListAdapter adapter;
        ArrayList<UnitConverterModel> originalModels;

        public UnitNameFilter(UnitConverterListAdapter adapter, ArrayList<UnitConverterModel> originalModels) {
            this.adapter = adapter;
            this.originalModels = originalModels;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                // Both the query and each name are upper-cased, so matching ignores case; "len"
                // matches "Length".
                constraint = constraint.toString().toUpperCase();
                ArrayList<UnitConverterModel> filteredModels = new ArrayList<>();

                for (int i = 0; i < originalModels.size(); i++) {
                    if (originalModels.get(i).getUnitName().toUpperCase().contains(constraint)) {
                        filteredModels.add(originalModels.get(i));
                    }
                }
                results.count = filteredModels.size();
                results.values = filteredModels;
            } else {
                // A null or empty query returns the original list object itself, not a copy.
                results.count = originalModels.size();
                results.values = originalModels;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces the adapter's list reference outright; the full set is still held in
            // originalModels.
            adapter.mUnitConverterModels = (ArrayList<UnitConverterModel>) results.values;
            Log.e(TAG, "publishResults: adpater.mUnitConverterModels ::" + adapter.mUnitConverterModels);
            // Depends on the activity's static rv_unit_list and tv_no_match_found already being
            // assigned; with no matches, the list is hidden and the no-match text is shown
            // instead.
            if (adapter.mUnitConverterModels.size() == 0) {
                UnitConverterListActivity.rv_unit_list.setVisibility(View.GONE);
                UnitConverterListActivity.tv_no_match_found.setVisibility(View.VISIBLE);
            } else {
                UnitConverterListActivity.rv_unit_list.setVisibility(View.VISIBLE);
                UnitConverterListActivity.tv_no_match_found.setVisibility(View.GONE);
            }

            // Must run after the list swap so that row count and binding use the new list.
            adapter.notifyDataSetChanged();
        }
    }

}

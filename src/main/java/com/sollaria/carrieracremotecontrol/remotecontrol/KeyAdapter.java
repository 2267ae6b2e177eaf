/*
 * Binds RemoteKey2 entries to list rows and supports case-insensitive prefix search on their
 * names. The list being shown, items, is replaced wholesale by each filter result. allItems keeps
 * the full list so later searches always start from everything. getCount, getItem and getView all
 * read items, so the displayed rows follow the latest filter.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;
import java.util.Locale;

public class KeyAdapter extends ArrayAdapter implements Filterable {

    private int layoutRes;
    private ArrayList<RemoteKey2> items;
    /**
     * Full unfiltered list, copied from items the first time filtering runs and never rebuilt
     * after that.
     */
    private ArrayList<RemoteKey2> allItems;

    KeyAdapter(Context context, ArrayList<RemoteKey2> items, int resId) {
        // Passes 0 as the row resource because getView inflates layoutRes itself.
        super(context, 0, items);
        this.layoutRes = resId;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    public RemoteKey2 getKey(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift after filtering.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getKey(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, and inflates only on first use.
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        RemoteKey2 key = getKey(position);
        TextView tv = v.findViewById(R.id.default_text_view);
        if (tv != null && key != null) {
            // Shown with underscores as spaces, so "Temp_Up" displays as "Temp Up". The
            // txt_pdt_name view below gets the raw name.
            tv.setText(key.getName().replaceAll("_", " "));
        }
        ImageView imageView = v.findViewById(R.id.image);

        if (imageView != null && key != null) {
            // Hides the image when the key reports no image resource.
            if (key.hasImage()) {
                imageView.setImageResource(key.getImageRes());
                imageView.setVisibility(View.VISIBLE);
            } else
                imageView.setVisibility(View.GONE);
        }
        ImageView imageView1 = v.findViewById(R.id.image1);

        if (imageView1 != null && key != null) {
            imageView1.setImageResource(key.getImageRes());
        }

        TextView tv1 = v.findViewById(R.id.txt_pdt_name);
        if (tv1 != null && key != null) {
            tv1.setText(key.getName());
        }
        return v;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering. For an empty query items becomes
                // the allItems list object itself.
                items = (ArrayList<RemoteKey2>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<RemoteKey2> FilteredArrList = new ArrayList<>();

                // The snapshot must be taken before the first result replaces items, or the full
                // list would be lost.
                if (allItems == null) {
                    allItems = new ArrayList<>(items);
                }

                if (constraint == null || constraint.length() == 0) {
                    // set the Original result to return
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    // Lowercased with the default locale on both sides. Query "po" matches "Power"
                    // but not "Temp_Up".
                    constraint = constraint.toString().toLowerCase(Locale.getDefault());
                    for (int i = 0; i < allItems.size(); i++) {
                        RemoteKey2 dataItem = allItems.get(i);
                        if (dataItem.getName().toLowerCase(Locale.getDefault()).startsWith(constraint.toString()))  {
                            FilteredArrList.add(dataItem);
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }


}

/*
 * Adapter that lists BrandItem rows and filters them by name prefix. The items field is the list
 * currently on screen, and the overrides below read from it. The filter saves the full list into
 * allItems the first time it runs and builds a case-insensitive prefix match from that copy.
 * publishResults then swaps items for the result and redraws the list. getView fills whichever of
 * several optional views the row layout contains.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

public class DeviceListAdapter extends ArrayAdapter implements Filterable {
    /**
     * The currently shown list, which publishResults replaces with each filter result.
     */
    private ArrayList<BrandItem> items;
    private int layoutResId;
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
    /**
     * Null until the first filter run, then a copy of the unfiltered list.
     */
    private ArrayList<BrandItem> allItems;
    public DeviceListAdapter(Context context, ArrayList<BrandItem> items, int layoutResId) {
        // The base class gets the list too, but getCount and getItem are overridden, so the row
        // count and the items shown come from the items field.
        super(context, 0, items);
        this.layoutResId = layoutResId;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so the same item can get a
        // different id after filtering.
        return position;
    }
    public BrandItem getItemAt(int position) {
        return items.get(position);
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BrandItem item;

        // A recycled row is reused, and a new one is inflated only when none is supplied.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(layoutResId, viewGroup, false);
        }

        item = getItemAt(position);
        TextView textViewItem = (TextView) view.findViewById(R.id.default_text_view);

        // Each view lookup is null-checked, so one adapter can serve row layouts that contain any
        // subset of these views.
        if (textViewItem != null) {
            assert item != null;
            textViewItem.setText(item.getName());
        }

        ImageView imageView = view.findViewById(R.id.image);
        if (imageView != null && item != null) {
            // Rows without an image hide the ImageView. Rows with one show it and tint its
            // drawable with colorPrimaryDark.
            if (item.hasImage()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(item.getImageResId());
                android.support.v4.graphics.drawable.DrawableCompat.setTint(imageView.getDrawable(), android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        ImageView imageView1 = view.findViewById(R.id.image1);
        if (imageView1 != null && item != null) {
            // image1 gets the resource even when hasImage is false.
            imageView1.setImageResource(item.getImageResId());
        }
        TextView sampleTexts = (TextView) view.findViewById(R.id.txt_pdt_name);

        if (sampleTexts != null && item != null) {
            sampleTexts.setText(item.getName());
        }
        return view;
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and this method on the UI
                // thread, so items changes only on the UI thread.
                items = (ArrayList<BrandItem>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<BrandItem> FilteredArrayNames = new ArrayList<BrandItem>();

                // The copy is taken once, from the list shown at that moment, so later searches
                // run against the full set even while items holds a filtered list.
                if (allItems == null) {
                    allItems = new ArrayList<BrandItem>(items); // saves the original data in allItems
                }


                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;

                } else {
                    // The query and each name are lowercased in the default locale, then matched
                    // by prefix: "al" matches "Alpha Unit", but "unit" does not.
                    constraint = constraint.toString().toLowerCase(Locale.getDefault());
                    for (int i = 0; i < allItems.size(); i++) {
                        BrandItem dataNames = allItems.get(i);
                        if (dataNames.getName().toLowerCase(Locale.getDefault()).startsWith(constraint.toString())) {
                            FilteredArrayNames.add(dataNames);
                        }
                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;

                }
                return results;
            }
        };
    }
}

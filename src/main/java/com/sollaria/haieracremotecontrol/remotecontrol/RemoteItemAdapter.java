/*
 * Binds RemoteItem rows into list item views and filters them by name prefix. getCount, getItem
 * and getView read the items field, which each published filter result replaces, while allItems
 * holds the full list copied on the first filtering pass so every later query starts from it.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

public class RemoteItemAdapter extends ArrayAdapter implements Filterable {
    private int layoutResId;
    private ArrayList<RemoteItem> items;
    /**
     * Null until the first filter pass copies items, then reused for every later query.
     */
    private ArrayList<RemoteItem> allItems;

    /**
     * Returns from the current filtered list, not from the list given to the superclass.
     */
    public Object getItem(int paramInt) {
        return getItemAt(paramInt);
    }

    RemoteItemAdapter(Context context, ArrayList<RemoteItem> items, int layoutResId) {
        super(context, 0, items);
        this.layoutResId = layoutResId;
        this.items= items;
    }

    public int getCount() {
        return items.size();
    }

    public RemoteItem getItemAt(int paramInt) {
        return (RemoteItem)this.items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Only the child views present in the inflated layout are filled, so one adapter serves both
     * layouts that list a title with an optional image and layouts that show one image and one
     * name.
     */
    public View getView(int paramInt, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        RemoteItem item = getItemAt(paramInt);
        TextView tv = (TextView) view.findViewById(R.id.default_text_view);
        if ((tv != null) && (item != null))
            tv.setText(item.getName().replaceAll("_"," "));
        ImageView iv = (ImageView)view.findViewById(R.id.image);
        if ((iv != null) && (item != null))
            if (item.hasImage()) {
                iv.setImageResource(item.getImageResId());
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
        ImageView iv1 = (ImageView)view.findViewById(R.id.image1); //for list items which have a single image
        if ((iv1 != null) && (item != null))
            iv1.setImageResource(item.getImageResId());
        TextView tv1 = view.findViewById(R.id.txt_pdt_name); //for list items which have a single name
        if ((tv1 != null) && (item != null))
            tv1.setText(item.getName());

        return view;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (ArrayList<RemoteItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<RemoteItem> filteredArray = new ArrayList<>();
                if (allItems == null) {
                    allItems = new ArrayList<>(items);
                }
                // An empty or null query publishes allItems itself, restoring the full list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;

                } else {
                    Locale locale = Locale.getDefault();
                    constraint = constraint.toString().toLowerCase(locale);
                    for (int i = 0; i < allItems.size(); i++) {
                        RemoteItem remoteItem = allItems.get(i);
                        String data = remoteItem.getName();
                        // Matching uses the raw name, underscores included, lowercased in the
                        // default locale: "power_" matches "Power_On", while "power o", as
                        // displayed, does not.
                        if (data.toLowerCase(locale).startsWith(constraint.toString())) {
                            filteredArray.add(remoteItem);
                        }
                    }
                    results.count = filteredArray.size();
                    results.values = filteredArray;
                }
                return results;
            }
        };

    }
}

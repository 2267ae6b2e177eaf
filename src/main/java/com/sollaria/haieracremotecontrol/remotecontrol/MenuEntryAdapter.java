/*
 * Binds MenuEntry rows into list item views and narrows them by a typed prefix. getCount, getItem
 * and getView all read the items field, which the filter replaces with each published result,
 * while allItems keeps a copy of the list taken the first time filtering runs. performFiltering
 * builds the result and publishResults swaps it in, then tells the list to redraw.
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

public class MenuEntryAdapter extends ArrayAdapter implements Filterable {
    private int layoutResId;
    private ArrayList<MenuEntry> items;
    /**
     * Null until the first filter pass copies items; later passes always filter from this copy, so
     * a short result never shrinks the source for the next query.
     */
    private ArrayList<MenuEntry> allItems;

    /**
     * Overridden so positions index the current filtered list rather than the list handed to the
     * superclass.
     */
    public Object getItem(int paramInt) {
        return getItemAt(paramInt);
    }

    public MenuEntryAdapter(Context context, ArrayList<MenuEntry> items, int layoutResId) {
        super(context, 0, items);
        this.layoutResId = layoutResId;
        this.items= items;
    }

    public int getCount() {
        return items.size();
    }

    public MenuEntry getItemAt(int paramInt) {
        return items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * A recycled row is reused as is; each of the four child views is filled only when the
     * inflated layout contains it, so one adapter can serve layouts with a title and icon or with
     * a single image and name.
     */
    public View getView(int paramInt, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        MenuEntry item = getItemAt(paramInt);
        TextView tv = view.findViewById(R.id.default_text_view);
        if (tv != null) {
            assert item != null;
            tv.setText(item.getTitle());
        }
        ImageView iv = view.findViewById(R.id.image);
        if ((iv != null) && (item != null))
        if (item.hasIcon()) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(item.getIconResId());
            android.support.v4.graphics.drawable.DrawableCompat.setTint(iv.getDrawable(),
                    android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)); //color change
        } else {
            iv.setVisibility(View.GONE);
        }
        ImageView iv1 = view.findViewById(R.id.image1);
        if ((iv1 != null) && (item != null))
            iv1.setImageResource(item.getIconResId());
        TextView tv1 = view.findViewById(R.id.txt_pdt_name);
        if ((tv1 != null) && (item != null))
            tv1.setText(item.getTitle());
        return view;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (ArrayList<MenuEntry>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<MenuEntry> filteredArray = new ArrayList<>();
                if (allItems == null) {
                    allItems = new ArrayList<>(items);
                }
                // An empty or null query publishes the saved full list itself, restoring every
                // entry.
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;

                } else {
                    Locale locale = Locale.getDefault();
                    constraint = constraint.toString().toLowerCase(locale);
                    for (int i = 0; i < allItems.size(); i++) {
                        MenuEntry menuEntry = allItems.get(i);
                        String data = menuEntry.getTitle();
                        // Matching is a case-insensitive prefix test in the default locale: with
                        // "ai", "Air Conditioner" matches but "Fan Air" does not.
                        if (data.toLowerCase(locale).startsWith(constraint.toString())) {
                            filteredArray.add(menuEntry);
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

/*
 * Shows ProductItem rows in a list and filters them by a case-insensitive name prefix. getCount,
 * getItem and getView all read displayedItems. That list starts as the one passed in and is
 * replaced by each filter result. allItems is a snapshot taken on the first filter run and is the
 * source for every later run, so an empty keyword brings back the full list.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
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

public class ItemListAdapter extends ArrayAdapter implements Filterable {

    private int layoutResId;
    private ArrayList<ProductItem> allItems;

    private ArrayList<ProductItem> displayedItems;

    /**
     * Overridden so positions index the filtered list, not the superclass's own array.
     */
    public Object getItem(int position) {
        return getEntry(position);
    }

    public ItemListAdapter(Context context, ArrayList<ProductItem> arrayList, int layoutResId) {
        // The superclass also receives the list, but counts and items come from displayedItems
        // here. Resource 0 is passed because getView inflates layoutResId itself.
        super(context, 0, arrayList);
        this.layoutResId = layoutResId;
        this.displayedItems = arrayList;
    }

    @Override
    public int getCount() {
        return displayedItems.size();
    }

    public ProductItem getEntry(int index) {
        return displayedItems.get(index);
    }

    /**
     * The id is just the position, so the same item gets a different id once filtering moves it.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View cItem;
        // A recycled row view is reused as-is; every field it shows is overwritten below.
        if (view == null) {
            cItem = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        } else {
            cItem = view;
        }

        ProductItem entry = this.getEntry(position);

        // Each view is looked up by id and skipped when the layout lacks it. This lets one adapter
        // serve layouts with either the default_text_view/image pair or the image1/txt_pdt_name
        // pair.
        TextView nameView = (TextView) cItem.findViewById(R.id.default_text_view);
        if (nameView != null) {
            assert entry != null;
            nameView.setText(entry.getName());
        }

        ImageView imageView = (ImageView) cItem.findViewById(R.id.image);
        if (imageView != null && entry != null) {
            // Image rows are tinted with colorPrimaryDark. Items without an image use GONE, so the
            // view takes no space.
            if (entry.hasImage()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(entry.getImageRes());
                Drawable myDrawable = imageView.getDrawable();
                DrawableCompat.setTint(myDrawable, ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            }
            else {
                imageView.setVisibility(View.GONE);
            }
        }

        ImageView imageView1 = (ImageView) cItem.findViewById(R.id.image1);
        if (imageView1 != null && entry != null) {
            // Unlike the image view above, image1 is set without checking hasImage.
            imageView1.setImageResource(entry.getImageRes());
        }


        TextView nameView1 = (TextView) cItem.findViewById(R.id.txt_pdt_name);
        if (nameView1 != null && entry != null) {
            nameView1.setText(entry.getName());
        }

        return cItem;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected void publishResults(CharSequence keyword, FilterResults results) {
                // Runs on the UI thread with the list built in performFiltering, which is always
                // an ArrayList of ProductItem. It swaps that list in and redraws.
                displayedItems = (ArrayList<ProductItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                FilterResults results = new FilterResults();
                ArrayList<ProductItem> matches = new ArrayList<ProductItem>();

                // The snapshot is taken from whatever is displayed at the first call, which is the
                // constructor's list. Every later filter starts from this copy.
                if(allItems == null) {
                    allItems = new ArrayList<ProductItem>(displayedItems);
                }

                // Both sides are lower-cased with the default locale, and only the start of the
                // name is compared. For example, keyword "Sp" becomes "sp" and matches "Split AC"
                // but not "Window Split".
                if (keyword != null && keyword.length() != 0) {
                    Locale locale = Locale.getDefault();
                    keyword = keyword.toString().toLowerCase(locale);

                    for (int i=0; i<allItems.size(); i++) {
                        ProductItem item = allItems.get(i);
                        String itemName = item.getName();
                        itemName = itemName.toLowerCase(locale);
                        if (itemName.startsWith(keyword.toString())) {
                            matches.add(item);
                        }
                    }
                    results.count = matches.size();
                    results.values = matches;
                }
                else {
                    // A null or empty keyword returns the snapshot itself, not a new list.
                    results.count = allItems.size();
                    results.values = allItems;
                }
                return results;
            }
        };

    }
}

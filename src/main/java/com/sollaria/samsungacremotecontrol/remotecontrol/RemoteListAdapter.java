/*
 * List adapter that draws RemoteItem2 entries into a caller-supplied layout and filters them by
 * name prefix. getCount, getItem and getView all read items, which a filter pass replaces, while
 * originalItems keeps the full list once filtering has started. Only the child views that a given
 * layout actually contains are filled.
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

public class RemoteListAdapter extends ArrayAdapter implements Filterable{

    /**
     * The list being displayed. It starts as the caller's list, then becomes whatever the last
     * filter pass published.
     */
    private ArrayList<RemoteItem2> items;
    /**
     * Null until the first performFiltering; it then snapshots items, and every later filter
     * searches this snapshot.
     */
    private ArrayList<RemoteItem2> originalItems;
    private int layoutResId;



    @Override
    public Object getItem(int position) {
        return getRemoteAt(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the filtered list changes.
        return position;
    }
    RemoteListAdapter(Context context, ArrayList<RemoteItem2> remoteList, int layoutResId) {
        // Resource 0 is given to the superclass because getView inflates layoutResId itself.
        super(context, 0, remoteList);
        this.layoutResId = layoutResId;
        this.items = remoteList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public RemoteItem2 getRemoteAt(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        // Reuses a recycled row when one is offered and inflates a new row only when none is.
        if (listItem == null)
        {
            listItem = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }

        RemoteItem2 currentRemoteItem = getRemoteAt(position);

        TextView defaultTextView = (TextView) listItem.findViewById(R.id.default_text_view);
        // Null checks let one adapter serve layouts that lack some of these views.
        if (defaultTextView != null && currentRemoteItem != null) {
            // For example, "Power_On" is shown as "Power On"; txt_pdt_name below shows the raw
            // name.
            defaultTextView.setText(currentRemoteItem.getName().replaceAll("_", " "));
        }
        TextView productName = (TextView) listItem.findViewById(R.id.txt_pdt_name);
        if (productName != null && currentRemoteItem != null)
                productName.setText(currentRemoteItem.getName());

        ImageView imageView = (ImageView) listItem.findViewById(R.id.image);
        if (imageView != null && currentRemoteItem != null) {
            if (currentRemoteItem.hasImage()) {
                imageView.setImageResource(currentRemoteItem.getImageResId());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        ImageView imageView1 = (ImageView) listItem.findViewById(R.id.image1);
        if (imageView1 != null && currentRemoteItem != null) {
            imageView1.setImageResource(currentRemoteItem.getImageResId());
        }
        return listItem;
    }

    @Override
    public Filter getFilter() {
        Filter listItemFilter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering. An empty constraint makes items
                // the same list object as originalItems.
                items = (ArrayList<RemoteItem2>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                ArrayList<RemoteItem2> FilteredArrayNames = new ArrayList<>();

                // keep an unfiltered copy of the list on the first filter pass
                if (originalItems == null) originalItems = new ArrayList<>(items);

                // A null or empty constraint restores the full original list.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = originalItems.size();
                    filterResults.values = originalItems;
                } else {
                    Locale locale = Locale.getDefault();
                    // Both sides are lowercased with the default locale. For example, "Po" matches
                    // "Power" and "POWER_ON" but not "Temp_Power", since only prefixes count.
                    constraint = constraint.toString().toLowerCase(locale);
                    for (int i = 0; i < originalItems.size(); i++) {
                        RemoteItem2 item = originalItems.get(i);
                        if (item.getName().toLowerCase(locale).startsWith((String) constraint)) {
                            FilteredArrayNames.add(item);
                        }
                    }
                    filterResults.count = FilteredArrayNames.size();
                    filterResults.values = FilteredArrayNames;

                }
                return filterResults;
            }
        };

        return listItemFilter;
    }
}

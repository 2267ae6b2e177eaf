/*
 * Builds the key grid for one saved remote of a device. The arguments carry the title and the
 * device name. onCreateView loads the "remote" rows matching the title in _id order into
 * RemoteItem objects labelled with the device. A press fetches the item from the adapter and sends
 * its own frequency and pattern through IrSender, along with the pressed cell.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

//shows the keys of one saved remote; each key sends its own frequency and pattern
public class DeviceRemoteFragment extends android.support.v4.app.Fragment {
    /**
     * These empty defaults hold only until onCreate; if an argument key is missing, getString
     * replaces them with null.
     */
    private String title = "";
    private String dev = "";

    //newInstance creates the fragment with its arguments (the frequency and pattern passed in are placeholders, not sent)
    public static DeviceRemoteFragment newInstance(int page, String title, String freq, String pat, String mod, String dev) {
        DeviceRemoteFragment fragment = new DeviceRemoteFragment();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        args.putString("someDevice", dev);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("someTitle");
        dev = getArguments().getString("someDevice");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_remote, container, false);
        SQLiteDatabase database = new DatabaseHelper(getActivity()).getReadableDatabase();
        String[] columns = {"button_fragment", "frequency", "main_frame"};
        // Sorting by _id shows the keys in ascending row-id order rather than the unspecified
        // order of an unsorted query.
        Cursor cursor = database.query("remote", columns, "fragment = ?", new String[]{title}, null, null, "_id");
        ArrayList<RemoteItem> keys = new ArrayList<>();
        while (cursor.moveToNext()) {  // one key per row: its name, frequency and microsecond pattern
            int carrierFrequency;
            try {
                // Index 1 is "frequency" only because of the order of the columns array. A missing
                // or unparsable value falls back to 38000 Hz.
                carrierFrequency = Integer.parseInt(cursor.getString(1));
            } catch (Exception e) {
                carrierFrequency = 38000;
            }
            // Each key is tagged with the device name, not the remote title.
            keys.add(new RemoteItem(getActivity(), cursor.getString(0), dev,
                    carrierFrequency, cursor.getString(2)));
        }
        cursor.close();
        database.close();
        final RemoteItemAdapter adapter = new RemoteItemAdapter(getActivity(), keys, R.layout.grade);
        GridView gridView = rootView.findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back through the adapter, since the local list is not captured
                // by the listener.
                RemoteItem key = adapter.getItemAt(position);
                new IrSender(getActivity(), key.getFrequency(), key.getPattern(), view).transmitIr();
            }
        });
        return rootView;
    }
}

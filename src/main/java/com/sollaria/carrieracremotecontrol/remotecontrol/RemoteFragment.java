/*
 * Builds the key grid for one saved remote. newInstance puts only the title into the arguments,
 * onCreate reads it back, and onCreateView loads every "remote" row whose fragment column equals
 * that title into RemoteKey2 objects. The click listener shares that same list, so pressing cell n
 * sends the frequency and pattern of row n through IrClickListener. The database is opened and
 * closed inside onCreateView, so no connection outlives building the view.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

/**
 * Key screen of one saved remote: the keys stored in "remote" for its title, each sent with its own frequency and
 * pattern. The frequency and pattern passed in by the pager are placeholders and are not sent.
 */
public class RemoteFragment extends Fragment {
    private String title;

    /**
     * Besides frequency and pattern, the page, category and device arguments are also dropped;
     * only the title reaches the fragment.
     */
    public static RemoteFragment newInstance(int page, String title, String frequency, String pattern, String category, String device) {
        RemoteFragment fragment = new RemoteFragment();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was made through newInstance, so creating it
        // any other way fails here.
        title = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_remote, container, false);
        final Activity activity = getActivity();

        RemoteDatabaseHelper dbHelper = new RemoteDatabaseHelper(activity);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "button_fragment", "frequency", "main_frame"};
        // This is an exact match on the title with no ORDER BY, so keys appear in whatever order
        // SQLite returns the rows.
        Cursor cursor = database.query("remote", columns, "fragment = ?", new String[]{title}, null, null, null);
        final ArrayList<RemoteKey2> keys = new ArrayList<>();
        while (cursor.moveToNext()) {
            int freq;
            try {
                // A null or non-numeric frequency (for example "38k") makes parseInt throw, and
                // the key then falls back to 38000 Hz.
                freq = Integer.parseInt(cursor.getString(cursor.getColumnIndex("frequency")));
            } catch (Exception e) {
                freq = 38000;
            }
            keys.add(new RemoteKey2(activity, cursor.getString(cursor.getColumnIndex("button_fragment")), title,
                    freq, cursor.getString(cursor.getColumnIndex("main_frame"))));
        }
        cursor.close();
        // Every needed string is copied into the keys before the cursor and database close, so the
        // list stays usable afterwards.
        database.close();

        GridView gridView = rootView.findViewById(R.id.gridview);
        // The adapter and the listener use the same list, so a grid position is also an index into
        // keys.
        gridView.setAdapter(new KeyAdapter(activity, keys, R.layout.grade));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RemoteKey2 key = keys.get(position);
                // The whole fragment view, not the pressed cell, is handed to the sender.
                new IrClickListener(activity, key.getFrequency(), key.getPattern(), rootView).transmit();
            }
        });
        return rootView;
    }
}

/*
 * Builds the key grid for one saved remote. Only the title from newInstance is kept. onCreateView
 * pulls the "remote" rows whose fragment column matches it, in _id order, into RemoteItem2
 * objects. The list is shared with the click listener, so pressing cell n sends row n's frequency
 * and code through IrTransmitListener, along with the pressed cell.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;

public class RemoteFragment extends Fragment {
    private String title;

    //the keys come from the saved rows of this remote; the placeholder code and pattern are not sent
    public static RemoteFragment newInstance(int page, String title, String code, String pattern, String category, String frequency) {
        RemoteFragment fragmentFirst = new RemoteFragment();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless newInstance built this fragment.
        title = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_remote, container, false);
        //load the keys saved for this remote
        RemoteDbHelper dbHelper = new RemoteDbHelper(getActivity());
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String[] columns = {"button_fragment", "frequency", "main_frame"};
        // LIKE with no wildcard acts as a match that ignores ASCII case in SQLite, so "Bedroom"
        // also finds "bedroom"; any % or _ in the title acts as a wildcard.
        Cursor cursor = database.query("remote", columns, "fragment Like ?", new String[]{title}, null, null, "_id");
        final ArrayList<RemoteItem2> keys = new ArrayList<>();
        while (cursor.moveToNext()) {
            int frequency;
            try {
                // Column 1 is "frequency" because of the columns array order; a null or
                // non-integer value gives 38000 Hz instead.
                frequency = Integer.parseInt(cursor.getString(1));
            } catch (Exception e) {
                frequency = 38000;
            }
            keys.add(new RemoteItem2(getActivity(), cursor.getString(0), title, frequency, cursor.getString(2)));
        }
        cursor.close();
        // The strings are copied out before closing, so the keys do not depend on the cursor.
        database.close();

        GridView gridView = rootView.findViewById(R.id.gridview);
        gridView.setAdapter(new RemoteListAdapter(getActivity(), keys, R.layout.grade));
        //a press sends the key's own frequency and pattern
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RemoteItem2 key = keys.get(position);
                // The stored main_frame value, read back through getCode, is what is transmitted
                // here.
                new IrTransmitListener(getActivity(), key.getFrequency(), key.getCode(), view).transmitIr();
            }
        });
        return rootView;
    }
}

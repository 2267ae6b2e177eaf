/*
 * Shows one page of the remote setup flow: a test button that sends this page's IR code, then
 * buttons asking whether the device responded. newInstance packs the page index, title, frequency,
 * pattern, model, device and page total into arguments that onCreate reads back, and onCreateView
 * wires the buttons. A yes answer saves the title and device into the fragment_menu_name table,
 * replacing any row for the same title, and opens FragmentLoadTempleteActivity. A no answer moves
 * the host LocalPowerActivity to the next page and, on the last page, opens FragmentMyActivity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.Objects;

public class PowerFragment extends android.support.v4.app.Fragment {
    /**
     * Shared by insertRemote, isStored, clearPowerData and replaceRemote; each creates a new
     * helper and reopens the database, so these fields hold only what the last call left.
     */
    public DatabaseHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    private String title = "";
    private int pageIndex = 0;
    private String freq = "";
    private String pat = "";
    String mod = "";
    String dev = "";
    private int fq = 0;
    /**
     * Number of pages in the pager; pageIndex equals total - 1 on the last page.
     */
    int total = 0;
    /**
     * Shown after the yes answer starts the next activity, and dismissed in onResume when this
     * fragment returns to the foreground.
     */
    private ProgressDialog progressDialog;

    //newInstance creates the fragment with its arguments
    public static PowerFragment newInstance(int page, String title, String freq, String pat, String mod, String dev, int total) {
        PowerFragment fragmentFirst = new PowerFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someFreq", freq);
        args.putString("somePat", pat);
        args.putString("someModel", mod);
        args.putString("someDevice", dev);
        args.putInt("someTotalSize", total);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assert getArguments() != null;
        pageIndex = getArguments().getInt("someInt");
        title = getArguments().getString("someTitle");
        freq = getArguments().getString("someFreq");
        pat = getArguments().getString("somePat");
        mod = getArguments().getString("someModel");
        dev = getArguments().getString("someDevice");
        total = getArguments().getInt("someTotalSize");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_power, container, false);
        // Captured once here and used later by the click handlers; the no button casts it to
        // LocalPowerActivity, so the host must be that class.
        final Activity act = getActivity();
        Log.v("Current Page &  TN", pageIndex + ">>>>" + total);
        // freq must be a decimal integer string such as "38000", or parseInt throws and the view
        // is never built.
        fq = Integer.parseInt(freq);
        switch (dev) { // shows volume up for soundbar, channel up for set-top box and HDMI for HDMI switch instead of the power button
            case "SoundBar":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each send also reveals the working and notworking buttons in rootView
                        // through IrSender.
                        new IrSender(getActivity(), fq, pat, rootView).transmitAndMarkWorking();
                    }
                });
                break;
            case "Set-top-box":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView voltext = (TextView) rootView.findViewById(R.id.Volume_up);
                voltext.setVisibility(View.VISIBLE);
                voltext.setText("Channel Up");
                voltext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrSender(getActivity(), fq, pat, rootView).transmitAndMarkWorking();
                    }
                });
                break;
            case "HDMISwitch":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView voltexthdmi = (TextView) rootView.findViewById(R.id.Volume_up);
                voltexthdmi.setVisibility(View.VISIBLE);
                voltexthdmi.setText("HDMI");
                voltexthdmi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrSender(getActivity(), fq, pat, rootView).transmitAndMarkWorking();
                    }
                });
                break;
            // Any device string other than the three exact names above keeps the visible power
            // button and wires the send to it.
            default:
                rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrSender(getActivity(), fq, pat, rootView).transmitAndMarkWorking();
                    }
                });
                break;
        }

        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.findViewById(R.id.working).setBackgroundColor(Color.parseColor("#FF66729B"));
                // Matches on title alone, so a remote with the same title but a different device
                // counts as stored.
                boolean storedFlag = isStored();  // check remote is stored or not
                SharedPreferences sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences(
                        "Activity", Context.MODE_PRIVATE); //file name
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                if (!storedFlag) {//if not stored
                    insertRemote();  // inserts the remote in stored database
                    clearPowerData();  // clears the stored data for power remote
                    myEdit.putString("", "0");  // sets the stored intent value for next intent
                    myEdit.apply();
                    Intent oc = new Intent(getActivity(), FragmentLoadTempleteActivity.class); //starts fragment activity
                    database.close();
                    cursor.close();
                    // Both branches hand the same extra "0" to FragmentLoadTempleteActivity.
                    oc.putExtra("STRING_I_NEED", "0");

                    startActivity(oc);
                } else {  // if already stored
                    myEdit.putString("", "0");  // sets the stored intent value for next intent
                    myEdit.apply();
                    replaceRemote();  //replaces already saved empty remote with new remote
                    Intent oc = new Intent(getActivity(), FragmentLoadTempleteActivity.class); //starts fragment activity
                    Toast.makeText(act, " Already Stored In Device", Toast.LENGTH_LONG).show();
                    database.close();
                    cursor.close();
                    oc.putExtra("STRING_I_NEED", "0");
                    startActivity(oc);
                }
                // The dialog is shown after startActivity, so it appears while the next activity
                // launches and is dismissed by onResume if the user returns here.
                progressDialog = ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true);
            }
        });

        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assert act != null;
                ((LocalPowerActivity) act).goToNextPage(true);  //goes to next fragment
                Log.v("Current Page &  TN", pageIndex + ">>>>" + total);
                // Only the last page opens the next screen: with total 5, pages 0 to 4 exist and
                // only pageIndex 4 satisfies 4 == 5 - 1, so earlier pages just advance the pager.
                if (pageIndex == total - 1) {
                    Intent intent = new Intent(getActivity(), FragmentMyActivity.class); //starts fragment activity
                    intent.putExtra("STRING_I_NEED", mod);  // sends brand model data to next IR activity
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES", dev);
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismissing here closes the setup dialog once the user comes back to this page.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void insertRemote() {
        dbHelper = new DatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        // The query result is not read here; only the insert below changes the table.
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        ContentValues cv = new ContentValues();  //insert new remote using content values
        cv.put("remote_fragment", title); // title for compare and device for storing menu according to device
        cv.put("device", dev);
        database.insert("fragment_menu_name", null, cv); //insert db in table
        database.close();
    }

    /**
     * Scans the rows of fragment_menu_name and stops at the first whose remote_fragment equals
     * title exactly, case included; an empty table returns false.
     */
    public boolean isStored() {
        boolean stored = false;
        dbHelper = new DatabaseHelper(getActivity());
        database = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        while (cursor.moveToNext() && !stored) {
            if (cursor.getString(cursor.getColumnIndex("remote_fragment")).equals(title)) {
                stored = true; //if find remote
            }
        }
        database.close();
        cursor.close();
        return stored;
    }

    /**
     * Deletes every row of the power table and resets the same preference key the click handler
     * sets; it closes whatever cursor the field holds, so an earlier call must have opened one.
     */
    private void clearPowerData() {
        dbHelper = new DatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        SharedPreferences sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences(
                "Activity", Context.MODE_PRIVATE); //file name
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString("", "0");
        myEdit.apply();
        database.execSQL("delete from power"); //clear database of power
        cursor.close();
        database.close();
    }

    private void replaceRemote() {
        dbHelper = new DatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        // SQLite LIKE compares ASCII letters without case and treats % and _ in title as
        // wildcards, so this can delete rows whose title differs only in case or matches such a
        // pattern; the new row is then inserted in their place.
        database.delete("fragment_menu_name", "remote_fragment Like ?", new String[]{title}); //delete already saved remote
        String[] columns = {"_id", "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        ContentValues cv = new ContentValues();       //insert new remote using content values
        cv.put("remote_fragment", title); // title for compare and device for storing menu according to device
        cv.put("device", dev);
        database.insert("fragment_menu_name", null, cv); //insert db in table
        database.close();
        cursor.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

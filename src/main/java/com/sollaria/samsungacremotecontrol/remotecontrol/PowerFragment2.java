/*
 * Represents one candidate IR code on a paged test screen. newInstance packs a frequency, an
 * on/off pattern and labels into arguments, and the page's button sends that code through
 * IrTransmitListener so the user can see whether the device responds. Working stores the page's
 * title and device in the fragment_menu_name table, replacing rows that match the title if any
 * exist; a new title also empties the power table. It then returns to MainActivity. Not working
 * asks the host PowerPagerActivity for the next page and, on the last page, opens
 * FragmentMyActivity with the model and device. The database helpers all reassign the shared
 * dbHelper, database and cursor fields.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.Objects;

public class PowerFragment2 extends android.support.v4.app.Fragment {

    public RemoteDbHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * title identifies a stored remote, pageIndex is zero-based, and totalSize is the number of
     * pages, used to detect the last one.
     */
    private String title = "";
    private int pageIndex = 0;
    private String frequency = "";
    private String pattern = "";
    String model = "", device = "";
    private int frequencyValue = 0;
    int totalSize = 0;


    /**
     * The Bundle keys written here must match the reads in onCreate; setArguments lets the
     * framework restore them when it recreates the fragment.
     */
    public static PowerFragment2 newInstance(int page, String title, String frequency, String pattern, String model, String device , int totalSize) {
        PowerFragment2 fragmentFirst = new PowerFragment2();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someFreq", frequency);
        args.putString("somePat", pattern);
        args.putString("someModel", model);
        args.putString("someDevice", device);
        args.putInt("someTotalSize", totalSize);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assert only runs when assertions are enabled, so a fragment created without
        // newInstance fails with a NullPointerException on the next line instead.
        assert getArguments() != null;
        pageIndex = getArguments().getInt("someInt");
        title = getArguments().getString("someTitle");
        frequency = getArguments().getString("someFreq");
        pattern = getArguments().getString("somePat");
        model = getArguments().getString("someModel");
        device = getArguments().getString("someDevice");
        totalSize = getArguments().getInt("someTotalSize");

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_power, container, false);


        final Activity activity = getActivity();


        Log.v("Current Page &  TN", pageIndex + ">>>>" + totalSize);
        // frequency must be a decimal integer string, for example "38000", which becomes 38000; a
        // non-numeric or null string makes Integer.parseInt throw NumberFormatException.
        frequencyValue = Integer.parseInt(frequency);
        // A switch on a String throws NullPointerException for a null device, and the case labels
        // match only the exact, case-sensitive spellings.
        switch (device) {
            case "SoundBar":
                // The sound bar test reuses the Volume_up view and hides power with INVISIBLE,
                // which keeps its layout space.
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitListener(getActivity(), frequencyValue, pattern, rootView).testRemote();
                    }
                });

                break;
            case "Set-top-box": {
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView tv1 = rootView.findViewById(R.id.Volume_up);
                tv1.setVisibility(View.VISIBLE);
                // Same view as the sound bar case, relabelled; every case sends the same frequency
                // and pattern.
                tv1.setText("Channel Up");
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitListener(getActivity(), frequencyValue, pattern, rootView).testRemote();
                    }
                });
                break;
            }
            case "HDMISwitch": {
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView tv1 = rootView.findViewById(R.id.Volume_up);
                tv1.setVisibility(View.VISIBLE);
                tv1.setText("HDMI");
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitListener(getActivity(), frequencyValue, pattern, rootView).testRemote();
                    }
                });
                break;
            }
            // Any other device transmits from the power button and leaves the button visibility
            // unchanged.
            default:
                rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitListener(getActivity(), frequencyValue, pattern, rootView).testRemote();
                    }
                });
                break;
        }


        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rootView.findViewById(R.id.working).setBackgroundColor(Color.parseColor("#FF66729B"));
                // True when a row with exactly this title already exists in fragment_menu_name.
                boolean statement = hasStoredRemote();
                SharedPreferences sharedPreferences;
                SharedPreferences.Editor editor;

                sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();

                // A new title is inserted and the power table is emptied. An existing title is
                // deleted and inserted again, so it ends as one row with a fresh row id.
                if (!statement) {
                    saveRemote();
                    clearSavedData();
                    // The marker "0" is written in both branches; MainActivity2.loadRemotes reads
                    // the same preference key.
                    editor.putString("", "0");
                    editor.apply();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    database.close();
                    cursor.close();
                    intent.putExtra("STRING_I_NEED", "0");
                    startActivity(intent);
                } else {
                    editor.putString("", "0");
                    editor.apply();
                    replaceRemote();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    Toast.makeText(activity, " Already Stored In Device", Toast.LENGTH_LONG).show();
                    database.close();
                    cursor.close();
                    intent.putExtra("STRING_I_NEED", "0");
                    startActivity(intent);
                }
                // Shown after the startActivity call, cancelable by the user, and attached to this
                // fragment's activity.
                ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true, true);
            }
        });
        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be a PowerPagerActivity, or the cast throws
                // ClassCastException.
                assert activity != null;
                ((PowerPagerActivity) activity).showNextPage(true);
                Log.v("Current Page &  TN", pageIndex + ">>>>" + totalSize);
                // The last-page test runs after showNextPage; with totalSize 5, pages are 0 to 4,
                // and only a tap on page 4 opens FragmentMyActivity.
                if (pageIndex == totalSize - 1) {
                    Intent intent = new Intent(getActivity(), FragmentMyActivity.class);
                    intent.putExtra("STRING_I_NEED", model);
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Inserts one row holding this page's title and device; the query's cursor is left in the
     * field and is closed later by clearSavedData.
     */
    private void saveRemote() {
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();

        String[] FietsColums = {
                "_id",
                "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", FietsColums,
                "_ID",
                null, null, null, null);
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);
        database.insert("fragment_menu_name", null, values);
        database.close();
    }

    /**
     * Compares each stored title with equals, which is exact and case-sensitive. The loop stops
     * after the first match, and an empty table returns false.
     */
    public boolean hasStoredRemote() {
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getReadableDatabase();

        boolean has = false;
        String[] FietsColums = {
                "_id",
                "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", FietsColums,
                "_ID",
                null, null, null, null);

        while (cursor.moveToNext() && !has) {
            String string = cursor.getString((cursor.getColumnIndex("remote_fragment")));

            has = string.equals(title);
        }

        database.close();
        cursor.close();
        return has;
    }

    /**
     * Deletes every row of the power table and writes the "Activity" marker as "0" again.
     */
    private void clearSavedData() {
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();

        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;

        sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("", "0");
        editor.apply();

        String delQuery = "delete from power";
        database.execSQL(delQuery);

        // Closes the cursor that saveRemote left in the shared field.
        cursor.close();
        database.close();
    }

    private void replaceRemote() {
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();


        // The match uses LIKE with the title as its pattern, so % or _ in a title act as wildcards
        // and can remove other rows.
        database.delete("fragment_menu_name", "remote_fragment" + " Like ?",
                new String[]{title});

        String[] FietsColums = {
                "_id",
                "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", FietsColums,
                "_ID",
                null, null, null, null);

        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);
        database.insert("fragment_menu_name", null, values);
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

/*
 * One page of a remote-testing pager, showing one test button that sends an infrared pattern, plus
 * Working and Not working buttons. newInstance packs the page index, title, frequency, pattern,
 * model, device and page count into arguments that onCreate reads back. Working saves the title
 * and device to fragment_menu_name (a() checks for the title, then an() or ap() writes it), stores
 * "0" in the "Activity" preferences and opens RemoteMainActivity. Not working asks the host
 * RemoteTabActivity for the next page and, on the last page, opens FragmentMyActivity. The
 * database and cursor fields are shared by these helpers, and each helper reassigns or closes
 * them.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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
import android.provider.BaseColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.Objects;

public class PowerFragment extends android.support.v4.app.Fragment {
    /**
     * Reassigned by each of a(), an(), ao() and ap(), and closed again in the Working handler
     * after whichever helper ran last.
     */
    SQLiteDatabase database;
    Cursor cursor;
    public RemoteDatabaseHelper dbHelper;
    private String title = "";
    private int page = 0;
    private String frequency = "";
    private String pattern = "";
    String model = "";
    String device = "";
    /**
     * Filled in onCreateView from the frequency string.
     */
    private int frequencyValue = 0;
    /**
     * Number of pages in the pager; page == totalSize - 1 marks the last one.
     */
    int totalSize = 0;

    /**
     * The argument keys here must match the ones read in onCreate; freqHex is stored as a string
     * and later parsed as a decimal int.
     */
    public static PowerFragment newInstance(int page, String title, String freqHex, String pattern, String model, String device, int totalsize) {
        PowerFragment fragmentFirst = new PowerFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someFreq", freqHex);
        args.putString("somePat", pattern);
        args.putString("someModel", model);
        args.putString("someDevice", device);
        args.putInt("someTotalSize", totalsize);

        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assert getArguments() != null;
        page = getArguments().getInt("someInt");
        title = getArguments().getString("someTitle");
        frequency = getArguments().getString("someFreq");
        pattern = getArguments().getString("somePat");
        model = getArguments().getString("someModel");
        device = getArguments().getString("someDevice");
        totalSize = getArguments().getInt("someTotalSize");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_power, container, false);
        final Activity activity = getActivity();

        Log.v("Current Page &  TN", page + ">>>>" + totalSize);

        // Integer.parseInt reads base 10, so "38000" becomes 38000; a non-digit string throws
        // NumberFormatException while the view is being built.
        frequencyValue = Integer.parseInt(frequency);

        // A switch on a String compares with equals, so the names must match exactly, case
        // included, and any other device falls to the power button. The three named cases hide
        // power and reuse the Volume_up button, two of them with their own label.
        switch (device) {           //control buttons for all the device
            case "SoundBar":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every case sends the same frequency and pattern; only the button that
                        // triggers the send differs.
                        new IrClickListener(getActivity(), frequencyValue, pattern, rootView).transmitAndMark();
                    }
                });
                break;

            case "Set-top-box":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView buttonTxt = (rootView.findViewById(R.id.Volume_up));
                buttonTxt.setVisibility(View.VISIBLE);
                buttonTxt.setText("Channel Up");
                buttonTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrClickListener(getActivity(), frequencyValue, pattern, rootView).transmitAndMark();
                    }
                });
                break;
            case "HDMISwitch":

                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView hdmi_txt = (rootView.findViewById(R.id.Volume_up));
                hdmi_txt.setVisibility(View.VISIBLE);
                hdmi_txt.setText("HDMI");
                hdmi_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrClickListener(getActivity(), frequencyValue, pattern, rootView).transmitAndMark();
                    }
                });
                break;

            default:
                rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrClickListener(getActivity(), frequencyValue, pattern, rootView).transmitAndMark();
                    }
                });
                break;
        }

        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Colors the Working button as feedback before the database work starts.
                rootView.findViewById(R.id.working).setBackgroundColor(Color.parseColor("#FF66729B"));

                // true when this page's title is already saved.
                boolean checkData = a();

                SharedPreferences sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                // New title: an() inserts it, then ao() deletes every row of the power table and
                // stores "0".
                if (!checkData) {
                    an();

                    ao();

                    editor.putString("", "0");
                    editor.apply();
                    Intent i = new Intent(getActivity(), RemoteMainActivity.class);

                    database.close();
                    cursor.close();

                    // RemoteMainActivity receives "0" under STRING_I_NEED in both branches.
                    i.putExtra("STRING_I_NEED", "0");
                    startActivity(i);
                } else {
                    editor.putString("", "0");
                    editor.apply();

                    // Title already saved: ap() deletes its rows and inserts it again, so it is
                    // stored once more as a new row.
                    ap();

                    Intent i = new Intent(getActivity(), RemoteMainActivity.class);
                    Toast.makeText(activity, " Already Stored In Device", Toast.LENGTH_LONG).show();

                    database.close();
                    cursor.close();

                    i.putExtra("STRING_I_NEED", "0");
                    startActivity(i);

                }
                // The progress dialog is indeterminate and cancelable, and it is shown after
                // startActivity has been called.
                ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true, true);

            }
        });

        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host must be a RemoteTabActivity, since any other host makes this cast throw
                // ClassCastException.
                RemoteTabActivity cactivity = (RemoteTabActivity) activity;
                assert cactivity != null;
                cactivity.showNextPage(true);
                Log.v("Current Page &  TN", page + ">>>>" + totalSize);

                // With totalSize 5 the pages run from 0 to 4, and only page 4 opens
                // FragmentMyActivity with the model and device; showNextPage has already been
                // called by then.
                if (page == totalSize - 1) {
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
     * Inserts one row with this page's title and device into fragment_menu_name. The cursor it
     * queries is left open and is closed later by ao() or the click handler.
     */
    private void an() {
        {
            dbHelper = new RemoteDatabaseHelper(getActivity());
            database = dbHelper.getWritableDatabase();

            String[] fragment = {BaseColumns._ID, "remote_fragment", "device"};


            cursor = database.query("fragment_menu_name", fragment, "_ID", null, null, null, null);

            ContentValues newdata = new ContentValues();
            newdata.put("remote_fragment", title);
            newdata.put("device", device);

            database.insert("fragment_menu_name", null, newdata);

            database.close();
        }
    }

    /**
     * Scans all fragment_menu_name rows with an exact, case-sensitive equals on remote_fragment.
     * The loop condition stops after the first match, and an empty table returns false.
     */
    public boolean a() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getReadableDatabase();

        boolean checkData = false;

        String[] fragment = {BaseColumns._ID, "remote_fragment", "device"};


        cursor = database.query("fragment_menu_name", fragment, "_ID", null, null, null, null);

        while (cursor.moveToNext() && !(checkData)) {
            String dbVal = cursor.getString(cursor.getColumnIndex("remote_fragment"));
            if (dbVal.equals(title)) {
                checkData = true;
            }
        }

        database.close();
        cursor.close();
        return checkData;

    }

    /**
     * Closes the cursor field without opening one, so it depends on an earlier call, a() or an(),
     * having set that field.
     */
    private void ao() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();


        SharedPreferences sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", "0");
        editor.apply();


        // Deletes every row of the power table, not only the rows for this title.
        database.execSQL("delete from power");

        cursor.close();
        database.close();

    }

    private void ap() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();

        // In SQLite, LIKE with the title as its pattern compares ASCII letters without regard to
        // case, and any % or _ in a title acts as a wildcard.
        database.delete("fragment_menu_name", "remote_fragment Like ?", new String[]{title});

        String[] fragment = {BaseColumns._ID, "remote_fragment", "device"};


        cursor = database.query("fragment_menu_name", fragment, "_ID", null, null, null, null);

        ContentValues newdata = new ContentValues();
        newdata.put("remote_fragment", title);
        newdata.put("device", device);

        database.insert("fragment_menu_name", null, newdata);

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

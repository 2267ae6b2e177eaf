/*
 * Shows one candidate IR code as a test page in a remote setup flow and, once the user confirms it
 * works, copies that remote's button codes into local SQLite. newInstance packs page index, title,
 * carrier frequency, pulse pattern, model, device and page count into arguments, onCreate unpacks
 * them, and onCreateView turns the pattern into microsecond timings and wires a test button that
 * transmits them. The working button checks the local tables and the network, then either fetches
 * every button for device/model/title from Firebase through saveRemote or only re-registers the
 * menu entry through replaceRemote, before opening SplashActivity2. The database field is reopened
 * by each database helper and the cursor field by most of them, while timings is written by
 * computeTimings and by the Firebase callback.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RemoteSetupFragment extends Fragment {
    String model;
    String device;
    private String frequency;
    private String pattern;
    /**
     * Carrier frequency in Hz, set in onCreateView from the frequency argument, or 38000 when that
     * argument is empty or does not parse.
     */
    private int carrierFrequency ;
    /**
     * Pulse durations in microseconds; the click listeners read this field when clicked, not when
     * created, so any later reassignment changes what they transmit.
     */
    private int[] timings;
    private String title;
    /**
     * Cursor and database hold whatever handles the last helper opened; the working click handler
     * closes them after calling the helpers that set them.
     */
    Cursor cursor;
    SQLiteDatabase database;
    public RemoteDatabaseHelper dbHelper;
    DatabaseReference databaseRef;
    String mainFrame;
    /**
     * Zero-based page index from the arguments, compared with totalSize - 1 to detect the last
     * candidate page.
     */
    private int position;
    private String[] patternParts;
    int totalSize;

    /**
     * Builds a page with its inputs stored as arguments, so they are restored with the fragment;
     * the keys used here must match the ones read in onCreate.
     */
    public static RemoteSetupFragment newInstance(int page, String title, String frequency, String pattern, String model, String device, int totalSize) {

//Create fragment

        RemoteSetupFragment fragment = new RemoteSetupFragment();

//Send data to fragment through  Bundle  object

        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someFreq", frequency);
        args.putString("somePat",pattern);
        args.putString("someModel", model);
        args.putString("someDevice", device);
        args.putInt("someTotalSize", totalSize);
        //Associate set Argument to object

        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        assert getArguments() != null;
        // Missing int keys read back as 0 and missing string keys as null; a null frequency or
        // pattern is handled by the catch blocks in onCreateView, but a null device is not.
        position = getArguments().getInt("someInt");

        title = getArguments().getString("someTitle");
        frequency = getArguments().getString("someFreq");
        pattern = getArguments().getString("somePat");
        model = (getArguments().getString("someModel"));
        device = (getArguments().getString("someDevice"));
        totalSize = (getArguments().getInt("someTotalSize"));

    }
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_power, container, false);

        final Activity activity = getActivity();


        try {
            // Empty text, text that is not an integer, and a null frequency (whose
            // NullPointerException lands in the catch) all end with the 38000 default.
            if (frequency.length() > 0) {
                carrierFrequency = Integer.parseInt(frequency);
            } else carrierFrequency = 38000;
        } catch (Exception e) {
            carrierFrequency = 38000;
        }
        try {

            // Splits on single spaces only, so doubled spaces produce empty parts that
            // Integer.parseInt rejects in computeTimings.
            patternParts = pattern.split(" ");
        } catch (Exception e) {
            // A null pattern makes split throw, and this fixed default sequence is used in its
            // place.
            pattern = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
            patternParts = pattern.split(" ");
        }

        // Must run after carrierFrequency and patternParts are set above, since computeTimings
        // reads both.
        computeTimings();
        // Every case sends the same timings and differs only in which button is shown and its
        // label; a null device throws here.
        switch (device) {
            // The sound bar, set-top box and HDMI cases hide the power button and reuse the
            // Volume_up view as the test button, relabelled for the last two.
            case "SoundBar":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrTransmitClickListener(carrierFrequency, timings, rootView,
                                getActivity()).transmitIr();
                    }
                });
                break;
            case "Set-top-box":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView channelUp = rootView.findViewById(R.id.Volume_up);
                channelUp.setVisibility(View.VISIBLE);
                channelUp.setText("Channel Up");
                channelUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrTransmitClickListener(carrierFrequency, timings, rootView,
                                getActivity()).transmitIr();
                    }
                });

                break;
            case "HDMISwitch":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView hdmi = rootView.findViewById(R.id.Volume_up);
                hdmi.setVisibility(View.VISIBLE);
                hdmi.setText("HDMI");
                hdmi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrTransmitClickListener(carrierFrequency, timings, rootView,
                                getActivity()).transmitIr();
                    }
                });
                break;
            // Any other device keeps the power button visible and uses it as the test button.
            default:
                rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IrTransmitClickListener(carrierFrequency, timings, rootView,
                                getActivity()).transmitIr();
                    }
                });
                break;
        }

        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks the menu table for this title first; the save path runs only when the
                // title is in neither local table and a network is present.
                boolean isSaved = isRemoteSaved();
                final SharedPreferences.Editor editor = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", 0).edit();
                if (!isSaved && isNetworkAvailable() && !isFragmentSaved()) {

                    // saveRemote inserts the menu row and starts the Firebase read, then
                    // resetSetup empties the power table; both leave fresh handles in database and
                    // cursor, which are closed below.
                    saveRemote();
                    resetSetup();
                    editor.putString("", "0");

                    editor.apply();
                    Intent intent = new Intent(getActivity(),
                            SplashActivity2.class);
                    database.close();
                    cursor.close();
                    startActivity(intent);
                    // The dialog is cancelable and is not dismissed here; it shows over the
                    // fragment while SplashActivity2 starts.
                    ProgressDialog.show(getActivity(), "",
                            "Setting Up Your Remote...", true, true);

                } else if (!isNetworkAvailable()) {
                    // Offline: only the error dialog is shown, so nothing is written and no
                    // activity is started from this handler.
                    showNetworkError();
                } else {
                    editor.putString("", "0");
                    editor.apply();
                    // Reached when online but the title already exists in either table, so only
                    // the menu row is rewritten and no Firebase read happens.
                    replaceRemote();
                    Intent intent = new Intent(getActivity(),
                            SplashActivity2.class);
                    // Only this path passes the STRING_I_NEED extra to SplashActivity2.
                    intent.putExtra("STRING_I_NEED", "0");
                    database.close();
                    cursor.close();
                    startActivity(intent);
                    ProgressDialog.show(getActivity(), "",
                            "Setting Up Your Remote...", true, true);


                }
            }
        });


        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the host activity to FragmentMyActivity and calls setCurrentItem(1, true)
                // on every click.
                assert activity != null;
                ((FragmentMyActivity) activity).setCurrentItem(1, true);
                // On the last page (for example position 4 when totalSize is 5) it also opens
                // SendModelNameActivity with the model and device, so the user can report a remote
                // none of the pages matched.
                if (position == (totalSize - 1)
                        ) {
                    Intent intent = new Intent(getActivity(), SendModelNameActivity.class);
                    intent.putExtra("STRING_I_NEED",
                            model);
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES",
                            device);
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
     * Writes a menu row at once, then fills the remote table asynchronously: the listener fires
     * later, after this method has already dismissed its dialog and closed the handles.
     */
    private void saveRemote() {
        ProgressDialog saveProgressDialog = new ProgressDialog(getActivity());
        saveProgressDialog.setMessage("Setting Up Your Remote...");
        saveProgressDialog.show();
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        // The selection is just the id column, so the query filters on that column's truth value.
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);

        values.put("device", device);
        database.insert("fragment_menu_name", null, values);

        // The path is the configured database URL followed by device, model and title, for example
        // base/SoundBar/ModelX/Page1.
        final String session = getString(R.string.firebase_database_url) +
                "/" + device + "/" + model + "/" + title;
        databaseRef = FirebaseDatabase.getInstance().getReferenceFromUrl(session);
        databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Reopens a writable database through dbHelper because the handles from the
                // enclosing method were closed before this callback runs.
                database = dbHelper.getWritableDatabase();

                String[] columns = {
                        "_id", "button_fragment", "device", "brand",
                        "fragment", "main_frame", "frequency"};
                cursor = database.query("remote",
                        columns, "_id", null, null, null, null);
                // One ContentValues is reused for every child; every insert puts the same seven
                // keys, so each insert overwrites the previous row's values.
                ContentValues values = new ContentValues();


                FireBaseDataBaseInformation databaseInformation = new
                        FireBaseDataBaseInformation();
                // Each child is one button record, and each is converted and inserted as its own
                // row tagged with this title, device and model.
                for (DataSnapshot snapshot : dataSnapshot.getChildren())

                //Iterates the data inside remote and stores each button in the local database
                    try {
                        databaseInformation =
                                snapshot.getValue(FireBaseDataBaseInformation.class);
                        // Children that map to null are skipped without inserting a row.
                        if (databaseInformation == null) {
                            continue;
                        }
                        int freq;
                        try {
                            freq = Integer.parseInt(databaseInformation.getFrequency());

                            // Turns Hz into the carrier period in whole microseconds, for example
                            // 1000000 / 38000 = 26; a frequency of 0 or text that is not an
                            // integer falls to the catch.
                            freq = 1000000 / freq;
                        } catch (Exception e) {
                            // 26 is the same period computeTimings gets for the 38000 default.
                            freq = 26;
                        }

                        List<String> arrayList;
                        try {
                            // main Frame
                            arrayList = new ArrayList<>
                                    (Arrays.asList(databaseInformation
                                            .getMain_frame().split(" ")));
                        } catch (Exception e) {  //main frame
                            // A missing or unsplittable main_frame is replaced by the same default
                            // sequence used in onCreateView.
                            arrayList = new ArrayList<>(
                                    Arrays.asList("340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812".split(" ")));
                        }
                        timings = new int[arrayList.size()];

                        // Each part is a pulse count in carrier periods; with period 26, parts
                        // "340 170" become 8840 and 4420 microseconds. A part that is not an
                        // integer throws, which sends the record to the integer-layout fallback
                        // below.
                        for (int i = 0; i < arrayList.size(); i++) {
                            int ON_OFF = Integer.parseInt(arrayList.get(i));
                            timings[i] = ON_OFF * freq;
                        }
                        // Arrays.toString gives "[8840, 4420]", and the bracket removal leaves
                        // "8840, 4420"; the character-class pass strips none of the commas or
                        // spaces.
                        mainFrame = Arrays.toString(timings);
                        mainFrame = mainFrame.replace("[", "");
                        mainFrame = mainFrame.replace("]", "");
                        mainFrame = mainFrame.replaceAll("[|?*<\">+\\[\\]/']", "");
                        Log.v(">>>>>>>>>>>", ">>>>>>>>" + title);

                        values.put("fragment", title);
                        values.put("button_fragment", databaseInformation.getFragment());
                        values.put("device", device);
                        values.put("brand", model);
                        values.put("main_frame", mainFrame);
                        // The frequency column keeps the raw Hz text, while main_frame holds
                        // durations already scaled to microseconds.
                        values.put("frequency", databaseInformation.getFrequency());
                        database.insert("remote", null, values);

                    } catch (Exception e) {

                        // Fall back to the record layout with an integer frequency
                        try {
                        // Any exception in the string-frequency path, including mapping failures,
                        // retries the same child with this layout; a failure here is swallowed, so
                        // that child adds no row.
                        FireBaseDataBaseInformationInt databaseInformation2 =
                                snapshot.getValue(FireBaseDataBaseInformationInt.class);
                        if (databaseInformation2 != null) {
                            int freq;
                            try {
                                // A zero frequency makes the division throw and falls back to the
                                // 26 period.
                                freq = 1000000 / databaseInformation2.getFrequency();
                            } catch (Exception e3) {
                                freq = 26;
                            }

                            List<String> arrayList;
                            try {
                                arrayList = new ArrayList<>
                                        (Arrays.asList(databaseInformation2
                                                .getMain_frame().split(" ")));
                            } catch (Exception e2) {
                                arrayList = new ArrayList<>(
                                        Arrays.asList("340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812".split(" ")));
                            }
                            timings = new int[arrayList.size()];

                            for (int i = 0; i < arrayList.size(); i++) {
                                int ON_OFF = Integer.parseInt(arrayList.get(i));
                                timings[i] = ON_OFF * freq;
                            }
                            mainFrame = Arrays.toString(timings);
                            mainFrame = mainFrame.replace("[", "");
                            mainFrame = mainFrame.replace("]", "");
                            mainFrame = mainFrame.replaceAll("[|?*<\">+\\[\\]/']", "");
                            // Stored as text so the frequency column has the same form as in the
                            // string path.
                            String frequency = String.valueOf(databaseInformation2.getFrequency());
                            values.put("fragment", title);
                            values.put("button_fragment", databaseInformation2.getFragment());
                            values.put("device", device);
                            values.put("brand", model);
                            values.put("main_frame", mainFrame);
                            values.put("frequency", frequency);
                            database.insert("remote", null, values);
                        }
                        } catch (Exception ignored) {
                        }

                    }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only logs; the menu row inserted earlier stays, with no button rows for it.
                Log.v("TAG>>>>>>>>>>","Failed to read value.", databaseError.toException());
            }
        });

        // Runs right after the listener is registered, not after the Firebase data arrives.
        saveProgressDialog.dismiss();

        cursor.close();
        database.close();

    }

    /**
     * Returns true once any menu row's remote_fragment equals the title exactly; the loop stops at
     * that first match.
     */
    public boolean isRemoteSaved() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        boolean isSaved = false;
        while (cursor.moveToNext() && !isSaved) {
            String row = cursor.getString(cursor.getColumnIndex("remote_fragment"));
            if (row.equals(title)) {
                isSaved = true;
            }

        }
        database.close();
        cursor.close();
        return isSaved;
    }

    /**
     * Same scan as isRemoteSaved but over the fragment column of the remote table, so it detects
     * button rows already stored for this title.
     */
    public boolean isFragmentSaved() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getReadableDatabase();
        String[] columns = {"fragment", "_id"};
        cursor = database.query("remote", columns, "_ID", null, null, null, null);
        boolean isSaved = false;
        while (cursor.moveToNext() && !isSaved) {
            String row = cursor.getString(cursor.getColumnIndex("fragment"));
            if (row.equals(title)) {
                isSaved = true;
            }

        }
        database.close();
        cursor.close();
        return isSaved;
    }

    /**
     * Runs right after saveRemote in the save path, emptying the whole power table regardless of
     * title.
     */
    private void resetSetup() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        final SharedPreferences.Editor editor = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", 0).edit();
        editor.putString("", "0");

        editor.apply();
        database.execSQL("delete from power");
        // Closes the cursor that saveRemote left in the field, since this method opens none of its
        // own.
        cursor.close();
        database.close();
    }
    /**
     * True only when there is an active network and it reports connected; a present but
     * disconnected network counts as unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivityManager != null;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //show error to user if network is missing and open wifi settings
    public void showNetworkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Network error");
        builder.setMessage("There seems to be a connection problem. " +
                "Please check your network connection and try again");

        builder.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        // Cancel does not just close the dialog; it starts MainActivity.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }



    /**
     * Deletes the menu rows matching the title, then inserts one fresh row, so repeated
     * confirmation keeps a single entry for the title.
     */
    private void replaceRemote() {
        dbHelper = new RemoteDatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        // The title is a LIKE pattern, so % and _ inside it act as wildcards and SQLite compares
        // ASCII letters without regard to case.
        String whereClause = "remote_fragment Like ?";
        String whereArgs[] = {title};
        database.delete("fragment_menu_name", whereClause, whereArgs);
        String[] columns = {"_id", "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);


        values.put("device", device);
        database.insert("fragment_menu_name", null, values);

        database.close();
        cursor.close();
    }




    /**
     * Fills timings from patternParts and carrierFrequency, which onCreateView sets first;
     * carrierFrequency must be nonzero and every part must parse as an integer, or this throws.
     */
    public void computeTimings() {
        // Scale each pulse count by the carrier period in microseconds
        int freq = 1000000 / (carrierFrequency);

        List<String> arrayList = new ArrayList<>(Arrays.asList(patternParts));

        timings = new int[arrayList.size()];

        // With the 38000 default the period is 26, so a part "21" becomes 21 * 26 = 546
        // microseconds.
        for (int i = 0; i < arrayList.size(); i++) {
            int ON_OFF = Integer.parseInt(arrayList.get(i));
            timings[i] = ON_OFF * freq;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}

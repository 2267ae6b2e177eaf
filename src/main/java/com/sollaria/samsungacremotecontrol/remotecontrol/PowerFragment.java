/*
 * Shows one candidate infrared code for a chosen device and model, and lets the user test it and
 * confirm whether it worked. onCreate reads the page arguments, and onCreateView turns the
 * space-separated pattern into the pulses array, scaling each count by the carrier period. It then
 * wires one transmit button, chosen by device, plus the "working" and "notworking" buttons.
 * Confirming records the title in the local SQLite tables fragment_menu_name and remote, fetching
 * button codes from Firebase when needed, then opens SplashActivity2. The helpers share the
 * dbHelper, database and cursor fields: each reopens and closes them, so later calls find them
 * pointing at closed objects.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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
import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PowerFragment extends android.support.v4.app.Fragment {
    private String patternText;
    /**
     * Reassigned by every helper that touches SQLite, and closed again before that helper returns.
     */
    SQLiteDatabase database;
    private int frequency;
    /**
     * Pulse durations in microseconds: each pattern count multiplied by the carrier period. Read
     * at click time, so values written later by onDataChange are the ones transmitted.
     */
    private int[] pulses;
    private String[] patternTokens;
    public RemoteDbHelper dbHelper;
    String model, device;
    private String frequencyText;
    private String title;
    Cursor cursor;
    /**
     * Zero-based page index of this fragment, compared with totalSize to detect the last
     * candidate.
     */
    private int position;
    String pulseText;
    int totalSize;
    DatabaseReference databaseReference;

    //creating the mandatory empty constructor
    public PowerFragment() {
    }
    //create instance of the fragment with additional required parameters
    public static PowerFragment newInstance(int page, String title, String frequency, String main_frame,String model,String device,int size) {
        // Packs the arguments under the keys that onCreate reads back, so the key strings in both
        // methods must match; page becomes position and size becomes totalSize.
        PowerFragment fragmentFirst = new PowerFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someFreq",frequency);
        args.putString("somePat",main_frame);
        args.putString("someModel",model);
        args.putString("someDevice",device);
        args.putInt("someTotalSize",size);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    //read the values passed to newInstance
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assert getArguments()!=null;
        // These argument fields must be set before onCreateView, which parses frequencyText and
        // patternText and switches on device.
        position = getArguments().getInt("someInt");
        title = getArguments().getString("someTitle");
        frequencyText = getArguments().getString("someFreq");
        patternText = getArguments().getString("somePat");
        model = getArguments().getString("someModel");
        device=getArguments().getString("someDevice");
        totalSize=getArguments().getInt("someTotalSize");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_power, container, false);
        //host activity, used when a button is clicked
        final Activity activity = getActivity();
        //parse the carrier frequency, falling back to 38000
        try {
            // An empty string, a non-numeric value or a null frequencyText (its
            // NullPointerException is caught) all give 38000; "40000" gives 40000.
            if ((frequencyText).length() > 0) {
                frequency = Integer.parseInt(frequencyText);
            } else {
                frequency = 38000;
            }
        } catch (Exception e) {
            frequency = 38000;
        }

        try {
            // split throws only when patternText is null; the catch then replaces it with the
            // built-in pattern and splits that instead.
            patternTokens = (patternText).split(" ");
        } catch (Exception e) {

            patternText = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
            patternTokens = (patternText).split(" ");
        }
        //populate pulses array from pattern tokens
        computePulseTimings();
        // Switching on a String throws NullPointerException if device is null, so a device
        // argument is required.
        switch (device) {
            case "SoundBar":
                // Sound bars hide the power view and reuse the Volume_up view as the only transmit
                // button, keeping its existing label.
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new listener is built on every click, so it always receives the
                        // current frequency and pulses fields.
                        new IrTransmitClickListener(frequency, pulses, rootView, getActivity()).transmit();
                    }
                });
                break;
            case "HDMISwitch":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                // HDMI switches and set-top boxes reuse the same Volume_up view but relabel it, to
                // "HDMI" here and "Channel Up" below.
                final TextView hdmi = rootView.findViewById(R.id.Volume_up);
                hdmi.setVisibility(View.VISIBLE);
                hdmi.setText("HDMI");
                hdmi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitClickListener(frequency, pulses, rootView, getActivity()).transmit();
                    }
                });
                break;
            case "Set-top-box":
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                final TextView channel = rootView.findViewById(R.id.Volume_up);
                channel.setVisibility(View.VISIBLE);
                channel.setText("Channel Up");
                channel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitClickListener(frequency, pulses, rootView, getActivity()).transmit();
                    }
                });
                break;

            // Any other device keeps the power view and leaves Volume_up unchanged.
            default:
                //When a button on screen is clicked.
                rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrTransmitClickListener(frequency, pulses, rootView, getActivity()).transmit();
                    }
                });

        }
        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Check if the fragment name is already present in the fragment_menu_name table
                boolean entryOf = hasSavedFragment();
                //If it isn't present and network is available,download the heart file of the clicked button
                SharedPreferences prefS = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", 0);
                SharedPreferences.Editor editor = prefS.edit();
                // Fetching from Firebase happens only when the title is in neither table and a
                // network is up. With no network, every case ends in the error dialog. Otherwise,
                // when the title is already saved somewhere, only the menu entry is refreshed.
                if (!entryOf && isNetworkConnected() && !hasRemoteEntry()) {
                    //Retrieve heart files from firebase
                    saveRemoteToFirebase();
                    resetActivityState();
                    editor.putString("", "0");
                    editor.apply();
                    //After downloading fragments are required,show progressdialog and go to new remote
                    Intent toOpenSplash = new Intent(getActivity(), SplashActivity2.class);
                    // These close whatever database and cursor the last helper left in the fields;
                    // hasSavedFragment has always run first, so cursor is not null here.
                    database.close();
                    cursor.close();
                    startActivity(toOpenSplash);
                    // Indeterminate and cancelable dialog, shown while SplashActivity2 starts.
                    ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true, true);

                    //If it isnt present and network is not available,prompt user to check internet connectivity
                } else if (!isNetworkConnected()) {
                    showNetworkError();

                } else {
                    editor.putString("", "0");
                    editor.apply();
                    //If it is present and network is available,show progressdialog and go to new remote
                    saveFragmentMenu();
                    Intent toOpenActivity = new Intent(getActivity(), SplashActivity2.class);
                    toOpenActivity.putExtra("STRING_I_NEED", "0");
                    database.close();
                    cursor.close();
                    startActivity(toOpenActivity);
                    ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true, true);
                }
            }
        });
        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assert activity != null;
                ((FragmentMyActivity) activity).setCurrentItem(1, true);
                // Only on the last page does it open SendDeviceModelActivity, passing model and
                // device. With totalSize 5, that happens on position 4.
                if (position == totalSize - 1) {
                    Intent next = new Intent(getActivity(), SendDeviceModelActivity.class);
                    next.putExtra("STRING_I_NEED", model);
                    next.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(next);
                }
            }
        });

        // Return the View for the fragment's UI
        return rootView;
    }

    /**
     * Nothing is released here; each helper closes its own database and cursor before returning.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Inserts title and device into fragment_menu_name at once, then registers a one-shot Firebase
     * read of that button's node. Each child of the node becomes one row of the remote table. The
     * progress dialog is dismissed and the database closed right after registration, not after the
     * data arrives.
     */
    private void saveRemoteToFirebase() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Setting Up Your Remote...");
        progressDialog.show();

        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        String[] sele = {"_id", "remote_fragment", "device"};

        cursor = database.query("fragment_menu_name", sele,
                "_ID", null, null, null, null);

        //Save the fragment to the fragment menu
        ContentValues cv = new ContentValues();
        cv.put("remote_fragment", title);
        cv.put("device", device);


        database.insert("fragment_menu_name", null, cv);
        //Retrieve the heart files from the backend(Firebase)
        String userType = getString(R.string.firebase_database_url);

        // For device "TV", model "X" and title "Power", the path is the configured base URL
        // followed by "/TV/X/Power".
        String newUrl = userType + "/" + device + "/" + model + "/" + title;
        //Retrieve the information stored in firebase(i.e the actual numbers,symbols i.e button information,etc)
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(newUrl);
        //Get the value
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reopened here because the enclosing method closed the database once the listener
                // was registered.
                database = dbHelper.getWritableDatabase();
                String[] sele = {"_id", "button_fragment", "device", "brand", "fragment",
                        "main_frame", "frequency"};
                cursor = database.query("remote", sele,
                        "_id", null, null, null, null);

                //Save the file to database and then retrieve it to be used for IR transmission
                ContentValues cv = new ContentValues();
                FireBaseDataBaseInformation info = new FireBaseDataBaseInformation();
                for (DataSnapshot attachmentSnapshot : dataSnapshot.getChildren()) {
                    // Carrier period in whole microseconds, defaulting to 26, which is 1000000 /
                    // 38000 rounded down. A frequency that fails to parse, or a frequency of 0
                    // (its ArithmeticException is caught), keeps 26.
                    int frequ = 26;
                    info = null;
                    try{
                         // First tries the model whose frequency is text. If this mapping throws,
                         // control skips the continue below and tries
                         // FireBaseDataBaseInformationInt instead.
                         info = attachmentSnapshot.getValue(FireBaseDataBaseInformation.class);
                if (info!= null) {
                    try {
                         frequ = 1000000 / Integer.parseInt(info.getFrequency());
                    } catch (Exception e1) {

                    }

                    List<String> items = null;
                    //Splitting the string by the 'space' character
                    try {
                        // A null main_frame throws here, and the built-in pattern is used in its
                        // place.
                        items = new ArrayList<String>(Arrays.asList(info.getMain_frame().split(" ")));
                    } catch (Exception e1) {
                        items = new ArrayList<String>(Arrays.asList("340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812".split(" ")));

                    }
                    pulses = new int[items.size()];

                    for (int i = 0; i < items.size(); i++) {
                        int pulse = Integer.parseInt(items.get(i));
                        // With frequency "38000", frequ is 26, so a count of 21 becomes 546 and a
                        // count of 340 becomes 8840.
                        pulses[i] = pulse * frequ;
                    }
                    // Arrays.toString gives "[546, 8840, …]". After the brackets and the listed
                    // symbols are stripped, commas and spaces remain, so main_frame is stored as
                    // "546, 8840, …" in microseconds rather than as space-separated counts.
                    pulseText = Arrays.toString(pulses);

                    pulseText = pulseText.replace("[", "");
                    pulseText = pulseText.replace("]", "");
                    pulseText = pulseText.replaceAll("[|?*<\">+\\[\\]/']", "");

                    Log.v(">>>>>>>>>>>", ">>>>>>>>" + title);

                    cv.put("fragment", title);
                    cv.put("button_fragment", info.getFragment());
                    cv.put("device", device);
                    cv.put("brand", model);
                    cv.put("main_frame", pulseText);
                    cv.put("frequency", info.getFrequency());
                    //Insert to database
                    database.insert("remote", null, cv);
                }
                    // Runs whether or not info was null, so a child mapped by the text model is
                    // never retried as numeric.
                    continue;
                }catch (Exception e){
                    //not readable with a text frequency, try the numeric model below
                }
                    // Numeric-frequency fallback. Any exception here is swallowed, and that child
                    // is skipped without a row.
                    try {
                    frequ = 26;
                    FireBaseDataBaseInformationInt infoInt = attachmentSnapshot.getValue(FireBaseDataBaseInformationInt.class);
                    if (infoInt != null) {
                        try {
                            // Integer division: 38000 gives 26, and 0 throws ArithmeticException,
                            // which is caught and keeps the default.
                            frequ = 1000000 / infoInt.getFrequency();
                        } catch (Exception e1) {

                        }

                        List<String> items = null;
                        //Splitting the string by the 'space' character
                        try {
                            items = new ArrayList<String>(Arrays.asList(infoInt.getMain_frame().split(" ")));
                        } catch (Exception e1) {
                            items = new ArrayList<String>(Arrays.asList("340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812".split(" ")));

                        }
                        pulses = new int[items.size()];

                        for (int i = 0; i < items.size(); i++) {
                            int pulse = Integer.parseInt(items.get(i));
                            pulses[i] = pulse * frequ;
                        }
                        pulseText = Arrays.toString(pulses);

                        pulseText = pulseText.replace("[", "");
                        pulseText = pulseText.replace("]", "");
                        pulseText = pulseText.replaceAll("[|?*<\">+\\[\\]/']", "");

                        // Stored as text so the frequency column has the same form for both
                        // models.
                        String frequency = String.valueOf(infoInt.getFrequency());

                        cv.put("fragment", title);
                        cv.put("button_fragment", infoInt.getFragment());
                        cv.put("device", device);
                        cv.put("brand", model);
                        cv.put("main_frame", pulseText);
                        cv.put("frequency", frequency);
                        //Insert to database
                        database.insert("remote", null, cv);
                    }
                    } catch (Exception ignored) {
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

                // A cancelled read is only logged; no remote rows are written for this title.
                Log.v("TAG>>>>>>>>>>", "Failed to read value.", databaseError.toException());

            }
        });
        //hide progressdialog
        progressDialog.dismiss();
        cursor.close();
        database.close();
    }

    //Check if the requested fragment has been saved into the fragment menu
    public boolean hasSavedFragment() {
        //start database that contains fragments that have been saved for display

        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getReadableDatabase();
        String[] sele = {"_id", "remote_fragment", "device"};

        cursor = database.query("fragment_menu_name", sele,
                "_ID", null, null, null, null);
        boolean entryOf = false;
        //Loop through,to search if the fragment exists
        while (cursor.moveToNext() && !entryOf) {
            String fmenu = cursor.getString(cursor.getColumnIndex("remote_fragment"));
            if (fmenu.equals(title)) {
                entryOf = true;
            }
        }
        database.close();
        cursor.close();
        return entryOf;
    }

    //Check if the requested button has been saved to the remote table
    public boolean hasRemoteEntry() {
        //Loop through the remote table
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getReadableDatabase();
        String[] sele = {"fragment", "_id"};

        cursor = database.query("remote", sele,
                "_ID", null, null, null, null);
        boolean entryOf = false;
        while (cursor.moveToNext() && !entryOf) {
            String fmenu = cursor.getString(cursor.getColumnIndex("fragment"));
            //if it exists,return true
            if (fmenu.equals(title)) {
                entryOf = true;
            }
        }
        database.close();
        cursor.close();
        return entryOf;
    }
    //Reset the activity preference and clear the power table
    private void resetActivityState() {
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        // Writes the "0" flag to the "Activity" preferences, the same value the click handler
        // writes.
        SharedPreferences prefS = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", 0);
        SharedPreferences.Editor editor = prefS.edit();
        editor.putString("", "0");
        editor.apply();

        // Empties the whole power table, not only this title's rows.
        database.execSQL("delete from power");
        // This method runs no query, so it closes the cursor left by an earlier helper; it must
        // run after one of them has set the field.
        cursor.close();
        database.close();


    }


    //Check if the phone is connected to the internet
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        assert cm != null;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; with no active
        // network the result is false.
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    //Display alert if network isn't available and request for user to go to wifi settings or cancel
    public void showNetworkError() {
        Context context = getContext();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Network error");
        alertDialog.setMessage("There seems to be a connection problem. Please check your network connection and try again");
        // The positive button opens the system Wi-Fi settings, and the negative button returns to
        // MainActivity2. Either button also closes the dialog.
        alertDialog.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //take user to wifi settings for them to enable

                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent toMain = new Intent(getActivity(), MainActivity2.class);
                startActivity(toMain);
            }
        });
        alertDialog.show();
    }


    //Insert the new fragment into the fragment menu
    private void saveFragmentMenu() {
        dbHelper = new RemoteDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        // SQLite LIKE matches ASCII letters regardless of case and treats % and _ in title as
        // wildcards. Deleting before inserting leaves one row per matching title instead of a
        // duplicate.
        database.delete("fragment_menu_name", "remote_fragment Like ?", new String[]{title});

        String[] sele = {"_id", "remote_fragment", "device"};

        cursor = database.query("fragment_menu_name", sele,
                "_ID", null, null, null, null);
        ContentValues cv = new ContentValues();
        cv.put("remote_fragment", title);
        cv.put("device", device);
        database.insert("fragment_menu_name", null, cv);
        database.close();
        cursor.close();

    }


    //compute values of pulse string in pulses array
    public void computePulseTimings() {
        int i;
        // frequency must be nonzero, or this division throws ArithmeticException, which is not
        // caught here. Every token must parse as an int. With 38000 Hz, frequ is 26, so the token
        // "63" becomes 1638.
        int frequ = 1000000 / frequency;
        List<String> items = new ArrayList<String>(Arrays.asList(patternTokens));
        pulses = new int[items.size()];

        for (i = 0; i < items.size(); i++) {
            int pulse = Integer.parseInt(items.get(i));
            pulses[i] = pulse * frequ;
        }
    }

    @Override
    public void onDetach() {
        // Always call the superclass method first
        super.onDetach();
    }
}

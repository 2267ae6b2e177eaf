/*
 * Shows one candidate IR code for a chosen device and model, lets the user send it, and stores the
 * remote locally once the user confirms it works. newInstance packs the candidate into fragment
 * arguments, and onCreate unpacks them into fields. onCreateView then turns the space-separated
 * pattern and carrier frequency into the pulses array that every send button hands to
 * IrSendClickListener. The "working" button either downloads this title's button set from a
 * Firebase Realtime Database path device/model/title into local SQLite tables, or only refreshes
 * the menu row, and then opens Check. "Not working" moves the host pager on and, at the last
 * candidate, opens SendDeviceModelName.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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
import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RemoteSetupFragment extends Fragment {
    /**
     * Pulse durations in microseconds. computePulses fills this array, and onDataChange in
     * syncRemoteFromFirebase reassigns it for each downloaded entry. The send buttons read the
     * field at click time, so they send whatever array was assigned last.
     */
    private int[] pulses;
    public DatabaseHelper databaseHelper;
    /**
     * Each helper method reassigns database and cursor from a fresh DatabaseHelper, so after any
     * call these fields refer to that helper's last query.
     */
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Carrier frequency in Hz, parsed from the frequency argument in onCreateView, with 38000 as
     * the fallback.
     */
    private int carrierFrequency;
    private String title;
    private String[] patternParts;
    private String pattern;
    /**
     * Index of this candidate among totalSize candidates. The not-working handler compares it with
     * totalSize - 1 to find the last one.
     */
    private int position;
    private String frequency;
    String model;
    String device;
    int totalSize;
    /**
     * Text form of the computed pulses for one downloaded entry, written to the main_frame column.
     */
    String mainFrame;
    DatabaseReference databaseReference;

    /**
     * Stores the candidate under fixed argument keys that onCreate reads back, so any key changed
     * here must be changed there too.
     */
    public static RemoteSetupFragment newInstance(int num, String title, String frequency, String pattern, String model, String device, int totalSize) {
        RemoteSetupFragment f = new RemoteSetupFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", num);
        args.putString("someTitle", title);
        args.putString("someFreq", frequency);
        args.putString("somePat", pattern);
        args.putString("someModel", model);
        args.putString("someDevice", device);
        args.putInt("someTotalSize", totalSize);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assert getArguments() != null;
        // Values are read once and kept in fields because onCreateView and the click handlers need
        // them later.
        position = getArguments().getInt("someInt");
        title = getArguments().getString("someTitle");
        frequency = getArguments().getString("someFreq");
        pattern = getArguments().getString("somePat");
        model = getArguments().getString("someModel");
        device = getArguments().getString("someDevice");
        totalSize = getArguments().getInt("someTotalSize");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_power, container, false);
        final View rootView1 = rootView;
        final Activity activity = getActivity();
        // An empty string falls back to 38000 Hz, and a null or non-numeric string reaches the
        // catch with the same value, so carrierFrequency is set on every path before computePulses
        // divides by it.
        try {
            if (frequency.length() > 0) {
                carrierFrequency = Integer.parseInt(frequency);
            } else {
                carrierFrequency = 38000;
            }
        } catch (Exception e) {
            carrierFrequency = 38000;
        }
        // A null pattern makes split throw, which swaps in the built-in default pattern, so
        // patternParts is never null when computePulses runs.
        try {
            patternParts = pattern.split(" ");
        } catch (Exception e) {
            pattern = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
            patternParts = pattern.split(" ");
        }
        // Must come after both assignments above, since it reads carrierFrequency and
        // patternParts.
        computePulses();
        // The three named device types hide the power view and reuse the Volume_up view,
        // relabelled for set-top boxes and HDMI switches. Any other device keeps the power view.
        // Every branch sends the same pulses.
        switch (device) {
            case "SoundBar": {
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new IrSendClickListener is built on each click with the current field
                        // values, so a later reassignment of pulses changes what is sent.
                        new IrSendClickListener(carrierFrequency, pulses, rootView1, getActivity()).sendIr();
                    }
                });
            }
            break;
            case "Set-top-box": {
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView textView = rootView.findViewById(R.id.Volume_up);
                textView.setVisibility(View.VISIBLE);
                textView.setText("Channel Up");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrSendClickListener(carrierFrequency, pulses, rootView1, getActivity()).sendIr();
                    }
                });
            }
            break;
            case "HDMISwitch": {
                rootView.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView hdmi = rootView.findViewById(R.id.Volume_up);
                hdmi.setVisibility(View.VISIBLE);
                hdmi.setText("HDMI");
                hdmi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IrSendClickListener(carrierFrequency, pulses, rootView1, getActivity()).sendIr();
                    }
                });
            }
            break;
            default:
                rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        new IrSendClickListener(carrierFrequency, pulses, rootView1, getActivity()).sendIr();
                    }
                });
                break;
        }

        // Three outcomes: a title with no menu row and no stored buttons is downloaded while
        // online; an offline device gets the error dialog; an online device whose title already
        // has a menu row or stored buttons only has its menu row replaced.
        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean found = isRemoteSaved();
                final SharedPreferences activity = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
                // we are going to utilise shared preferences here
                final SharedPreferences.Editor editor = activity.edit();
                // For example, a new title tapped while online takes the first branch. Tapped
                // again, it now finds the menu row that syncRemoteFromFirebase inserted and takes
                // the last branch.
                if (!found && isNetworkConnected() && !hasRemoteFragment()) {
                    syncRemoteFromFirebase();
                    resetSetup();
                    // Both success branches set the empty key in the "Activity" preferences to
                    // "0", the same write resetSetup makes.
                    editor.putString("", "0");
                    editor.apply();
                    Intent intent = new Intent(getActivity(), Check.class);
                    // The download listener runs later and fetches its own writable handle through
                    // databaseHelper, so it does not depend on these fields staying open.
                    database.close();
                    cursor.close();
                    startActivity(intent);
                    // Passing true for cancelable lets the user dismiss the dialog with back.
                    ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true, true);
                } else if (!isNetworkConnected()) {
                    showNetworkErrorDialog();
                } else {
                    editor.putString("", "0");
                    editor.apply();
                    replaceMenuEntry();
                    Intent intent = new Intent(getActivity(), Check.class);
                    // Only this branch passes the STRING_I_NEED extra to Check.
                    intent.putExtra("STRING_I_NEED", "0");
                    database.close();
                    cursor.close();
                    startActivity(intent);
                    ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true, true);
                }

            }
        });
        // Asks the host, cast to FragmentMyActivity, to switch to page 1 with animation, whatever
        // the position.
        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                assert activity != null;
                ((FragmentMyActivity) activity).setCurrentItem(1, true);
                // Only the last candidate opens SendDeviceModelName with the model and device.
                // With totalSize 5, that is position 4.
                if (position == totalSize - 1) {
                    Intent intent = new Intent(getActivity(), SendDeviceModelName.class);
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
     * Inserts the menu row synchronously, then starts a one-time read of device/model/title under
     * the configured database URL. The button rows arrive later in onDataChange, after this method
     * has already dismissed its dialog and closed its handles.
     */
    private void syncRemoteFromFirebase() {
        ProgressDialog p = new ProgressDialog(getActivity());
        p.setMessage("Setting Up Your Remote...");
        p.show();
        databaseHelper = new DatabaseHelper(getActivity());
        database = databaseHelper.getWritableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        final ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);
        database.insert("fragment_menu_name", null, values);

        String s = getString(R.string.firebase_database_url) + "/" + device + "/" + model + "/" + title;
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(s);
        // A single-value listener fires once with the current data and is then removed.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                database = databaseHelper.getWritableDatabase();
                String[] columns = {"_id", "button_fragment", "device", "brand", "fragment", "main_frame", "frequency"};
                cursor = database.query("remote", columns, "_id", null, null, null, null);
                final ContentValues values = new ContentValues();
                FireBaseDataBaseInformation fbdbi = new FireBaseDataBaseInformation();
                // Each child is one button. It is first read with a text frequency; a successful
                // insert skips the second read through continue. Any exception falls through to a
                // second read that expects a numeric frequency.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    try {

                        fbdbi = postSnapshot.getValue(FireBaseDataBaseInformation.class);

                        // A null value skips the child entirely, without trying the numeric model.
                        if (fbdbi == null) {
                            continue;
                        }

                        List<String> list = null;
                        // 26 is the cycle length in microseconds at 38000 Hz (1000000 / 38000
                        // rounds down to 26). It stays in place when the frequency is missing,
                        // non-numeric or zero, because the catch below swallows the error.
                        int frequency1 = 26;

                        try {
                            frequency1 = 1000000 / Integer.parseInt(fbdbi.getFrequency());
                        } catch (Exception ignored) {

                        }
                        // A missing main_frame falls back to the same built-in pattern used in
                        // onCreateView.
                        try {
                            list = new ArrayList<>(Arrays.asList(fbdbi.getMain_frame().split(" ")));
                        } catch (Exception e) {
                            String pattern = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
                            list = new ArrayList<>(Arrays.asList(pattern.split(" ")));
                        }

                        // Scales each cycle count to microseconds: at 38000 Hz the tokens 340 and
                        // 21 become 8840 and 546. A non-numeric token throws out to the outer
                        // catch, so the child is retried with the numeric model.
                        pulses = new int[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            int ms = Integer.parseInt(list.get(i));
                            pulses[i] = frequency1 * ms;
                        }
                        // Arrays.toString gives "[8840, 546]", and stripping the brackets leaves
                        // "8840, 546". So main_frame holds microsecond values separated by a comma
                        // and a space.
                        String s1 = Arrays.toString((pulses));
                        s1 = s1.replace("[", "");
                        mainFrame = s1.replace("]", "");
                        mainFrame = mainFrame.replaceAll("[|?*<\">+\\[\\]/']", "");
                        Log.v(">>>>>>>>>>>", ">>>>>>>>" + title);
                        // values is reused for every child, but each insert overwrites all six
                        // keys first, so nothing carries over from the previous child.
                        values.put("fragment", title);
                        values.put("button_fragment", fbdbi.getFragment());
                        values.put("device", device);
                        values.put("brand", model);
                        values.put("main_frame", mainFrame);
                        // Stores the raw frequency text, not the computed cycle length.
                        values.put("frequency", fbdbi.getFrequency());
                        database.insert("remote", null, values);
                        continue;
                    } catch (Exception ignored) {

                    }

                    // The entry did not fit the text model, so read it with a numeric frequency
                    try {
                    // Does the same conversion for a numeric getFrequency, and stores its text
                    // form. A child that fits neither model is skipped silently.
                    FireBaseDataBaseInformationInt fbdbii = postSnapshot.getValue(FireBaseDataBaseInformationInt.class);
                    if (fbdbii != null) {
                        List<String> list = null;
                        int frequency = 26;
                        String frequency1;

                        try {
                            frequency = 1000000 / fbdbii.getFrequency();
                        } catch (Exception ignored) {

                        }
                        try {
                            list = new ArrayList<>(Arrays.asList(fbdbii.getMain_frame().split(" ")));
                        } catch (Exception e) {
                            String pattern = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
                            list = new ArrayList<>(Arrays.asList(pattern.split(" ")));
                        }

                        pulses = new int[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            int ms = Integer.parseInt(list.get(i));
                            pulses[i] = frequency * ms;
                        }
                        String s1 = Arrays.toString((pulses));
                        s1 = s1.replace("[", "");
                        mainFrame = s1.replace("]", "");
                        frequency1 = String.valueOf(fbdbii.getFrequency());
                        mainFrame = mainFrame.replaceAll("[|?*<\">+\\[\\]/']", "");

                        values.put("fragment", title);
                        values.put("button_fragment", fbdbii.getFragment());
                        values.put("device", device);
                        values.put("brand", model);
                        values.put("main_frame", mainFrame);
                        values.put("frequency", frequency1);
                        database.insert("remote", null, values);
                    }
                    } catch (Exception ignored) {
                    }


                }

            }

            // Only logs the error, so no button rows are written for this title.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.v("TAG>>>>>>>>>>", "Failed to read value.", databaseError.toException());
            }
        });

        // Runs right after the listener is registered, not after data arrives.
        p.dismiss();
        cursor.close();
        database.close();

    }

    /**
     * Scans menu rows until the first whose remote_fragment equals title exactly (case-sensitive).
     * Closes its handles before returning.
     */
    public boolean isRemoteSaved() {
        boolean found = false;
        databaseHelper = new DatabaseHelper(getActivity());
        database = databaseHelper.getReadableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);
        while (cursor.moveToNext() && !found) {
            int index = cursor.getColumnIndex("remote_fragment");
            String getTitle = cursor.getString(index);
            if (getTitle.equals(title)) {
                found = true;
            }
        }
        database.close();
        cursor.close();
        return found;
    }

    /**
     * Same scan over the remote table's fragment column, so it is true once any button row for
     * this title exists.
     */
    public boolean hasRemoteFragment() {
        boolean found = false;
        databaseHelper = new DatabaseHelper(getActivity());
        database = databaseHelper.getReadableDatabase();
        String[] columns = {"fragment", "_id"};
        cursor = database.query("remote", columns, "_ID", null, null, null, null);
        while (cursor.moveToNext() && !found) {
            int index = cursor.getColumnIndex("fragment");
            String getTitle = cursor.getString(index);
            if (getTitle.equals(title)) {
                found = true;
            }
        }
        database.close();
        cursor.close();
        return found;
    }

    /**
     * Deletes every row of the power table and sets the empty-key preference to "0".
     */
    private void resetSetup() {
        databaseHelper = new DatabaseHelper(getActivity());
        database = databaseHelper.getWritableDatabase();
        SharedPreferences settings = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
        // we are going to utilise shared preferences here
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("", "0");
        editor.apply();
        database.execSQL("delete from power");
        cursor.close();
        database.close();
    }

    /**
     * True only when an active network exists and reports itself connected. No active network
     * gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        assert cm != null;
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * The positive button opens the Wi-Fi settings screen, and the negative one starts
     * MainActivity.
     */
    public void showNetworkErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        // set title
        alertDialogBuilder.setTitle("Network error");

        // set dialog message
        alertDialogBuilder
                .setMessage("There seems to be a connection problem. Please check your network connection and try again").setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);

                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Deletes menu rows whose remote_fragment matches title under SQL LIKE, which ignores ASCII
     * case and treats % and _ in the title as wildcards. It then inserts one fresh row, so
     * afterwards a single row has this title, carrying the current device.
     */
    private void replaceMenuEntry() {
        databaseHelper = new DatabaseHelper(getActivity());
        database = databaseHelper.getWritableDatabase();
        String[] whereArgs = {title};
        database.delete("fragment_menu_name", "remote_fragment Like ?", whereArgs);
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
     * Converts cycle counts to microsecond durations. 1000000 / carrierFrequency gives whole
     * microseconds per cycle, with integer division dropping the fraction: 38000 Hz gives 26, not
     * 26.3. The tokens 340 170 then become 8840 4420.
     */
    public void computePulses() {
        // Length of one carrier cycle in microseconds.
        int frequency = 1000000 / carrierFrequency;

        // We count how long is the pattern and create a suitable
        // |pulses| array.
        List<String> list = new ArrayList<>(Arrays.asList(patternParts));
        pulses = new int[list.size()];

        // Every token must be an integer. Otherwise Integer.parseInt throws NumberFormatException,
        // and onCreateView does not catch it around this call.
        for (int i = 0; i < list.size(); i++) {
            int ms = Integer.parseInt(list.get(i));
            pulses[i] = frequency * ms;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

/*
 * Loads one model's key data from a Firebase Realtime Database path built from a device and a
 * model, and shows it as tabs through KeyPagerAdapter. onCreate takes the device and model from
 * the intent extras or from saved state. checkFirebaseDatabase then either shows a no-network
 * dialog or reads the "Power" node under that path once. Each child fills one entry in three
 * parallel lists, and the pager is only built inside that read callback. Stopping the activity
 * empties the local power table.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ValueEventListener;
import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

@IgnoreExtraProperties
@Keep
public class FragmentMyActivity extends AppCompatActivity {
    ViewPager vpPager;
    String model;
    String device;
    KeyPagerAdapter pagerAdapter;
    DatabaseReference myRef;
    TabLayout tabLayout;
    public DatabaseHelper mDbHelper;
    SQLiteDatabase db;
    int pagerPostion;
    /**
     * Parallel lists: entry i of each comes from the same child snapshot.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);


        // Firebase is initialized here, before checkFirebaseDatabase calls
        // FirebaseDatabase.getInstance.
        FirebaseApp.initializeApp(this);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // device also stays null here, and string concatenation then puts the text "null"
                // into the database path.
                model = null;
            } else {
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }
        checkFirebaseDatabase();
    }

    /**
     * item is an offset from the current page: on page 2, item 1 goes to page 3. vpPager is
     * assigned only once data has loaded, so this must not be called before then.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + item, smoothScroll);
    }


    /**
     * Writing null under the empty key in the "Activity" preferences removes the stored tab
     * position.
     */
    public void ActivityNull(){
        SharedPreferences.Editor prefsEditor2 = getSharedPreferences("Activity", 0).edit();
        prefsEditor2.putString("", null);
        prefsEditor2.apply();
    }

    private void checkFirebaseDatabase() {
        if (!isNetworkAvailable()) {
            noConnectionDialog();
        } else {

            // For example, device "AC" and model "X1" give "<base url>/AC/X1/Power".
            String reference = getString(R.string.firebase_database_url) + "/" + device + "/" + model + "/Power";

            myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(reference);
            //dialog for loading data
            final ProgressDialog progressDialog = new ProgressDialog(FragmentMyActivity.this);
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();

            // A single-value listener fires once with the current data and does not follow later
            // changes.
            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

                        FireBaseDataBaseInformation fireBaseDataBaseInformation = new FireBaseDataBaseInformation();

                        // Each child is first mapped to FireBaseDataBaseInformation. If that
                        // mapping throws, the child is mapped to FireBaseDataBaseInformationInt
                        // instead and its frequency is turned into text with String.valueOf, so
                        // both stored shapes end up as strings.
                        try {
                            fireBaseDataBaseInformation = postSnapshot.getValue(FireBaseDataBaseInformation.class);

                            assert fireBaseDataBaseInformation != null;
                            fragment.add(fireBaseDataBaseInformation.getFragment());
                            frequancy.add(fireBaseDataBaseInformation.getFrequency());
                            mainFrame.add(fireBaseDataBaseInformation.getMain_frame());

                        } catch (Exception e) {
                            FireBaseDataBaseInformationInt fireBaseDataBaseInformationInt = postSnapshot.getValue(FireBaseDataBaseInformationInt.class);

                            assert fireBaseDataBaseInformationInt != null;
                            fragment.add(fireBaseDataBaseInformationInt.getFragment());
                            frequancy.add(String.valueOf(fireBaseDataBaseInformationInt.getFrequency()));
                            mainFrame.add(fireBaseDataBaseInformationInt.getMain_frame());


                        }
                    }
                    // The three lists always grow together, so this is true only when the node had
                    // no children; the pager is still built afterwards with empty lists.
                    if (fragment.size() == 0 && frequancy.size() == 0 && mainFrame.size() == 0) {
                        Intent intent = new Intent(FragmentMyActivity.this, SendDeviceModelName.class);
                        startActivity(intent);
                        Log.v("not found>>>>>>>>>", "Data not found");
                    }
                    progressDialog.hide();
                    progressDialog.dismiss();
                    // The views are looked up only here, after the data has arrived.
                    vpPager = (ViewPager) findViewById(R.id.vpPager);
                    tabLayout = (TabLayout) findViewById(R.id.pager_header);
                    pagerPostion = vpPager.getCurrentItem();
                    pagerAdapter = new KeyPagerAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, model, device);
                    vpPager.getCurrentItem();
                    vpPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(vpPager);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", databaseError.toException());
                }
            });
        }
    }


    /**
     * Every stop deletes all rows of the power table, including when the activity merely goes to
     * the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //clear the database
        mDbHelper = new DatabaseHelper(this);
        db = mDbHelper.getWritableDatabase();
        db.execSQL("delete from power");
        db.close();
    }

    /**
     * Back closes this activity, clears the stored tab position and opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);
        ActivityNull();
        startActivity(intent);

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null and the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. "Wifi Settings" opens the
     * system Wi-Fi screen and leaves this activity in place. "Cancel" opens MainActivity. Neither
     * button retries the load.
     */
    public void noConnectionDialog() {
        AlertDialog.Builder noConnection = new AlertDialog.Builder(FragmentMyActivity.this);
        noConnection.setTitle("Network error");
        noConnection.setCancelable(false);
        noConnection.setMessage("There seems to be a connection problem. Please check your network connection and try again");
        noConnection.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

            }
        });
        noConnection.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);

                startActivity(intent);

            }
        });
        noConnection.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Both values are saved so the restore branch in onCreate rebuilds the same database path.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("STRING_I_NEED", model);
        outState.putString("STRING_I_NEED_FOR_DEVICES", device);
    }
}

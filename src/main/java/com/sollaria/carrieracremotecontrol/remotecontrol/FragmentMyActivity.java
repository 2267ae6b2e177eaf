/*
 * Shows a tabbed remote-control pager whose pages come from a Firebase Realtime Database node
 * picked by the device and model names passed in at launch. onCreate restores those two names and
 * then calls checkFirebaseDatabase, which reads the node's children once. Each child is turned
 * into one entry in each of three lists. The listener then builds the ViewPager adapter from those
 * lists and links it to the tab strip. With no network a blocking dialog is shown instead. Every
 * onStop empties the local power table.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

@IgnoreExtraProperties
@Keep
public class FragmentMyActivity extends AppCompatActivity {

    /**
     * The three lists grow in step: each child the listener reads adds one entry to each of them,
     * so the same index in all three belongs to one child.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();

    String device;
    String model;

    ViewPager vpPager;
    TabLayout tabLayout;
    RemoteSetPagerAdapter adapterViewPager;

    public RemoteDatabaseHelper mDbHelper;
    SQLiteDatabase db;

    DatabaseReference myRef;

    int pagerPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);

        FirebaseApp.initializeApp(FragmentMyActivity.this);


        // On first creation the names come from the launch intent's extras. After recreation they
        // come from the bundle that onSaveInstanceState wrote under the same keys.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = null;
            } else {
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");

        }

        // This must run after model and device are set, because both are part of the database URL.
        checkFirebaseDatabase();

    }


    /**
     * The move is relative to the current page, not absolute: from page 2, item -1 goes to page 1.
     * vpPager is assigned only once data has loaded.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + item, smoothScroll);
    }

    /**
     * A null value passed to putString acts like removing that key, so this clears the empty-named
     * key in the Activity preferences.
     */
    public void ActivityNull() {

        SharedPreferences.Editor editor = getSharedPreferences("Activity", MODE_PRIVATE).edit();
        editor.putString("", null);
        editor.apply();
    }

    private void checkFirebaseDatabase() {

        if (isNetworkAvailable()) {
            // The path is device, then model, then Power under the configured base URL. For
            // example, device AC and model X1 give base/AC/X1/Power.
            final String Url = getString(R.string.firebase_database_url) + "/" + device + "/" + model + "/Power";

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            myRef = database.getReferenceFromUrl(Url);

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();
            // A single-value listener fires once with the node's current contents and does not
            // follow later changes. Its callbacks run on the main thread, so views can be touched
            // inside them.
            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        FireBaseDataBaseInformation fireBaseDataBaseInformation = new FireBaseDataBaseInformation();

                        // The string-typed model is tried first, and any exception falls through
                        // to the int-typed model for the same child. A child readable by either
                        // model still adds one entry to each list.
                        try {

                            final FireBaseDataBaseInformation fbdbi = snapshot.getValue(FireBaseDataBaseInformation.class);
                            assert fbdbi != null;
                            fragment.add(fbdbi.getFragment());
                            frequancy.add(fbdbi.getFrequency());
                            mainFrame.add(fbdbi.getMain_frame());

                        } catch (Exception g) {

                            // Frequency stored as a number: read it with the int model instead
                            final FireBaseDataBaseInformationInt fbdbii = snapshot.getValue(FireBaseDataBaseInformationInt.class);

                            assert fbdbii != null;
                            fragment.add(fbdbii.getFragment());
                            int fInt = fbdbii.getFrequency();
                            // A numeric frequency such as 38000 is stored as the string "38000",
                            // so the adapter always receives strings.
                            String fString = String.valueOf(fInt);
                            frequancy.add(fString);
                            mainFrame.add(fbdbii.getMain_frame());

                        }


                    }


                    // Because the lists grow together, all three are empty only when no child was
                    // read. Execution still continues below, so an empty pager is set up as well.
                    if (fragment.size() == 0 && frequancy.size() == 0 && mainFrame.size() == 0){
                        Intent intent = new Intent(FragmentMyActivity.this, SendModelNameActivity.class);
                        startActivity(intent);
                        Log.v("not found>>>>>>>>>", "Data not found");
                    }

                    progressDialog.hide();
                    progressDialog.dismiss();

                    // The views are looked up here, after data arrives, not in onCreate.
                    vpPager = (ViewPager) findViewById(R.id.vpPager);
                    tabLayout = (TabLayout) findViewById(R.id.pager_header);

                    pagerPostion = vpPager.getCurrentItem();

                    // The adapter is given these very list objects along with the model and device
                    // names.
                    adapterViewPager = new RemoteSetPagerAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, model, device);
                    int pagerPosition = vpPager.getCurrentItem();
                    vpPager.setAdapter(adapterViewPager);
                    tabLayout.setupWithViewPager(vpPager);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                    // Failed to read value
                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", databaseError.toException());

                }

            });


        } else {


            noConnectionDialog();


        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        mDbHelper = new RemoteDatabaseHelper(this);
        db = mDbHelper.getWritableDatabase();
        db.execSQL("delete from power");
        db.close();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the Activity preference is cleared and MainActivity is
        // started explicitly.
        super.onBackPressed();

        Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);
        ActivityNull();
        startActivity(intent);


    }


    /**
     * This is true only when an active network exists and reports itself connected. It does not
     * check that the database host can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The dialog is not cancelable, so the user must press a button. Wifi Settings opens the
     * system Wi-Fi screen, and Cancel starts MainActivity.
     */
    public void noConnectionDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Network error");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setMessage("There seems to be a connection problem. Please check your network connection and try again");

        alertDialogBuilder.setPositiveButton("Wifi Settings",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads these keys back with getSerializable and a String cast, which works
        // because String is Serializable.
        outState.putString("STRING_I_NEED", model);
        outState.putString("STRING_I_NEED_FOR_DEVICES", device);
    }

    @Override
    public void onPause() {
        super.onPause();


    }


}

/*
 * Loads the Power entries for one device and model from Firebase Realtime Database and shows them
 * as tabbed pages. The model and device strings come from the launching intent's extras or, after
 * recreation, from the saved state. onCreate then calls checkFirebaseDatabase, which either shows
 * a blocking no-network dialog or reads the Power node once. After that read it fills three
 * parallel lists, finds the ViewPager and TabLayout, and attaches a PagedFragmentAdapter. Back
 * navigation and the dialog's Cancel button both go to MainActivity2, and every onStop empties the
 * local power table.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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
import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;

@IgnoreExtraProperties
@Keep
public class FragmentMyActivity extends AppCompatActivity {

    /**
     * Parallel lists: index i of fragment, frequancy and mainFrame all come from the same child of
     * the Power node, in snapshot order, and are handed to the adapter together.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();
    DatabaseReference myRef ;
    /**
     * Captured from the pager just before the adapter is set and not read elsewhere in this class.
     */
    int pagerPostion;
    /**
     * Stays null until the Firebase read has finished, so setCurrentItem needs the data load to
     * complete first.
     */
    ViewPager vpPager ;
    String model;
    PagedFragmentAdapter adapterViewPager;
    TabLayout tabLayout;
    public RemoteDbHelper mDbHelper;
    SQLiteDatabase db;
    String device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        FirebaseApp.initializeApp(this);
        // A null bundle means a fresh launch, so the strings come from the intent. On recreation
        // they come from the values onSaveInstanceState stored. With no extras both stay null and
        // are concatenated into the path as the text "null".
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                model= null;
            } else {
                model= extras.getString("STRING_I_NEED");
                device= extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            // getSerializable works because onSaveInstanceState stored plain Strings, which are
            // Serializable.
            model= (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device= (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }
        checkFirebaseDatabase();

    }



    /**
     * Moves relative to the current page rather than to an absolute index: from page 2, item -1
     * goes to page 1.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + item, smoothScroll);
    }

    /**
     * Writes a null value into the "Activity" preferences; in SharedPreferences a null string
     * value removes that key.
     */
    public void ActivityNull (){
        SharedPreferences preferences = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("",null);
        editor.apply();
    }

    private void checkFirebaseDatabase() {
        if (!isNetworkAvailable()) {
            noConnectionDialog();
        } else {
            // Read from the database
            String source = getString(R.string.firebase_database_url)+"/"+device+"/"+model+"/Power";
            myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(source);
            // The dialog stays up until onDataChange dismisses it; onCancelled only logs.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();
            // A single-value listener reads the node once and then detaches, so later changes in
            // Firebase are not reflected.
            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                        FireBaseDataBaseInformation fireBaseDataBaseInformation = new FireBaseDataBaseInformation();
                        // Each child is first mapped with a string frequency. If that throws, the
                        // same child is mapped again with the integer variant, and the number is
                        // turned into text, so 38000 becomes "38000".
                        try {
                            fireBaseDataBaseInformation = postSnapshot.getValue(FireBaseDataBaseInformation.class);
                            assert fireBaseDataBaseInformation != null;
                            fragment.add(fireBaseDataBaseInformation.getFragment());
                            frequancy.add((fireBaseDataBaseInformation.getFrequency()));
                            mainFrame.add(fireBaseDataBaseInformation.getMain_frame());
                        }catch (Exception e){
                            // Fall back to entries whose frequency is stored as a number
                            FireBaseDataBaseInformationInt fireBaseDataBaseInformationInt = postSnapshot.getValue(FireBaseDataBaseInformationInt.class);
                            assert fireBaseDataBaseInformationInt != null;
                            fragment.add(fireBaseDataBaseInformationInt.getFragment());
                            frequancy.add(String.valueOf((fireBaseDataBaseInformationInt.getFrequency())));
                            mainFrame.add(fireBaseDataBaseInformationInt.getMain_frame());
                        }
                    }
                    // Only a Power node with no children leaves all three lists empty. The
                    // send-model screen is started, but the code below still runs and builds the
                    // pager with empty lists.
                    if (fragment.size() ==0 && frequancy.size()==0 &&  mainFrame.size() ==0){
                        Intent intent = new Intent(FragmentMyActivity.this, SendDeviceModelActivity.class);
                        startActivity(intent);
                        Log.v("not found>>>>>>>>>","Data not found");

                    }
                    progressDialog.hide();
                    progressDialog.dismiss();
                    // The views are looked up here, after the data arrives, rather than in
                    // onCreate.
                    vpPager = (ViewPager) findViewById(R.id.vpPager);
                    tabLayout = (TabLayout) findViewById(R.id.pager_header);
                    pagerPostion = vpPager.getCurrentItem();
                    adapterViewPager = new PagedFragmentAdapter(getSupportFragmentManager() , fragment,frequancy,mainFrame,model, device);
                    vpPager.getCurrentItem();

                    vpPager.setAdapter(adapterViewPager);
                    // Tabs are built from the adapter's pages, so the adapter must be set on the
                    // pager first.
                    tabLayout.setupWithViewPager(vpPager);
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", error.toException());
                }
            });
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop opens the helper, deletes every row of the power table and closes the
        // database, so nothing in that table survives a stop.
        mDbHelper = new RemoteDbHelper(this);

        db = mDbHelper.getWritableDatabase();
        db.execSQL("delete from power");
        db.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(FragmentMyActivity.this, MainActivity2.class);
        // The preference entry is cleared before MainActivity2 is launched.
        ActivityNull ();
        startActivity(intent);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts only a network that is both present and connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void noConnectionDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Network error");
        // Not cancelable, so the user must pick either Wifi Settings or Cancel to leave it.
        builder.setCancelable(false);
        builder.setMessage("There seems to be a connection problem. Please check your network connection and try again");
        builder.setPositiveButton("Wifi Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    }
                });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(FragmentMyActivity.this, MainActivity2.class);
                        startActivity(intent);
                    }
                });
        builder.show();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreate reads back on recreation.
        outState.putString("STRING_I_NEED", model);
        outState.putString("STRING_I_NEED_FOR_DEVICES", device);
    }

}

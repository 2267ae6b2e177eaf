/*
 * Shows the power-button remotes stored for one brand and device as swipeable, tabbed pages. On a
 * fresh launch the brand and device come from intent extras, and after recreation they come from
 * the saved-state bundle. loadRemoteData queries the remote table for matching rows and keeps only
 * rows whose button_fragment is Power, PowerOn or PowerOff. It then hands the collected fragment,
 * frequency and main_frame values to RemotePagerAdapter. When no row matches or loading throws,
 * FragmentMyActivity is started with the same two extras. Stopping the screen empties the power
 * table, and Back clears the stored activity entry before returning to MainActivity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class LocalPowerActivity extends AppCompatActivity {
    public DatabaseHelper dbHelper;
    RemotePagerAdapter pagerAdapter;
    ViewPager viewPager;

    TabLayout tabLayout;

    SQLiteDatabase database;
    int currentPage;
    Cursor cursor;
    String brand = "";
    String device = "";
    /**
     * fragments, frequencies and mainFrames are parallel lists: index i in each holds the values
     * of the same matching row, so the three must always be appended together.
     */
    ArrayList<String> fragments = new ArrayList<String>();
    ArrayList<String> frequencies = new ArrayList<String>();
    ArrayList<String> mainFrames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        // A null bundle means a fresh launch, so the values come from the intent; on recreation
        // they come from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras both values fall back to empty strings instead of null before they
            // are used as query arguments.
            if (extras == null) {

                brand = "";
                device = "";
            } else {
                brand = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");

            }
        } else {
            brand = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");


        }
        // Any exception from the query or the view setup lands in the catch and opens
        // FragmentMyActivity with the same brand and device. This includes the
        // NullPointerException raised when a row's button_fragment is null, since getString then
        // returns null and equals is called on it.
        try {
            loadRemoteData();          // Loading each brand remote

        } catch (Exception e) {
            Intent intent = new Intent(this, FragmentMyActivity.class);
            intent.putExtra("STRING_I_NEED", brand);
            intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);

            startActivity(intent);


        }

    }

    /**
     * Moves the pager one page forward from its current item; viewPager must already have been
     * assigned by loadRemoteData.
     */
    public void goToNextPage(boolean smoothScroll) {
        int increment = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(increment, smoothScroll);
    }

    /**
     * Passing null to putString removes the entry under the empty key in the Activity preferences,
     * the same key MainActivity.readRemoteTable reads and logs.
     */
    public void clearActivityPrefs() {
        SharedPreferences prefs = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("", null);
        editor.apply();
    }

    private void loadRemoteData() {
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "fragment",
                "button_fragment",
                "device",
                "brand",
                "frequency",
                "main_frame"
        };

        // LIKE without wildcards must match the whole stored value, and SQLite compares ASCII
        // letters without regard to case, so a brand of "abc" also matches a stored "ABC".
        String[] remote_brandSearchkey = {brand, device};        /* Getting only  brand remote */
        String brand_remote_selection = "brand Like ?  AND device Like ?";      /* Getting only  brand's remote */
        cursor = database.query("remote", projection, brand_remote_selection, remote_brandSearchkey, null, null, null);  /* Getting only  brand's remote */
        // No matching remote: FragmentMyActivity is started with the same extras, but the code
        // below still runs and sets up a pager over empty lists.
        if (cursor.getCount() == 0) {
            Intent intent = new Intent(this, FragmentMyActivity.class);

            intent.putExtra("STRING_I_NEED", brand);
            intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);

            startActivity(intent);

        }


        // moveToFirst handles row 0 and the while loop handles rows 1 onward, so each matching row
        // is tested exactly once. Each power row adds one entry to every one of the three lists.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getString(cursor.getColumnIndex("button_fragment"))
                    .equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment"))
                    .equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment"))
                    .equals("PowerOff")) {
                this.fragments.add(cursor.getString(cursor.getColumnIndex("fragment")));
                this.frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                this.mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));

            }
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("button_fragment"))
                        .equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment"))
                        .equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment"))
                        .equals("PowerOff")) {
                    this.fragments.add(cursor.getString(cursor.getColumnIndex("fragment")));
                    this.frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                    this.mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));

                }


            }
            cursor.close();
        }
        viewPager = (ViewPager) findViewById(R.id.vpPager);


        tabLayout = (TabLayout) findViewById(R.id.pager_header);

        currentPage = viewPager.getCurrentItem();
        // The adapter is built only after every row has been collected, so it receives the
        // complete lists together with brand and device.
        pagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(),
                this.fragments, this.frequencies, this.mainFrames, this.brand, this.device);
        viewPager.getCurrentItem();
        // Keeps up to 10 pages on each side of the current one alive, so their fragments are not
        // recreated when swiped out of view.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so that tapping a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPager);


    }


    /**
     * Writes brand and device under the same keys onCreate reads back, so a recreated activity
     * queries the same remote.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STRING_I_NEED", brand);
        outState.putSerializable("STRING_I_NEED_FOR_DEVICES", device);
    }

    /**
     * Every stop opens the database and deletes all rows of the power table, so nothing in it
     * survives leaving this screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from power");
        database.close();

    }


    /**
     * After the default back handling, removes the Activity preference entry and starts
     * MainActivity explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        clearActivityPrefs();

        startActivity(intent);

    }

    @Override
    public void onResume() {

        super.onResume();

    }


    @Override
    protected void onStart() {
        super.onStart();


    }
}

/*
 * Shows one tab per row of the "fragment_menu_name" table in a ViewPager, opens a starting tab
 * taken from the launch extra or saved state, and records the selected tab position in the
 * "Activity" preferences. onCreate first counts rows through countRemotes; with rows it calls
 * setupPager, which fills four parallel lists for RemotePagerAdapter2, and with none it switches
 * to MainActivity. Leaving by back (two presses), up navigation or the add-remote menu item clears
 * the stored tab before opening MainActivity.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

public class RemoteMainActivity extends AppCompatActivity {
    public RemoteDatabaseHelper dbHelper;
    /**
     * Parallel lists: index i of each list describes the same remote, and setupPager appends to
     * all four together.
     */
    ArrayList<String> remoteNames = new ArrayList<String>();
    ArrayList<String> frequencies = new ArrayList<String>();
    ArrayList<String> irPatterns = new ArrayList<String>();
    ArrayList<String> devices = new ArrayList<String>();

    SQLiteDatabase database;
    ViewPager viewPager;
    RemotePagerAdapter2 pagerAdapter;
    TabLayout tabLayout;
    int currentTab;
    Intent nextIntent;
    AppRater rateHelper;

    SharedPreferences.Editor prefsEditor;
    /**
     * Kept as a string because it travels as an intent extra and in saved state; getSelectedIndex
     * parses it.
     */
    String startTab = "0";
    int selectedIndex = 0;
    /**
     * True only during the 20-second window after a first back press.
     */
    boolean exitPending = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.power_activity_fragment);

        rateHelper = new AppRater(RemoteMainActivity.this);

        // A fresh launch reads the extra; after recreation the value written in
        // onSaveInstanceState is used. A missing extra yields null, which getSelectedIndex turns
        // into 0.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                startTab = "0";
            } else {
                this.startTab = extras.getString("STRING_I_NEED");
            }
        } else {
            this.startTab = (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }

        if (countRemotes() > 0) {

            setupPager();

            // Resets the stored tab to "0" on each create. prefsEditor must be assigned here
            // before any tab event, because the tab listener set up in setupPager writes through
            // it.
            prefsEditor = getSharedPreferences("Activity", 0).edit();
            prefsEditor.putString("", "0");
            prefsEditor.apply();
            // The duration (10 s) is shorter than the tick interval, and onTick is empty, so only
            // onFinish matters: it runs once about 10 seconds after start.
            new CountDownTimer(10000, 20000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    // Skips the rating prompt if the activity is already closing by then.
                    if (!isFinishing()) {
                        rateHelper.maybeShowRatePrompt(RemoteMainActivity.this);
                    }

                }
            }.start();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void setupPager() {
        dbHelper = new RemoteDatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        String[] columns = new String[]{"_id", "remote_fragment", "device"};
        Cursor cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);


        // Rows are read from last to first, so the last cursor row becomes tab 0; rows A, B, C
        // give tabs C, B, A.
        if (cursor.getCount() > 0) {


            cursor.moveToLast();
            remoteNames.add(cursor.getString(cursor.getColumnIndex("remote_fragment")));
            // Every remote gets the same fixed frequency and pattern; only the name and device
            // come from the row.
            frequencies.add("34000");
            irPatterns.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
            devices.add(cursor.getString(cursor.getColumnIndex("device")));
            while (cursor.moveToPrevious()) {
                remoteNames.add(cursor.getString(cursor.getColumnIndex("remote_fragment")));
                frequencies.add("34000");
                irPatterns.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
                devices.add(cursor.getString(cursor.getColumnIndex("device")));

            }
            cursor.close();
        }

        viewPager = (ViewPager) findViewById(R.id.vpPager);
        // Keeps up to 10 pages on each side alive, so switching tabs does not rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(10);
        tabLayout = (TabLayout) findViewById(R.id.pager_header);
        currentTab = viewPager.getCurrentItem();

        pagerAdapter = new RemotePagerAdapter2(getSupportFragmentManager(), remoteNames, frequencies, irPatterns, "test", devices);

        viewPager.setCurrentItem(getSelectedIndex());

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the starting tab now that the adapter supplies pages.
        viewPager.setCurrentItem(getSelectedIndex());


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored as a string under the empty key, the same key onCreate
                // resets and clearActivityPref removes.
                prefsEditor.putString("", "" + tab.getPosition());
                prefsEditor.apply();
                Log.v("tessssst", ">>>>>>" + tab.getPosition());

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                prefsEditor.putString("", tab.getPosition() + "");
                prefsEditor.apply();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        // A second press inside the window finishes through super, then clears the stored tab and
        // opens MainActivity.
        if(exitPending) {
            super.onBackPressed();
            nextIntent = new Intent(RemoteMainActivity.this, MainActivity.class);
            clearActivityPref();
            startActivity(nextIntent);
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            rateHelper.maybeShowRatePrompt(this);

            // Closes the confirm window 20 seconds after the first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 20000);

        }

    }


    public void clearActivityPref() {
        SharedPreferences.Editor prefs = getSharedPreferences("Activity", 0).edit();
        // A null value passed to putString removes the key from the preferences.
        prefs.putString("", null);
        prefs.apply();
    }

    /**
     * Example: "2" gives 2; "abc" or null makes parseInt throw, so the result is 0.
     */
    public int getSelectedIndex() {
        try {
            selectedIndex = Integer.parseInt(startTab);
        } catch (Exception ex) {
            selectedIndex = 0;
        }
        return selectedIndex;
    }

    /**
     * Opens the database only to count the rows and closes it before returning. setupPager opens
     * it again with a new helper.
     */
    public int countRemotes() {
        dbHelper = new RemoteDatabaseHelper(this);

        database = dbHelper.getReadableDatabase();
        String[] columns = new String[]{"_id", "remote_fragment", "device"};
        Cursor cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);


        int numRows = cursor.getCount();

        database.close();
        return numRows;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chekable_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        // Clears the stored tab before opening MainActivity. This activity is not finished here.
        if (id == R.id.Add_new_remote) {
            Intent intent = new Intent(this, MainActivity.class);
            clearActivityPref();
            startActivity(intent);
        }

        if (id == R.id.Vibration) {
            // Flips the check state first, then stores the new state under "checkbox" in the
            // "Vibration" preferences.
            item.setChecked(!item.isChecked());
            SharedPreferences.Editor prefs = getSharedPreferences("Vibration", 0).edit();
            prefs.putBoolean("checkbox", item.isChecked());
            prefs.apply();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab the activity was started with, not the one last selected, since tab
        // selections never update startTab.
        outState.putString("STRING_I_NEED", startTab);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Behaves like a confirmed back press but does not finish this activity.
        nextIntent  = new Intent(RemoteMainActivity.this,MainActivity.class);
        clearActivityPref();
        startActivity(nextIntent);
        return true;
    }
}

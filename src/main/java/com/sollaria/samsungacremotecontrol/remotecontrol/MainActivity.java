/*
 * Shows one tab per remote row in the "fragment_menu_name" table, or goes straight to
 * MainActivity2 when that table is empty. onCreate picks the start tab from the launching intent
 * or saved state, counts rows with getRemoteCount, and then setupTabs builds four parallel lists
 * that feed TitledFragmentAdapter and the ViewPager. The selected tab position is kept as a string
 * under an empty key in the "Activity" preferences, and clearSavedTab removes it before each jump
 * to MainActivity2. Leaving with Back takes two presses within 20 seconds.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    TitledFragmentAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    public RemoteDbHelper remoteDatabase;
    SQLiteDatabase db;
    int currentTab;
    Intent intent;
    AppRater appRater;
    SharedPreferences.Editor prefsEditor;

    /**
     * These four lists run in parallel: setupTabs adds one entry to each per row, so index i in
     * every list describes the same tab.
     */
    ArrayList<String> fragmentNames = new ArrayList<>();
    ArrayList<String> frequencies = new ArrayList<>();
    ArrayList<String> patterns= new ArrayList<>();
    ArrayList<String> devices= new ArrayList<>();

    /**
     * Tab index kept as text; getStartPosition turns it into an int and falls back to 0 when it
     * cannot be parsed.
     */
    String startTab = "0";
    int startPosition = 0;
    boolean exitPressed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
appRater = new AppRater(this);
        // A fresh launch reads the intent extra, and a recreation reads the value written in
        // onSaveInstanceState. If extras exist but lack the key, getString gives null, which
        // getStartPosition later maps to 0.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                startTab = "0";
            } else {
                startTab = extras.getString("STRING_I_NEED");
            }
        } else {
            startTab = (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }

        if(getRemoteCount() > 0) {
            setupTabs();
            // Each creation that finds remotes resets the saved tab to "0" under the empty key.
            prefsEditor = getSharedPreferences("Activity", 0).edit();
            prefsEditor.putString("", "0");
            prefsEditor.apply();
            // Works as a one-shot 10-second delay because onTick is empty; onFinish records a
            // launch with AppRater only if the activity is not already finishing.
            new CountDownTimer(10000, 20000) {

                public void onTick(long millisUntilFinished) {}

                public void onFinish() {
                    if (!isFinishing()) {
                        appRater.trackLaunch(MainActivity.this);
                    }
                }
            }.start();
        }else{
            // With no stored remotes, this screen finishes so that Back from MainActivity2 does
            // not return to an empty pager.
            Intent intent = new Intent(MainActivity.this, MainActivity2.class);
            startActivity(intent);
            finish();
        }
    }

    private void setupTabs() {
        remoteDatabase = new RemoteDbHelper(this);
        db = remoteDatabase.getWritableDatabase();

        String[] proj = new String[]{"_id", "remote_fragment", "device"};
        String sortOrderCode = "_ID";

        Cursor cursor1 = db.query("fragment_menu_name", proj, sortOrderCode, null, null, null, null);

        // The cursor is read from its last row back to its first, so rows A, B, C become tabs C,
        // B, A. Every tab gets the same 34000 frequency and the same pattern string.
        if (cursor1.getCount() > 0) {
            cursor1.moveToLast();
            fragmentNames.add(cursor1.getString(cursor1.getColumnIndex("remote_fragment")));
            frequencies.add("34000");
            patterns.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
            devices.add(cursor1.getString(cursor1.getColumnIndex("device")));
            while (cursor1.moveToPrevious()) {
                    fragmentNames.add(cursor1.getString(cursor1.getColumnIndex("remote_fragment")));
                    frequencies.add("34000");
                    patterns.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
                    devices.add(cursor1.getString(cursor1.getColumnIndex("device")));
            }
            cursor1.close();
        }

        viewPager = (ViewPager) findViewById(R.id.vpPager);
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(10);
        tabLayout = (TabLayout) findViewById(R.id.pager_header);

        currentTab = viewPager.getCurrentItem();

        pagerAdapter = new TitledFragmentAdapter(
                getSupportFragmentManager(), fragmentNames, frequencies, patterns,"test", devices);
        viewPager.setCurrentItem(getStartPosition());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Applies the start tab once the adapter and tab strip are attached, and ViewPager clamps
        // an index past the end. For example, startTab "7" with three remotes selects position 2.
        viewPager.setCurrentItem(getStartPosition());
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Saves the position as a string, such as "1", under the same empty key that
                // onCreate resets and clearSavedTab removes.
                prefsEditor.putString("", tab.getPosition() + "");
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
        // On a second press within the 20-second window, normal Back handling finishes this
        // activity, and then the saved tab is cleared and MainActivity2 is opened.
        if (exitPressed) {
            super.onBackPressed();
            intent = new Intent(MainActivity.this, MainActivity2.class);
            clearSavedTab();
            startActivity(intent);
            return;
        }
        // The first press arms the flag, warns the user and records a launch with AppRater. The
        // delayed runnable disarms the flag after 20000 ms.
        this.exitPressed = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        appRater.trackLaunch(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPressed = false;
            }
        }, 20000L);

    }

    public void clearSavedTab(){
        SharedPreferences.Editor prefsEditors = getSharedPreferences("Activity", 0).edit();
        // Putting null for a key removes it from the preferences file.
        prefsEditors.putString("", null);
        prefsEditors.apply();
    }

    /**
     * "2" gives 2, while null or non-numeric text gives 0. The result is also kept in
     * startPosition.
     */
    public int getStartPosition() {

        try {
            startPosition = Integer.parseInt(startTab);
        } catch (Exception e) {
            startPosition = 0;
        }
        return startPosition;
    }

    /**
     * Opens its own readable handle only to count rows and closes the database before returning,
     * so an empty table yields 0.
     */
    public int getRemoteCount() {
        remoteDatabase = new RemoteDbHelper(this);
        db = remoteDatabase.getReadableDatabase();
        String[] proj = new String[]{"_id", "remote_fragment", "device"};
        int nubmberOfRemote = 0;
        String sortOrderCode = "_ID";
        Cursor cursor1 = db.query("fragment_menu_name", proj, sortOrderCode, null, null, null, null);

        if (cursor1.getCount() > 0) {
            nubmberOfRemote = cursor1.getCount();
        }
        db.close();
        return nubmberOfRemote;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.chekable_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Add_new_remote) {
            Intent settingsIntent = new Intent(MainActivity.this, MainActivity2.class);
            clearSavedTab();
            startActivity(settingsIntent);
        }

        // Flips the check mark and stores the new state as "checkbox" in the "Vibration"
        // preferences. Add_new_remote is not consumed here and falls through to the superclass.
        if (id == R.id.Vibration) {

            item.setChecked(!item.isChecked());
            SharedPreferences.Editor prefsEditors = getSharedPreferences("Vibration", 0).edit();
            prefsEditors.putBoolean("checkbox", item.isChecked());
            prefsEditors.apply();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the start tab from launch is saved, not the tab the user last selected.
        outState.putString("STRING_I_NEED", startTab);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The Up arrow opens MainActivity2 without finishing this activity, after clearing the saved
     * tab.
     */
    @Override
    public boolean onSupportNavigateUp() {
        intent = new Intent(MainActivity.this, MainActivity2.class);
        clearSavedTab();
        startActivity(intent);
        return true;
    }
}

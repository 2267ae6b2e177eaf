/*
 * Shows the saved remotes from the local fragment_menu_name table as tabs in a ViewPager. onCreate
 * takes the page to open from the launching intent extra or from saved state, and checks that the
 * table has rows. It then fills four parallel lists from those rows and hands them to
 * DevicePagerAdapter. Each tab the user picks is written to the "Activity" preferences under the
 * empty key. Leaving to MainActivity by back, up or the add menu item clears that value, and an
 * empty table sends the user straight to MainActivity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class FragmentLoadTempleteActivity extends AppCompatActivity {
    DevicePagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    public DatabaseHelper dbHelper;
    SQLiteDatabase db;
    int pagerPosition;
    Intent intent;

    /**
     * The four lists are parallel: index i of each list belongs to the same row and is filled in
     * the same pass of setupPager.
     */
    ArrayList<String> fragments = new ArrayList<>();
    ArrayList<String> frequencies = new ArrayList<>();
    ArrayList<String> mainFrames = new ArrayList<>();
    ArrayList<String> devices = new ArrayList<>();
    /**
     * Holds the pager index to open, as text, and getSelectedPosition parses it; it is saved and
     * restored under "STRING_I_NEED".
     */
    String model = "0";
    int selectedIndex = 0;

    /**
     * Set by the first back press and cleared 20 seconds later; a second press while it is true
     * leaves the screen.
     */
    boolean backPressed = false;

    AppRater helper;
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);

        helper = new AppRater(this);


        // A fresh start reads the intent extra; a recreated activity reads the value stored by
        // onSaveInstanceState, so the open page survives recreation.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = "0";
            } else {
                // getString yields null when the extra is absent, and getSelectedPosition then
                // falls back to page 0.
                model = extras.getString("STRING_I_NEED");
            }
        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }

        // The pager is built only when at least one row is stored.
        if (getFragmentCount() > 0) {
            setupPager();

            // The editor is kept in a field because the tab listener set up in setupPager writes
            // through it; the stored position starts at "0".
            prefsEditor = getSharedPreferences("Activity", 0).edit();
            prefsEditor.putString("", "0");
            prefsEditor.apply();

            // With a 10000 ms total and a 20000 ms interval, the only useful callback is onFinish,
            // after ten seconds; onTick does nothing.
            new CountDownTimer(10000, 20000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The tracking call is skipped if the activity is already closing by then.
                    if (!isFinishing())
                        helper.trackLaunch(FragmentLoadTempleteActivity.this);
                }

            }.start();

        } else {
            // With no rows there is nothing to page through, so MainActivity is opened and this
            // activity finishes, which keeps back from returning here.
            startActivity(new Intent(FragmentLoadTempleteActivity.this, MainActivity.class));
            finish();
        }
    }


    /**
     * Walks the cursor from its last row back to its first, so pages appear in reverse query
     * order; rows A, B, C become pages C, B, A. Only the fragment name and device come from each
     * row, while the frequency and frame text are the same constants for every page.
     */
    private void setupPager() {
        dbHelper = new DatabaseHelper(this);
        db = dbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "remote_fragment",
                "device",
        };
        Cursor c = db.query(
                "fragment_menu_name",
                projection,
                "_ID",
                null, null, null, null
        );
        // moveToLast needs at least one row; the first row is added before the loop because
        // moveToPrevious steps away before each later read.
        if (c.getCount() > 0) {
            c.moveToLast();
            fragments.add(c.getString(
                    c.getColumnIndex("remote_fragment")));

            frequencies.add("34000");

            mainFrames.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");

            devices.add(c.getString(
                    c.getColumnIndex("device")));
            while (c.moveToPrevious()) {
                fragments.add(c.getString(
                        c.getColumnIndex("remote_fragment")));

                frequencies.add("34000");

                mainFrames.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");

                devices.add(c.getString(
                        c.getColumnIndex("device")));

            }
            c.close();
        }

        viewPager = (ViewPager) findViewById(R.id.vpPager);
        // Keeps up to ten pages on each side alive, so nearby remotes are not torn down while
        // swiping.
        viewPager.setOffscreenPageLimit(10);
        tabLayout = (TabLayout) findViewById(R.id.pager_header);
        pagerPosition = viewPager.getCurrentItem();
        pagerAdapter = new DevicePagerAdapter(getSupportFragmentManager(),
                fragments, frequencies, mainFrames, "test", devices);
        viewPager.setCurrentItem(getSelectedPosition());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // This call comes after setAdapter and setupWithViewPager, so it moves both the pager and
        // its tab strip to the saved page.
        viewPager.setCurrentItem(getSelectedPosition());

        // Selecting or reselecting a tab stores its index as text, for example "2" for the third
        // tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                prefsEditor.putString("", "" + tab.getPosition());
                prefsEditor.apply();
                Log.v("tessssst", ">>>>>>" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                prefsEditor.putString("", "" + tab.getPosition());
                prefsEditor.apply();
            }
        });
    }


    /**
     * Back needs two presses. The first shows a toast, calls trackLaunch and opens a 20-second
     * window. A second press inside that window closes this activity, clears the stored position
     * and opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (backPressed) {
            super.onBackPressed();
            intent = new Intent(FragmentLoadTempleteActivity.this, MainActivity.class);
            clearActivityPreference();
            startActivity(intent);
        } else {
            backPressed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            helper.trackLaunch(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 20000);
        }
    }

    /**
     * Putting null for a key in a SharedPreferences editor removes that entry, so no tab position
     * remains stored.
     */
    public void clearActivityPreference() {
        SharedPreferences.Editor prefsEditor2 = getSharedPreferences("Activity", 0).edit();
        prefsEditor2.putString("", null);
        prefsEditor2.apply();
    }

    /**
     * Any parse failure, such as null or non-numeric text, gives 0. For example, "2" gives 2 and
     * null gives 0. The result is also kept in selectedIndex.
     */
    public int getSelectedPosition() {
        try {
            selectedIndex = Integer.parseInt(model);
        } catch (Exception e) {
            selectedIndex = 0;
        }
        return selectedIndex;
    }


    /**
     * Runs the same query as setupPager only to count rows and then closes the database;
     * setupPager opens its own connection afterwards.
     */
    public int getFragmentCount() {
        dbHelper = new DatabaseHelper(this);
        db = dbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "remote_fragment",
                "device",
        };
        Cursor c = db.query(
                "fragment_menu_name",
                projection,
                "_ID",
                null, null, null, null
        );

        int count = c.getCount();
        db.close();
        return count;
    }

    // Vibration menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chekable_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Does not return here, so after opening MainActivity the item still falls through to the
        // superclass handler.
        if (id == R.id.Add_new_remote) {
            Intent intent = new Intent(this, MainActivity.class);
            clearActivityPreference();
            startActivity(intent);
        }

        // Flips the check mark and stores its new state under "checkbox" in the "Vibration"
        // preferences.
        if (id == R.id.Vibration) {
            item.setChecked(!item.isChecked());
            SharedPreferences.Editor pref = getSharedPreferences("Vibration", 0).edit();
            pref.putBoolean("checkbox", item.isChecked());
            pref.apply();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();  // Always call the superclass method first
    }

    /**
     * String is Serializable, so the getSerializable read in onCreate returns this same value.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("STRING_I_NEED", model);
    }

    @Override
    protected void onPause() {
        super.onPause();  // Always call the superclass method first
    }

    /**
     * Up navigation does the same as the add-remote item: it clears the position and opens
     * MainActivity without finishing this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        intent = new Intent(FragmentLoadTempleteActivity.this, MainActivity.class);
        clearActivityPreference();
        startActivity(intent);
        return true;
    }

}

package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;

/**
 * Shows the stored Power, PowerOn and PowerOff buttons for one model and device as pager pages.
 */
public class PowerPagerActivity extends android.support.v7.app.AppCompatActivity {
    ViewPager viewPager;
    RemotePagerAdapter pagerAdapter;
    String model = "";
    String device = "";
    int currentPage;
    public RemoteDbHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> frequencies = new ArrayList<>();
    ArrayList<String> mainFrames = new ArrayList<>();
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);


        //do conditional check of whether the saved instance is null
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = "";
                device = "";
            } else {
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            // After recreation, model and device come from onSaveInstanceState rather than the
            // intent.
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }


        // Any failure while loading, such as a null button_fragment, sends the user to
        // FragmentMyActivity instead.
        try {
            loadRemoteData();
        } catch (Exception e) {
            Intent toOpenActivity = new Intent(this, FragmentMyActivity.class);
            toOpenActivity.putExtra("STRING_I_NEED", model);
            toOpenActivity.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(toOpenActivity);
        }

    }

    //check which position of current page,keep moving forward
    public void showNextPage(boolean smooth) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, smooth);

    }
    //clear the preference being used in shared preference auto load mode
    public void clearActivityPreference() {
        SharedPreferences.Editor editor = getSharedPreferences("Activity", 0).edit();
        // Writing null removes the key, the same as calling remove.
        editor.putString(""
                , null);
        editor.apply();
    }


    // loading the fragment names from the sql database

    //    get the list of fragment names provide to this activity,load the fragments and add them to the viewpager
    private void loadRemoteData() {
        dbHelper = new RemoteDbHelper(this);
        database = dbHelper.getWritableDatabase();
        String[] searchFor = {"_id", "fragment", "button_fragment", "device", "brand", "frequency", "main_frame"};
        // LIKE is case-insensitive for ASCII, and % or _ in model or device act as wildcards.
        String where = "brand Like ?  AND device Like ?";
        String[] whereArgs = {model, device};
        cursor = database.query("remote", searchFor,
                where, whereArgs, null, null, null);
        //if a reference to the data is not found,open the fragment activity for them to add the fragments
        if (cursor.getCount() == 0) {
            Intent toOpenActivity = new Intent(this, FragmentMyActivity.class);
            toOpenActivity.putExtra("STRING_I_NEED", model);
            toOpenActivity.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(toOpenActivity);

        }
        //if a reference exists,collect the power buttons for the pager

        if (cursor.getCount() > 0) {
            //loop through to store the fragments information in a list to be extracted
            cursor.moveToFirst();
            // The first row is checked here because the loop below advances with moveToNext before
            // reading. Only these three button names become pages. The three lists gain entries
            // together, so they stay index-aligned for the adapter.
            if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                names.add(cursor.getString(cursor.getColumnIndex("fragment")));
                frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));
            }
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                    names.add(cursor.getString(cursor.getColumnIndex("fragment")));
                    frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                    mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                }
            }
            cursor.close();
        }

        viewPager = (ViewPager) findViewById(R.id.vpPager);
        tabLayout = (TabLayout) findViewById(R.id.pager_header);
        currentPage = viewPager.getCurrentItem();

        pagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(),
                names, frequencies, mainFrames, model, device);
        viewPager.getCurrentItem();
        //Limit the threshold of how many fragments you want held off screen
        viewPager.setOffscreenPageLimit(10);
        //viewpager uses the adapter to obtain the next fragment, and once we have that fragment, set the adapter to the viewpager
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle, that is, the names list.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onStop() {
        super.onStop();
        dbHelper = new RemoteDbHelper(this);
        database = dbHelper.getWritableDatabase();

        // Every stop of this screen empties the power table.
        database.execSQL("delete from power");
        database.close();
    }

    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity2.class);
        // The preference is cleared before MainActivity2 opens.
        clearActivityPreference();
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STRING_I_NEED", model);
        outState.putSerializable("STRING_I_NEED_FOR_DEVICES", device);
    }

    @Override
    public void onResume() {
        // Always call the superclass method first
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}

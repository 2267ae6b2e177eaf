/*
 * Shows the saved remotes for one brand and device as swipeable tabs. onCreate takes the brand
 * (STRING_I_NEED) and the device (STRING_I_NEED_FOR_DEVICES) from the launching intent or from
 * saved state. loadRemotes then selects the matching local remote rows whose button is Power,
 * PowerOn or PowerOff and hands their titles, frequencies and main frames to a RemotePagerAdapter.
 * When nothing matches, or loading throws, it opens FragmentMyActivity with the same two values.
 * Stopping empties the power table, and Back clears the setup preference before opening
 * MainActivity.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

public class RemoteTabActivity extends AppCompatActivity {
    // Declare Variables

    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Empty when the launching intent had no extras; null when extras exist but lack the key.
     */
    String model = "";
    String device = "";
     public RemoteDatabaseHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    RemotePagerAdapter pagerAdapter;
    int pagerPosition;
    /**
     * Parallel lists filled in step by loadRemotes: index i of each list comes from the same row,
     * which RemotePagerAdapter relies on.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> frequencies = new ArrayList<>();
    ArrayList<String> mainFrames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);


        // A fresh start reads the extras, while a recreation reads what onSaveInstanceState
        // stored. getSerializable works here because String is Serializable.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model= "";
                device= "";
            } else {
                model= extras.getString("STRING_I_NEED");
                device= extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            model= (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device= (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }
        // Any exception from the query or the pager setup starts FragmentMyActivity; this activity
        // is not finished.
        try {
            loadRemotes();
        }catch (Exception ignored){
            Intent intent = new Intent(this, FragmentMyActivity.class);
            intent.putExtra("STRING_I_NEED",
                    model);
            intent.putExtra("STRING_I_NEED_FOR_DEVICES",
                    device);
            startActivity(intent);
        }
    }


    /**
     * Moves one page forward, and x chooses smooth scrolling. ViewPager clamps an index past the
     * last page, so on the last page nothing moves.
     */
    public void showNextPage(boolean x) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1,x);
    }

    /**
     * putString with a null value removes the entry, unlike the "0" marker that
     * RemoteSetupFragment writes.
     */
    public void clearSetupPref(){
        SharedPreferences.Editor editor = getSharedPreferences("Activity",0).edit();
        editor.putString("",null);
        editor.apply();
    }
    private void loadRemotes() {
        dbHelper = new RemoteDatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        String[] columns = {"_id", "fragment", "button_fragment", "device", "brand","frequency", "main_frame"};
        // LIKE compares ASCII case-insensitively, so brand and device match regardless of letter
        // case, and % or _ in them act as wildcards.
        String selection = "brand Like ?  AND device Like ?";
        String[] selectionArgs = { model,device};
        cursor = database.query("remote", columns, selection, selectionArgs, null, null, null);
        // With no rows it starts FragmentMyActivity but still builds an empty pager below.
        if (cursor.getCount() == 0) {
            Intent intent = new Intent(this, FragmentMyActivity.class);
            intent.putExtra("STRING_I_NEED",
                    model);
            intent.putExtra("STRING_I_NEED_FOR_DEVICES",
                    device);
            startActivity(intent);
        }
        if(cursor.getCount() > 0) {
            // The first row is checked here and the rest in the loop, so every row passes the same
            // Power, PowerOn or PowerOff filter. Example: rows with buttons Power, Mode and
            // PowerOff yield two pages.
            cursor.moveToFirst();
            if (cursor.getString(
                    cursor.getColumnIndex("button_fragment"))
                    .equals("Power") || cursor.getString(
                    cursor.getColumnIndex("button_fragment"))
                    .equals("PowerOn") || cursor.getString(
                    cursor.getColumnIndex("button_fragment"))
                    .equals("PowerOff")) {
                titles.add(cursor.getString(
                        cursor.getColumnIndex("fragment")));
                frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
               mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));
            }
            while (cursor.moveToNext()) {
              if (cursor.getString(
                        cursor.getColumnIndex("button_fragment"))
                        .equals("Power") || cursor.getString(
                        cursor.getColumnIndex("button_fragment"))
                        .equals("PowerOn") || cursor.getString(
                        cursor.getColumnIndex("button_fragment"))
                        .equals("PowerOff")) {
    titles.add(cursor.getString(
                            cursor.getColumnIndex("fragment")));
                    frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                    mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));

                }

            }
            cursor.close();
        }
        viewPager = findViewById(R.id.vpPager);
        tabLayout = findViewById(R.id.pager_header);
pagerPosition = viewPager.getCurrentItem();
        pagerAdapter =
                new RemotePagerAdapter(getSupportFragmentManager(), titles, frequencies, mainFrames,model,device);

       viewPager.getCurrentItem();

        // Keeps up to 10 pages on each side of the current one alive, so swiping back does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(10);

       viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Empties the power table every time the activity stops, including when it starts another
     * activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dbHelper = new  RemoteDatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from power");
        database.close();

    }
    @Override
    public void onBackPressed() {
        // super finishes this activity before MainActivity is started.
        super.onBackPressed();

        Intent intent = new Intent(this, MainActivity.class);
        clearSetupPref();

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back on recreation.
        outState.putString("STRING_I_NEED", model);
        outState.putString("STRING_I_NEED_FOR_DEVICES", device);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


}

/*
 * Lists the remotes stored in the fragment_menu_name table and opens MainActivity for the one
 * tapped, passing its list position as the STRING_I_NEED extra. onCreate runs setupAds first, then
 * loads the rows into brands, and only then builds the adapter, so the list already holds the
 * loaded rows. With ad type 1 or 2 the launch goes through the matching ad helper; any other value
 * starts the Activity directly.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;

public class SavedRemoteListActivity extends AppCompatActivity {

    ArrayList<BrandItem> brands;
    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;
    DeviceListAdapter adapter;
    ArrayList<String> remoteNames = new ArrayList<>();
    ArrayList<String> remoteFragments = new ArrayList<>();
    Intent intent;
    Boolean isLoaded = false;
     /* stuff for sqlLite */
    RemoteDbHelper dbHelper;
    SQLiteDatabase database;

    int adNumber;
    int adType;

    Boolean isSelected = false;
    Boolean itemClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_save);
        setupAds();
        brands = new ArrayList<>();
        loadSavedRemotes();


        View fabButton = findViewById(R.id.add);
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    intent = new Intent(SavedRemoteListActivity.this, MainActivity2.class);
                    startActivity(intent);
                }
        });
        setupList();

    }

    private void setupList() {
        adapter = new DeviceListAdapter(this, brands,R.layout.remote_list_item);
        ListView lvObjects = (ListView) findViewById(R.id.list_product);
        lvObjects.setAdapter(adapter);
        lvObjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // itemClicked is set before the hand-off because the ad helper receives it as an
                // argument.
                itemClicked = true;
                intent = new Intent(SavedRemoteListActivity.this,brands.get(position).getTargetClass());
                // The position is sent as a string. Position 0 is the cursor's last row, because
                // loadSavedRemotes fills the list backwards.
                intent.putExtra("STRING_I_NEED", ""+position);
                switch (adType){
                    case 1:
                        googleAds.startActivityWithAdOnly(brands.get(position).getTargetClass(),itemClicked,""+position);
                        break;
                    case 2:
                        faceBookAds.startActivityWithAdOnly(brands.get(position).getTargetClass(),itemClicked,""+position);
                        break;
                    default:
                        startActivity(intent);
                        break;
                }
            }
        });

    }
    private void loadSavedRemotes() {

        String[] projection = {
                BaseColumns._ID,
                "remote_fragment",
                "device"
        };
        dbHelper = new RemoteDbHelper(SavedRemoteListActivity.this);
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.query("fragment_menu_name", projection,
                "_ID", null, null, null, null);

        // When rows exist, the empty-state text and the add button are hidden. With no rows, the
        // list stays empty and both stay visible.
        if (cursor.getCount() > 0){

            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.GONE);
            // Walking from the last row back to the first reverses the cursor order: rows A, B, C
            // become list items C, B, A. Each item keeps the default image id of -1, so hasImage()
            // is false for all of them.
            cursor.moveToLast();

            BrandItem item = new BrandItem(
                    cursor.getString(cursor.getColumnIndex("remote_fragment")),
                    MainActivity.class);
            brands.add(item);
                while (cursor.moveToPrevious()){
                    BrandItem item2 = new BrandItem(
                            cursor.getString(cursor.getColumnIndex("remote_fragment")),
                            MainActivity.class);
                    brands.add(item2);
                }
            cursor.close();
            database.close();
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this Activity, and then MainActivity2 is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity2.class));
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        // faceBookAds exists only when setupAds ran with type 2, so the banner is torn down only
        // in that case.
        if (adType == 2){
            faceBookAds.destroyBannerAd();
        }
        super.onDestroy();
    }
    public void setupAds(){

        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // A missing key makes the second read return its default of 1. A stored 0 is returned by
        // both reads, so adNumber stays 0 and no helper is created.
        adNumber = prefs.getInt("nmmber", 0);
        if (adNumber==0){
            adNumber = prefs.getInt("nmmber", 1);
        }

        Log.v("AdNumber",">>>>>>>>>>>>"+adNumber);

        // adType decides which helper exists: 1 creates GoogleAdMob and 2 creates FaceBookAds. Any
        // other value leaves both null, so the item click and onDestroy must use the same adType
        // checks before touching them.
        adType = adNumber;

        switch (adType){
            case 1:
                View view = findViewById(R.id.getView);
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(view);
                googleAds.showInterstitial();
                break;
            case 2:
                View view1 = findViewById(R.id.getView);
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadBannerAd(view1);
                faceBookAds.showInterstitial();
                break;
        }


    }
}

/*
 * Lists the remotes saved in the local database, newest first, and opens the chosen one in
 * FragmentLoadTempleteActivity. onCreate sets up ads, loads rows from the "fragment_menu_name"
 * table into items, wires the add button to MainActivity and then builds the list. When rows
 * exist, the empty-state text and the add button are hidden. A tap passes the list position as a
 * string, either through the ad helper for networks 1 and 2 or through a direct start for any
 * other value.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class SavedRemoteList extends AppCompatActivity {

    MenuEntryAdapter adapter;
    ArrayList<MenuEntry> items;
    Intent intent;
    DatabaseHelper dbHelper;
    SQLiteDatabase database;

    /**
     * Of these flags, only itemClicked is set in this class, on each tap, and it is passed to the
     * ad helper.
     */
    Boolean initialized = false, itemClicked = false;
    ArrayList<String> names = new ArrayList<>(), labels = new ArrayList<>();
    Boolean finished = false;

    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    /**
     * Only 1 (AdMob) and 2 (Facebook) build a helper here. Any other value, including a stored 3,
     * means no ads, and taps start the activity directly.
     */
    int savedAdNetwork, adNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_save);

        setupAds();

        items = new ArrayList<>();

        // Must fill items before setupList creates the adapter, because the adapter is built from
        // this list.
        loadSavedRemotes();

        // The add button is left visible only when no saved remotes were found, and it leads back
        // to MainActivity.
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(SavedRemoteList.this, MainActivity.class);
                startActivity(intent);
            }
        });

        setupList();
    }

    private void setupList() {

        adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);
        ListView list = (ListView) findViewById(R.id.list_product);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                itemClicked = true;

                // Position is the index in the reversed list, so 0 is the last row the cursor
                // read. The receiving screen gets this index as a decimal string under
                // "STRING_I_NEED".
                intent = new Intent(SavedRemoteList.this, items.get(position).getTargetClass());
                intent.putExtra("STRING_I_NEED", "" + position);

                // The ad helpers get the same class and position string and launch the screen
                // themselves. The default case starts the prepared intent with no ad.
                switch (adNetwork) {
                    case 1:
                        googleAds.startAfterAd(items.get(position).getTargetClass(), itemClicked, "" + position);
                        break;
                    case 2:
                        facebookAds.launchWithRemote(items.get(position).getTargetClass(), itemClicked, "" + position);
                        break;
                    default:
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void loadSavedRemotes() {
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();

        Cursor cursor;
        String[] columns = new String[3];

        columns[0] = "_id";
        columns[1] = "remote_fragment";
        columns[2] = "device";

        // Reads _id, remote_fragment and device, but only remote_fragment is used to build the
        // list titles.
        cursor = database.query("fragment_menu_name", columns, "_ID", null, null, null, null);

        // With zero rows, items stays empty and the empty-state text and add button stay visible.
        if (cursor.getCount() > 0) {

            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.GONE);

            // Newest saved remotes first
            cursor.moveToLast();

            // The first item comes from the last row. The loop then adds the rest while
            // moveToPrevious succeeds, so the final order is the reverse of the cursor order.
            items.add(new ListItem(cursor.getString(cursor.getColumnIndex("remote_fragment")), FragmentLoadTempleteActivity.class));

            while (cursor.moveToPrevious()) {
                items.add(new ListItem(cursor.getString(cursor.getColumnIndex("remote_fragment")), FragmentLoadTempleteActivity.class));
            }
            cursor.close();
            database.close();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then MainActivity is started again.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // When adNetwork is 2, setupAds has already built facebookAds, so the helper exists here.
        if (adNetwork == 2) {
            facebookAds.destroyBanner();
        }
        super.onDestroy();
    }

    public void setupAds() {
        SharedPreferences adSet = getSharedPreferences("Ads", 0);

        savedAdNetwork = adSet.getInt("nmmber", 0);

        // If nothing is stored, the default of 1 applies. An explicitly stored 0 stays 0, and no
        // helper is built.
        if (savedAdNetwork == 0) {
            savedAdNetwork = adSet.getInt("nmmber", 1);
        }
        Log.v("AdNumber", ">>>>>>>>>>>>" + savedAdNetwork);

        adNetwork = savedAdNetwork;
        // Ads attach to the getView root of this layout, whose views were set in onCreate before
        // this call.
        final View rootView = findViewById(R.id.getView);

        switch (adNetwork) {
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(rootView);
                googleAds.loadInterstitialAd();
                break;
            case 2:
                facebookAds = new FaceBookAds(this);
                facebookAds.showBanner(rootView);
                facebookAds.showInterstitial();
                break;
        }
    }
}

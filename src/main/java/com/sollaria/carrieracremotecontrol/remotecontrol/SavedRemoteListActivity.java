/*
 * Lists the remotes saved in the fragment_menu_name table, newest first; each entry opens
 * RemoteMainActivity with its list position as the STRING_I_NEED extra. onCreate sets up ads
 * first, then fills products from the database, and only then does initList bind the adapter, so
 * the adapter receives the filled list. When the table is empty, the text and add views stay
 * visible, and add opens MainActivity. The ad mode read in initAds decides whether a click goes
 * through GoogleAdMob, through FaceBookAds, or through a plain startActivity.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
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

import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

public class SavedRemoteListActivity extends AppCompatActivity {

    ArrayList<ProductItem> products;
    ItemListAdapter adapter;
    Intent intent;
    Boolean ready = false;

    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;

    /**
     * adType copies adNumber. 1 and 2 select a helper; any other value launches directly.
     */
    int adNumber, adType;


    SQLiteDatabase database;
    RemoteDatabaseHelper dbHelper;

    Boolean itemClicked = false;



    ArrayList<String> fragmentNames = new ArrayList<>();
    ArrayList<String> deviceNames = new ArrayList<>();
    Boolean isSaved = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_save);
        initAds();

        products = new ArrayList<>();

        loadSavedRemotes();

        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(SavedRemoteListActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        initList();

    }


    private void initList() {


        adapter = new ItemListAdapter(this, products, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                itemClicked = true;
                intent = new Intent(SavedRemoteListActivity.this, products.get(i).getTargetActivity());
                // The extra is the position as a string. For example, "0" for the top row, which
                // holds the table's last row.
                intent.putExtra("STRING_I_NEED", i + "");
                // Any adType other than 1 or 2, including 0 and 3, starts the prepared intent. The
                // helpers instead receive the target class, the flag and the same position string.
                switch (adType) {
                    case 1:
                        googleAds.launchActivitySingleExtra(products.get(i).getTargetActivity(), itemClicked,i+"");
                        break;
                    case 2:
                        faceBookAds.launchActivitySingleExtra(products.get(i).getTargetActivity(), itemClicked,i+"");
                        break;
                    default:
                        startActivity(intent);
                        break;
                }


            }
        });
    }


    private void loadSavedRemotes() {

        dbHelper = new RemoteDatabaseHelper(this);
        // The helper opens the database through getWritableDatabase, creating it if needed.
        database = dbHelper.getWritableDatabase();
        String[] selectColumns = {"_id", "remote_fragment", "device"};

        Cursor cursor = database.query("fragment_menu_name",
                selectColumns, "_ID", null, null, null, null);
        // The empty-state text and add button are hidden only when at least one row exists.
        if (cursor.getCount() > 0) {
            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.GONE);
            // newest saved remote first
            cursor.moveToLast();
            products.add(new ProductItem(cursor.getString(cursor.getColumnIndex("remote_fragment")), RemoteMainActivity.class));
            // moveToPrevious returns false once it passes the first row, which ends the loop. Rows
            // A, B, C therefore give products C, B, A.
            while (cursor.moveToPrevious()) {
                products.add(new ProductItem(cursor.getString(cursor.getColumnIndex("remote_fragment")), RemoteMainActivity.class));
            }
            cursor.close();
            database.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity first; then MainActivity is opened as a new screen.
        startActivity(new Intent(SavedRemoteListActivity.this, MainActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Only mode 2 has a banner to tear down here.
        if (adType == 2)
            faceBookAds.destroyBannerAd();
        super.onDestroy();
    }

    public void initAds() {

        SharedPreferences prefs = getSharedPreferences("Ads",
                Context.MODE_PRIVATE);
        // If the key is missing, the first read gives 0 and the second read, with default 1, gives
        // 1. If 0 is actually stored, both reads return 0 and the mode stays 0.
        adNumber = prefs.getInt("nmmber", 0);
        if (adNumber == 0) {
            adNumber = prefs.getInt("nmmber", 1);
        }
        Log.v("AdNumber", ">>>>>>>>>>>>" + adNumber);

        adType = adNumber;
        View ad = findViewById(R.id.getView);
        // Each helper is built with this activity, given the getView container for its banner, and
        // told to show an interstitial straight away. Any other value creates no helper.
        switch (adType) {
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(ad);
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadBannerAd(ad);
                faceBookAds.showInterstitial();
                break;

        }
    }

}

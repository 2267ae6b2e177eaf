/*
 * Shows a searchable list of streaming media brands, which holds only RCA, mapped to
 * RemoteTabActivity. onCreate reads the IrC flag, sets up ads and fills products, and initList
 * then binds the adapter, wires the search box to its filter and handles clicks. A click takes the
 * brand from the row's text and finds it in products. It then passes the target class, the brand
 * name and the category "StreamingMedia" to the helper chosen in initAds.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

public class StreamingMediaListActivity extends AppCompatActivity {

    ArrayList<ProductItem> products;
    public static int position;
    ItemListAdapter adapter;
    Boolean itemClicked = false;
    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;
    MopubAds mopubAds;
    int adNumber, adType;
    Boolean irInitialized;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC",
                Context.MODE_PRIVATE);
        // Reads the flag that SplashActivity writes: true once a launch found an IR emitter, and
        // false or absent otherwise.
        irInitialized = prefs.getBoolean("nmmber", false);
        initAds();
        products = new ArrayList<>();


        // List order defines the index space that the click search walks.
        products.add(new ProductItem("RCA", RemoteTabActivity.class));



        initList();

    }


    private void initList() {


        // The click handler reads names from R.id.txt_pdt_name in this row layout, so the layout
        // needs that id.
        adapter = new ItemListAdapter(this, products, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(adapter);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit with the whole current text; the adapter's filter decides
                // which rows match.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Class targetActivity = null;
                itemClicked = true;
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                String connectedDevice = tv.getText().toString();
                // With only RCA in products, any visible row is at position 0 and products[0] is
                // RCA, so this branch matches. The forward search matters only once more entries
                // are added.
                if (tv.getText().toString().equals(products.get(i).getName())) {
                    targetActivity = products.get(i).getTargetActivity();
                } else {
                    // the filtered position may differ from the full list, so search forward for the clicked name
                    while (true) {
                        if (tv.getText().toString().equals(products.get(i).getName())) {
                            break;
                        }
                        // The pre-increment reads the next entry's target before its name is
                        // rechecked. When the loop breaks, targetActivity therefore belongs to the
                        // matching entry.
                        targetActivity = products.get(++i).getTargetActivity();
                    }
                }

                // Modes 1, 2 and 3 use the helper built in initAds; any other value launches
                // nothing.
                switch (adType) {
                    case 1:
                        googleAds.launchActivity(targetActivity, itemClicked, connectedDevice,"StreamingMedia");
                        break;
                    case 2:
                        faceBookAds.launchActivity(targetActivity, itemClicked, connectedDevice,"StreamingMedia");
                        break;
                    case 3:
                        mopubAds.launchWithAd(targetActivity, itemClicked, connectedDevice,"StreamingMedia");
                        break;

                }


            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity first; then MainActivity is opened as a new screen.
        startActivity(new Intent(StreamingMediaListActivity.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Only mode 2 has a banner to tear down here.
        if (faceBookAds != null && adType == 2) {
            faceBookAds.destroyBannerAd();
        }

        super.onDestroy();
    }


    public void initAds() {
        View ad = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads",
                Context.MODE_PRIVATE);
        adNumber = prefs.getInt("nmmber", 0);
        // A missing key gives 0 on the first read and 1 on the second, so the default mode is 1. A
        // stored 0 stays 0, because the second read returns the stored value.
        if (adNumber == 0) {
            adNumber = prefs.getInt("nmmber", 1);
        }
        adType = adNumber;

        // Modes 1 and 2 load a banner into the getView container and show an interstitial. Mode 3
        // loads a banner and an interstitial through MopubAds. SplashActivity stores mode 3 only
        // on devices where it found no IR emitter.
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
            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(ad);
                mopubAds.loadInterstitial(this);
                break;

        }
    }
}

/*
 * Shows a searchable list of Blu-ray player brand names, and when a row is tapped it hands the
 * chosen name and its target screen to the ad helper chosen at startup. onCreate sets the layout,
 * runs setupAds to build one helper from the "Ads" preference, fills remoteList and then calls
 * setupList. The search box filters the adapter, and the click handler matches the tapped row's
 * text back to remoteList. adType decides which helper is used on click and whether the banner is
 * destroyed in onDestroy.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

/**
 * remoteList feeds the adapter and also serves as the lookup table for taps. At most one of
 * faceBookAds, googleAds and mopubAds is non-null, matching adType.
 */
public class BluRayPlayerListActivity extends android.support.v7.app.AppCompatActivity {
    public static int selectedPosition;
    ItemListAdapter adapter;
    ArrayList<ProductItem> remoteList;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAds;
    MopubAds mopubAds;
    int adType, adSetting;
    Boolean prefEnabled;
    /**
     * Set true on each tap and passed to the helper, but never reset in this class.
     */
    Boolean itemClicked = false;
    /**
     * setContentView must come first because setupAds looks up R.id.getView, and remoteList must
     * be filled before setupList builds the adapter over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Reads an "nmmber" boolean from the "IrC" file, defaulting to false. It has no link to
        // the "nmmber" int that setupAds reads from "Ads".
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        prefEnabled = prefs.getBoolean("nmmber", false);
        setupAds();

        // Holds 77 entries, all targeting RemoteTabActivity. This order is what the click handler
        // walks forward through when filtering has moved positions.
        remoteList = new ArrayList<ProductItem>();
        remoteList.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Samsung", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sony", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sharp", RemoteTabActivity.class));
        remoteList.add(new ProductItem("LG", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Philips", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Vizio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Magnavox", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Insignia", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sanyo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("RCA", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Haier", RemoteTabActivity.class));
        remoteList.add(new ProductItem("TCL", RemoteTabActivity.class));
        remoteList.add(new ProductItem("3D lab", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Acoustic Research", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Admiral", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Aiwa", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Allegro", RemoteTabActivity.class));
        remoteList.add(new ProductItem("AMTC", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Apex", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audiosonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("AWA", RemoteTabActivity.class));
        remoteList.add(new ProductItem("BenQ", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Broksonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Cambridge Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Citizen", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Coby", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Curtis Mathes", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Denon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Digix Media", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Dune", RemoteTabActivity.class));
        remoteList.add(new ProductItem("DX", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Element", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Funai", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Gateway", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Harman Kardon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Hewlett Packard", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Hitachi", RemoteTabActivity.class));
        remoteList.add(new ProductItem("ILO", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Integra", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Jensen", RemoteTabActivity.class));
        remoteList.add(new ProductItem("JVC", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Kogan", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Lexicon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Logik", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Marantz", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Medion", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Memorex", RemoteTabActivity.class));
        remoteList.add(new ProductItem("NAD", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Nakamichi", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Onkyo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Onyo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Oppo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Orei", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Pilco", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Pioneer", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Playstation", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Playstation 3", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Polaroid", RemoteTabActivity.class));
        remoteList.add(new ProductItem("ProScan", RemoteTabActivity.class));
        remoteList.add(new ProductItem("PS3 Logitech Adapter", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sansui", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Seiki", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sherwood", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Soniq", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sylvania", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Syntax", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Technics", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Thomson", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Veon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("ViewLab", RemoteTabActivity.class));
        remoteList.add(new ProductItem("VIOS", RemoteTabActivity.class));
        remoteList.add(new ProductItem("XBox", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Xbox One", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Yamaha", RemoteTabActivity.class));
        // Runs after the list is complete, because the adapter is created over remoteList as it is
        // now.
        setupList();

    }



    /**
     * Wires remoteList into the ListView through ItemListAdapter, feeds search text to the
     * adapter's filter and installs the tap handler.
     */
    private void setupList() {
        adapter = new ItemListAdapter(this, remoteList, R.layout.remote_list_item);
        ListView lstView = (ListView) findViewById(R.id.list_product);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        lstView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit passes the whole current text to the filter; an emptied box passes an
                // empty string.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long id) {
                itemClicked = true;
                Class<?> targetActivity = null;
                // The row's own text, not its position, is what identifies the entry after
                // filtering.
                TextView txtProductName = (TextView) view.findViewById(R.id.txt_pdt_name);
                String selectedRemote = txtProductName.getText().toString();

                // the position is relative to the filtered list, so walk forward to the matching entry
                if (txtProductName.getText().toString().equals(remoteList.get(position).getName()))
                    targetActivity = remoteList.get(position).getTargetActivity();

                else {
                    // Example: if remoteList began with P, Q, R and a search left only R showing
                    // at position 0, the loop advances to 1 and then 2, taking each index's
                    // target, and stops when R matches.
                    while (!txtProductName.getText().toString().equals(remoteList.get(position).getName())) {
                        targetActivity = remoteList.get(++position).getTargetActivity();
                    }
                }
                // If adType is not 1, 2 or 3, no case runs and the tap launches nothing.
                // "BluRayPlayers" is passed to the helper as the category label.
                switch (adType) {
                    case 1:
                        googleAds.launchActivity(targetActivity,itemClicked,selectedRemote,"BluRayPlayers");
                        break;
                    case 2:
                        faceBookAds.launchActivity(targetActivity,itemClicked,selectedRemote,"BluRayPlayers");
                        break;
                    case 3:
                        mopubAds.launchWithAd(targetActivity,itemClicked,selectedRemote,"BluRayPlayers");
                        break;
                }
            }

        });
    }


    @Override
    public void onBackPressed() {
        // After super.onBackPressed finishes this activity, MainActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        // Releases the faceBookAds banner before the activity's own teardown. With the other ad
        // types this field is null, so nothing runs.
        if (faceBookAds != null && adType == 2)
            faceBookAds.destroyBannerAd();
        super.onDestroy();

    }
    /**
     * Builds only the helper matching adType, loads its banner into the view found under
     * R.id.getView, and shows or loads an interstitial.
     */
    public void setupAds(){
        View view = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        adSetting = prefs.getInt("nmmber", 0);
        // A missing key gives 0 on the first read and 1 on the fallback read, so adType becomes 1.
        // A stored 0 stays 0, and then none of the cases below runs.
        if (adSetting == 0)
            adSetting = prefs.getInt("nmmber", 1);
        adType = adSetting;

        switch(adType){
            case 1:
                googleAds = new GoogleAdMob(BluRayPlayerListActivity.this);
                googleAds.loadBannerAd(view);
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(BluRayPlayerListActivity.this);
                faceBookAds.loadBannerAd(view);
                faceBookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(BluRayPlayerListActivity.this);
                mopubAds.loadBanner(view);
                mopubAds.loadInterstitial(BluRayPlayerListActivity.this);
                break;
        }
    }
}

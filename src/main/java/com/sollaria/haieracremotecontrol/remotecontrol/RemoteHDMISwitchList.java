/*
 * Presents a short searchable list of HDMI switch brands and passes the tapped one to the ad
 * helper picked from the stored setting. loadAds builds that helper before the list is filled,
 * setupList then binds the five entries, filters on each text change, and resolves each click back
 * to a full-list entry. The HDMISwitch label goes with every click, and all entries target
 * LocalPowerActivity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

public class RemoteHDMISwitchList extends AppCompatActivity{
    /**
     * Always the full list; click positions from a filtered view are matched against it by title.
     */
    ArrayList<MenuEntry> listItems;
    MenuEntryAdapter adapter;
    Boolean irEnabled;

    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    /**
     * A value of 1, 2 or 3 selects the helper that loadAds builds and the click handler calls; any
     * other value builds none.
     */
    int adType;
    int storedAdType;
    Boolean itemSelected = false;
    public static int launchCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences Ir = getSharedPreferences("IrC", 0);
        irEnabled = Ir.getBoolean("nmmber", false);
        // Needs the inflated layout from setContentView, because it finds the banner container by
        // id.
        loadAds();
        listItems = new ArrayList<MenuEntry>();
        listItems.add(new ListItem("Kinivo", LocalPowerActivity.class));
        listItems.add(new ListItem("Panlong", LocalPowerActivity.class));
        listItems.add(new ListItem("Portta", LocalPowerActivity.class));
        listItems.add(new ListItem("Rocketfish", LocalPowerActivity.class));
        listItems.add(new ListItem("Sabrent", LocalPowerActivity.class));
        setupList();

    }

    private void setupList() {
        adapter = new MenuEntryAdapter(this, listItems, R.layout.remote_list_item);

        ListView listProduct = (ListView) findViewById(R.id.list_product);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);

        listProduct.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole search text to the adapter's filter.
                RemoteHDMISwitchList.this.adapter.getFilter().filter(s.toString());

            }

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        listProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position refers to the possibly filtered view, so it is checked against listItems by
            // title before it is used.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemSelected = true;
                TextView txtPdtName = (TextView) view.findViewById(R.id.txt_pdt_name);
                String pname = txtPdtName.getText().toString();
                Class<?> className = null;
                if (txtPdtName.getText().toString().equals(RemoteHDMISwitchList.this.listItems.get(position).getTitle())) {
                    className = RemoteHDMISwitchList.this.listItems.get(position).getTargetClass();
                } else {
                    // When filtered, the position differs from the full list; search forward for the matching title
                    while (!txtPdtName.getText().toString().equals(RemoteHDMISwitchList.this.listItems.get(position).getTitle())) {
                        // Example: the fifth entry (index 4) is alone in the filtered view at
                        // position 0, so the loop steps through indexes 1 to 4 and className ends
                        // with that entry's class. It searches only forward, assuming a filtered
                        // row never appears later than its full-list index.
                        position++;
                        className = RemoteHDMISwitchList.this.listItems.get(position).getTargetClass();
                    }
                }
                // Only the helper for this adType exists, so the switch reaches the one built in
                // loadAds.
                switch (adType) {
                    case 1:
                        googleAds.startAfterAdWithDevice(className, itemSelected, pname, "HDMISwitch");
                        break;
                    case 2:
                        facebookAds.launchWithDevice(className, itemSelected, pname, "HDMISwitch");
                        break;
                    case 3:
                        mopubAds.showInterstitialThenLaunch(className, itemSelected, pname, "HDMISwitch");
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Default back handling is followed by an explicit start of MainActivity.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // facebookAds is assigned only when adType is 2, so the banner is destroyed only in that
        // case.
        if (facebookAds != null && adType == 2)
            facebookAds.destroyBanner();
        super.onDestroy();
    }

    public void loadAds() {
        View adView;
        adView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        storedAdType = prefs.getInt("nmmber", 0);
        if (storedAdType == 0) {
            // With no stored key, the first read gives 0 and this one gives the default 1; a
            // stored 0 stays 0.
            storedAdType = prefs.getInt("nmmber", 1);
        }
        adType = storedAdType;
        switch (adType) {
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(adView);
                googleAds.loadInterstitialAd();
                break;

            case 2:
                facebookAds = new FaceBookAds(this);
                facebookAds.showBanner(adView);
                facebookAds.showInterstitial();
                break;

            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(adView);
                mopubAds.loadInterstitial(this);
                break;
        }
    }
}

/*
 * Shows a searchable list of HDMI switch brands and passes the tapped brand to an ad helper, which
 * opens that brand's screen. onCreate loads the layout, picks one ad network from saved
 * preferences in setupAds, builds the brand list, and then wires the list and search box in
 * setupList. The network number stored by setupAds is the state that later decides which helper
 * handles a click. Only the helper field for that network is ever assigned.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

public class HdmiSwitchListActivity extends AppCompatActivity {
    public static int unusedCount;
    DeviceListAdapter brandAdapter;
    ArrayList<BrandItem> brandList;
    FaceBookAds facebookAds;
    GoogleAdMob googleAds;
    int adNetwork;
    Boolean irEnabled;
    /**
     * Starts false and is set true on every row click before it is passed to the ad helper, so the
     * helper always receives true from this class.
     */
    Boolean itemChosen = Boolean.valueOf(false);
    MopubAds mopubAds;
    int storedAdNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Read from the "IrC" preferences, defaulting to false when the key is absent.
        irEnabled = Boolean.valueOf(getSharedPreferences("IrC", 0).getBoolean("nmmber", false));
        // Runs after setContentView because setupAds looks up the getView banner container. It
        // also runs before the list is built, so the chosen helper exists before any click can
        // reach it.
        setupAds();
        this.brandList = new ArrayList<>();
        // Every brand here opens PowerPagerActivity. The insertion order fixes the indexes that
        // the click handler looks up by position.
        this.brandList.add(new BrandItem("Kinivo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Panlong", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Portta", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Rocketfish", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sabrent", PowerPagerActivity.class));
        setupList();
    }

    private void setupList() {
        this.brandAdapter = new DeviceListAdapter(this, this.brandList, R.layout.remote_list_item);
        final ListView deviceListView = (ListView) findViewById(R.id.list_product);
        final EditText deviceSearchView = (EditText) findViewById(R.id.etSearch);
        deviceListView.setAdapter(this.brandAdapter);
        deviceSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                HdmiSwitchListActivity.this.brandAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                HdmiSwitchListActivity.this.itemChosen = Boolean.valueOf(true);
                String PDT_name = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Class<?> cls = null;
                // Compare the tapped row's text with the entry at the same index; the two agree
                // whenever no filter has removed earlier rows.
                if (((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString().equals(HdmiSwitchListActivity.this.brandList.get(position).getName())) {
                    cls = HdmiSwitchListActivity.this.brandList.get(position).getTargetClass();
                } else {
                    // The visible position may be from a filtered list; search forward for the matching brand
                    while (!((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString().equals(HdmiSwitchListActivity.this.brandList.get(position).getName())) {
                        position++;
                        // The class is read after each step, so when the loop stops it belongs to
                        // the first entry at or after the tapped position whose name matches
                        // exactly.
                        cls = HdmiSwitchListActivity.this.brandList.get(position).getTargetClass();
                    }
                }
                // 1 routes the click through AdMob, 2 through the Facebook helper and 3 through
                // MoPub; any other value, including 0, ignores the click.
                switch (HdmiSwitchListActivity.this.adNetwork) {
                    case 1:
                        HdmiSwitchListActivity.this.googleAds.startActivityWithAd(cls, HdmiSwitchListActivity.this.itemChosen, PDT_name, "HDMISwitch");
                        return;
                    case 2:
                        HdmiSwitchListActivity.this.facebookAds.startActivityWithAd(cls, HdmiSwitchListActivity.this.itemChosen, PDT_name, "HDMISwitch");
                        return;
                    case 3:
                        HdmiSwitchListActivity.this.mopubAds.showInterstitialOrStart(cls, HdmiSwitchListActivity.this.itemChosen, PDT_name, "HDMISwitch");
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity, and MainActivity2 is then started explicitly
        // as the screen to return to.
        startActivity(new Intent(this, MainActivity2.class));
    }

    @Override
    protected void onDestroy() {
        if (this.facebookAds != null && this.adNetwork == 2) {
            this.facebookAds.destroyBannerAd();
        }
        super.onDestroy();
    }

    public void setupAds() {
        View getView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        this.storedAdNetwork = prefs.getInt("nmmber", 0);
        // A stored 0 and a missing key both read as 0 here. The second read returns 1 only for a
        // missing key, so a fresh install uses AdMob, while an explicit 0 leaves ads and clicks
        // off.
        if (this.storedAdNetwork == 0) {
            this.storedAdNetwork = prefs.getInt("nmmber", 1);
        }
        this.adNetwork = this.storedAdNetwork;
        // Creates only the helper for the chosen network; it fills getView with a banner and
        // starts its interstitial handling.
        switch (this.adNetwork) {
            case 1:
                this.googleAds = new GoogleAdMob(this);
                this.googleAds.loadBannerAd(getView);
                this.googleAds.showInterstitial();
                return;
            case 2:
                this.facebookAds = new FaceBookAds(this);
                this.facebookAds.loadBannerAd(getView);
                this.facebookAds.showInterstitial();
                return;
            case 3:
                this.mopubAds = new MopubAds(this);
                this.mopubAds.loadBanner(getView);
                this.mopubAds.loadInterstitial(this);
                return;
            default:
                return;
        }
    }
}

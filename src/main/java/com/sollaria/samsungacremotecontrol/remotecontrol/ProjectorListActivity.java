/*
 * Lists projector brands in a search box and list, then starts the tapped brand's screen through
 * one of three ad helpers chosen from saved preferences. onCreate fixes the order: layout, ad
 * setup, brand list, then list wiring. The click handler maps a possibly filtered row back to
 * brandList by name, and adNetwork, set once in setupAds, picks the helper that performs the
 * start.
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

public class ProjectorListActivity extends AppCompatActivity {
    /**
     * Static, so a single value is shared by every instance of this activity.
     */
    public static int unusedCount;
    DeviceListAdapter brandAdapter;
    /**
     * Indexes here must match the order in which rows are drawn when no filter is active, since
     * the click handler trusts position first.
     */
    ArrayList<BrandItem> brandList;
    FaceBookAds facebookAds;
    GoogleAdMob googleAds;
    int adNetwork;
    Boolean irEnabled;
    /**
     * Becomes true on a click and stays true for the rest of the activity's life.
     */
    Boolean itemChosen = Boolean.valueOf(false);
    MopubAds mopubAds;
    int storedAdNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        irEnabled = Boolean.valueOf(getSharedPreferences("IrC", 0).getBoolean("nmmber", false));
        // Runs before setupList so a click can never find the helper field still null for the
        // active network.
        setupAds();
        this.brandList = new ArrayList<>();
        // Panasonic comes first, and the remaining entries run roughly alphabetically. Every entry
        // targets PowerPagerActivity.
        this.brandList.add(new BrandItem("Panasonic", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("3M", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("A+K", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Acer", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Anthem", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("ASK", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Ask Proxima", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Ask Proximo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Barco", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("BenQ", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Box Light", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Canon", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Casio", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Christie", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("CooLux", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Dell", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Digital Galaxy", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Digital Projection", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Dukane", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Eiki", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Eizo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Epson", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Founder", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Fujitsu", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Great Wall", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Hitachi", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("HP", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Infocus", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("JVC", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Kinderman", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Knoll", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Lenovo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("LG", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Mitsubishi", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("NEC", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Optoma", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Philips", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Pioneer", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Planar", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Plus", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Polaroid", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Polyvision", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Projection Design", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Promethean", PowerPagerActivity.class));
        // Lowercase "proxima" at index 44 and "Proxima" at index 45 are distinct to String.equals.
        // A "Proxima" row tapped at visible position 0 walks past index 44 and stops at 45.
        this.brandList.add(new BrandItem("proxima", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Proxima", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Quasar", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Runco", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Samsung", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sanwa", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sanyo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sharp", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("SIM2", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Smart", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sony", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Toshiba", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("ViewSonic", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Vivitek", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Yamaha", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Zenith", PowerPagerActivity.class));
        // Runs after the list is complete so the adapter sees all entries.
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
                // The full current text is handed to the adapter's Filter on every change.
                // Filtering happens asynchronously, so visible rows may briefly lag the typed
                // text.
                ProjectorListActivity.this.brandAdapter.getFilter().filter(cs.toString());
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
                // Always true by the time any helper receives it.
                ProjectorListActivity.this.itemChosen = Boolean.valueOf(true);
                String PDT_name = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Class<?> cls = null;
                // When the row text equals the entry at the same index, that entry is used without
                // searching.
                if (((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString().equals(ProjectorListActivity.this.brandList.get(position).getName())) {
                    cls = ProjectorListActivity.this.brandList.get(position).getTargetClass();
                } else {
                    // The visible position may be from a filtered list; search forward for the matching brand
                    while (!((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString().equals(ProjectorListActivity.this.brandList.get(position).getName())) {
                        // Advances through brandList until the name matches. For example, a "Sony"
                        // row at visible position 3 checks indexes 4 to 54 and stops at 54. The
                        // match must lie at or after the visible position.
                        position++;
                        // Read after each increment, so the class comes from the index where the
                        // loop stops.
                        cls = ProjectorListActivity.this.brandList.get(position).getTargetClass();
                    }
                }
                // Network 1 is AdMob, 2 is Facebook and 3 is MoPub. Any other value leaves the tap
                // without effect.
                switch (ProjectorListActivity.this.adNetwork) {
                    case 1:
                        // "Projectors" is the category tag sent with the brand name; all three
                        // helpers receive the same tag.
                        ProjectorListActivity.this.googleAds.startActivityWithAd(cls, ProjectorListActivity.this.itemChosen, PDT_name, "Projectors");
                        return;
                    case 2:
                        ProjectorListActivity.this.facebookAds.startActivityWithAd(cls, ProjectorListActivity.this.itemChosen, PDT_name, "Projectors");
                        return;
                    case 3:
                        ProjectorListActivity.this.mopubAds.showInterstitialOrStart(cls, ProjectorListActivity.this.itemChosen, PDT_name, "Projectors");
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
        // After the default back handling finishes this screen, MainActivity2 is opened
        // explicitly.
        startActivity(new Intent(this, MainActivity2.class));
    }

    @Override
    protected void onDestroy() {
        // Only network 2 creates facebookAds, so the null check and the network check agree. The
        // banner is released before the superclass teardown.
        if (this.facebookAds != null && this.adNetwork == 2) {
            this.facebookAds.destroyBannerAd();
        }
        super.onDestroy();
    }

    public void setupAds() {
        View getView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // A default of 0 here, followed by default 1 below, makes a missing key come out as 1. A
        // stored value, including 0, is kept as it is.
        this.storedAdNetwork = prefs.getInt("nmmber", 0);
        if (this.storedAdNetwork == 0) {
            this.storedAdNetwork = prefs.getInt("nmmber", 1);
        }
        this.adNetwork = this.storedAdNetwork;
        // Each case creates only its own helper, loads the banner into getView and prepares an
        // interstitial. Any other value leaves all three helper fields null.
        switch (this.adNetwork) {
            case 1:
                this.googleAds = new GoogleAdMob(this);
                this.googleAds.loadBannerAd(getView);
                this.googleAds.showInterstitial();
                return;
            case 2:
                // The Facebook helper created here is the one that onDestroy later releases.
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

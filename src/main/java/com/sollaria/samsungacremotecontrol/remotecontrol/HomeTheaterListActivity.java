/*
 * Shows a searchable list of home theater brands, several listed more than once, and hands the
 * tapped brand's name and target screen to the ad helper picked at startup. Startup order is
 * layout, then setupAds, then the brand list, then setupList, which attaches the adapter, the
 * search-box filter and the click handler. On a click, the handler maps the tapped row back to an
 * entry in brandList, even when the search filter has shifted positions. It then routes the start
 * through whichever ad network setupAds stored in adNetwork. The Facebook banner is released on
 * destroy only when that network is active.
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

public class HomeTheaterListActivity extends AppCompatActivity {
    public static int unusedCount;
    /**
     * Built in setupList over brandList. Its filter decides which rows are visible, so visible
     * positions can differ from brandList indexes.
     */
    DeviceListAdapter brandAdapter;
    /**
     * The unfiltered source of truth, indexed by the click handler. It contains repeated names,
     * such as Samsung at indexes 1 and 7 and Toshiba at 3, 12 and 106. Those repeats matter for
     * the forward search in onItemClick.
     */
    ArrayList<BrandItem> brandList;
    FaceBookAds facebookAds;
    GoogleAdMob googleAds;
    /**
     * Holds 0, 1, 2 or 3 in practice. Only the values 1 to 3 have a matching helper, and
     * onItemClick and onDestroy both branch on it.
     */
    int adNetwork;
    Boolean irEnabled;
    /**
     * Flipped to true on the first click and never reset here, so every helper call from this
     * class receives true.
     */
    Boolean itemChosen = Boolean.valueOf(false);
    MopubAds mopubAds;
    int storedAdNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupAds and setupList, since both look up views from this layout.
        setContentView(R.layout.remote_list_view);
        // Read from the "IrC" preferences with default false.
        irEnabled = Boolean.valueOf(getSharedPreferences("IrC", 0).getBoolean("nmmber", false));
        // Must run before setupList attaches the click listener, because a click dereferences the
        // helper that setupAds creates.
        setupAds();
        this.brandList = new ArrayList<>();
        // The first fourteen entries repeat a short set of major brands twice before the longer
        // list starts. Every entry opens PowerPagerActivity, so a duplicate match still reaches
        // the same screen.
        this.brandList.add(new BrandItem("Panasonic", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Samsung", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sony", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Toshiba", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Vizio", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("LG", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Philips", PowerPagerActivity.class));
        // Second Samsung, index 7. A click whose visible position is between 2 and 7 and shows
        // "Samsung" resolves here rather than to index 1, because the search never moves backward.
        this.brandList.add(new BrandItem("Samsung", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sony", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("LG", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Philips", PowerPagerActivity.class));
        // Index 11 repeats index 0. A "Panasonic" row tapped at visible position 1 walks forward
        // from 1 and stops here.
        this.brandList.add(new BrandItem("Panasonic", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Toshiba", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Vizio", PowerPagerActivity.class));
        // From this entry on, the names follow a mostly alphabetical run, though Toshiba and Vizio
        // appear again near the end.
        this.brandList.add(new BrandItem("Acoustic Research", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("ADA", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Adcom", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Aiwa", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Altec Lansing", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Anthem", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Arcam", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Audio Access", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Audiovox", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Baumann Meyer", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Bel Canto", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Bose", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Boston Acoustics", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Bowers and Wilkins", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Cambridge Audio", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Carver", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Cary", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Channel Vision", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Classe", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Coby", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Curtis", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Denon", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Durabrand", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Dynex", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Emotiva", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Fisher", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Fosgate", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Genesis", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Goodmans", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Harman Kardon", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Hitachi", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("iLive", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Insignia", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Integra", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("iPod Wifi", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Jamo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("JBL", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Jeff Rowland", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Jensen", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("JVC", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("KEF", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Kenwood", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Klipsch", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Koss", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Krell", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Lexicon", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Linn", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Logitech", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Luxman", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Magnavox", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Marantz", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Mclntosh", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Meridian", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Mitsubishi", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("NAD", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Naim", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Nakamichi", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("NEC", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Nexx Tech", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Nikko", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Niles", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Norcent", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Nuvision", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Nuvo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Onkyo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Optimus", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Outlaw", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Paramax", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Parasound", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Peach Tree", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Pioneer", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("PS Audio", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Pyle", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Quatech", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("RCA", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Regent", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Rotel", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sansui", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sanyo", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Scott", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sharp", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sherwood", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sim Audio", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sima", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sirius", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sonance", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Soundesign", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Sunfire", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Teac", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Technics", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Teufel", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Theta", PowerPagerActivity.class));
        // Third Toshiba, index 106. For example, a "Toshiba" row tapped at visible position 13
        // walks forward through indexes 14 to 106 and stops here.
        this.brandList.add(new BrandItem("Toshiba", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Velodyne", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Venture", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Videologic", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("VIIRE", PowerPagerActivity.class));
        // Third Vizio, index 111; a forward search that starts past index 13 lands here.
        this.brandList.add(new BrandItem("Vizio", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Yamaha", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Zektor", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("Zenith", PowerPagerActivity.class));
        this.brandList.add(new BrandItem("ZVOX", PowerPagerActivity.class));
        // Runs last so the adapter is built over the fully populated list.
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
                // Each keystroke passes the whole current text to the adapter's Filter, which
                // narrows the rows asynchronously. An empty string is passed too, when the box is
                // cleared.
                HomeTheaterListActivity.this.brandAdapter.getFilter().filter(cs.toString());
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
                // Set before the lookup, so it is already true when the helper is called.
                HomeTheaterListActivity.this.itemChosen = Boolean.valueOf(true);
                // The name comes from the tapped row's own view, not from brandList, so it
                // reflects what the user actually saw after filtering.
                String PDT_name = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Class<?> cls = null;
                // Fast path: with no filter active, visible position and list index match, so the
                // entry at that index is used directly.
                if (((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString().equals(HomeTheaterListActivity.this.brandList.get(position).getName())) {
                    cls = HomeTheaterListActivity.this.brandList.get(position).getTargetClass();
                } else {
                    // The visible position may be from a filtered list; search forward for the matching brand
                    while (!((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString().equals(HomeTheaterListActivity.this.brandList.get(position).getName())) {
                        // Walks forward one index at a time. For example, a "Sony" row at visible
                        // position 0 checks index 1, "Samsung", then index 2, "Sony", and stops
                        // with position 2. This relies on the matching entry lying at or after the
                        // visible position.
                        position++;
                        // Updated on each step, so its final value comes from the index where the
                        // loop ends.
                        cls = HomeTheaterListActivity.this.brandList.get(position).getTargetClass();
                    }
                }
                // The value comes from setupAds. Each case returns immediately, so exactly one
                // helper, or none for other values, handles the click.
                switch (HomeTheaterListActivity.this.adNetwork) {
                    case 1:
                        // The "HomeTheater" string is the category tag passed alongside the brand
                        // name. The other two cases send the same tag.
                        HomeTheaterListActivity.this.googleAds.startActivityWithAd(cls, HomeTheaterListActivity.this.itemChosen, PDT_name, "HomeTheater");
                        return;
                    case 2:
                        HomeTheaterListActivity.this.facebookAds.startActivityWithAd(cls, HomeTheaterListActivity.this.itemChosen, PDT_name, "HomeTheater");
                        return;
                    case 3:
                        // MoPub uses a different entry point from the other two helpers but
                        // receives the same four arguments.
                        HomeTheaterListActivity.this.mopubAds.showInterstitialOrStart(cls, HomeTheaterListActivity.this.itemChosen, PDT_name, "HomeTheater");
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
        // Starts MainActivity2 after the default back handling has finished this activity, so back
        // always leads there instead of only popping the task stack.
        startActivity(new Intent(this, MainActivity2.class));
    }

    @Override
    protected void onDestroy() {
        // Both checks are needed: facebookAds is null unless setupAds picked network 2. The banner
        // is released before super.onDestroy tears the activity down.
        if (this.facebookAds != null && this.adNetwork == 2) {
            this.facebookAds.destroyBannerAd();
        }
        super.onDestroy();
    }

    public void setupAds() {
        View getView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // Default 0 lets the next branch tell a missing key apart. If the key is missing, this
        // returns 0 and the retry below returns 1. If 2 is stored, both reads give 2.
        this.storedAdNetwork = prefs.getInt("nmmber", 0);
        if (this.storedAdNetwork == 0) {
            // Re-reads the same key with default 1. A missing key yields 1, while a stored 0
            // yields 0 again.
            this.storedAdNetwork = prefs.getInt("nmmber", 1);
        }
        this.adNetwork = this.storedAdNetwork;
        // Case 1 and 2 call showInterstitial at startup, while case 3 only loads the interstitial,
        // which is later shown through showInterstitialOrStart on click.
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

/*
 * Shows a searchable list of device brands for one category and, when a row is tapped, hands that
 * brand's target screen to the configured ad helper. onCreate reads the stored ad choice through
 * loadAds, fills listItems with every brand entry in display order, and then calls setupList to
 * bind the list, the search box and the click handler. adType is set once in loadAds and is shared
 * state: it decides which of the three helper fields gets built, and which one the click handler
 * and onDestroy use later. Every entry targets LocalPowerActivity, and every click passes the
 * label BluRayPlayers.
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

public class RemoteBluRayPlayersList extends AppCompatActivity {
    /**
     * Full, unfiltered entry list. The click handler indexes into it, so its order must stay the
     * order the adapter was built with.
     */
    ArrayList<MenuEntry> listItems;
    MenuEntryAdapter adapter;
    Boolean irEnabled;

    /**
     * loadAds creates only the helper that matches adType and leaves the other two null, so they
     * are only reached through the adType switch.
     */
    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    /**
     * Helper selector copied from storedAdType. The values 1, 2 and 3 each pick a helper; any
     * other value builds none, and a click then starts nothing.
     */
    int adType;
    int storedAdType;
    /**
     * Set to true on every row click before it is passed on, so the helpers never receive false
     * from this class.
     */
    Boolean itemSelected = false;
    public static int launchCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences Ir = getSharedPreferences("IrC", 0);
        irEnabled = Ir.getBoolean("nmmber", false);
        // Runs after setContentView because loadAds looks up the banner container in this layout;
        // before that, findViewById would return null.
        loadAds();
        listItems = new ArrayList<MenuEntry>();

        // Entries are added in display order and all share one target class, so the row chosen
        // only changes the name passed to the helper.
        listItems.add(new ListItem("Panasonic", LocalPowerActivity.class));
        listItems.add(new ListItem("Samsung", LocalPowerActivity.class));
        listItems.add(new ListItem("Sony", LocalPowerActivity.class));
        listItems.add(new ListItem("Sharp", LocalPowerActivity.class));
        listItems.add(new ListItem("LG", LocalPowerActivity.class));
        listItems.add(new ListItem("Toshiba", LocalPowerActivity.class));
        listItems.add(new ListItem("Philips", LocalPowerActivity.class));
        listItems.add(new ListItem("Vizio", LocalPowerActivity.class));
        listItems.add(new ListItem("Magnavox", LocalPowerActivity.class));
        listItems.add(new ListItem("Insignia", LocalPowerActivity.class));
        listItems.add(new ListItem("Sanyo", LocalPowerActivity.class));
        listItems.add(new ListItem("RCA", LocalPowerActivity.class));
        listItems.add(new ListItem("Mitsubishi", LocalPowerActivity.class));
        listItems.add(new ListItem("Haier", LocalPowerActivity.class));
        listItems.add(new ListItem("TCL", LocalPowerActivity.class));
        listItems.add(new ListItem("3D lab", LocalPowerActivity.class));
        listItems.add(new ListItem("Acoustic Research", LocalPowerActivity.class));
        listItems.add(new ListItem("Admiral", LocalPowerActivity.class));
        listItems.add(new ListItem("Aiwa", LocalPowerActivity.class));
        listItems.add(new ListItem("Allegro", LocalPowerActivity.class));
        listItems.add(new ListItem("AMTC", LocalPowerActivity.class));
        listItems.add(new ListItem("Apex", LocalPowerActivity.class));
        listItems.add(new ListItem("Audiosonic", LocalPowerActivity.class));
        listItems.add(new ListItem("AWA", LocalPowerActivity.class));
        listItems.add(new ListItem("BenQ", LocalPowerActivity.class));
        listItems.add(new ListItem("Broksonic", LocalPowerActivity.class));
        listItems.add(new ListItem("Cambridge Audio", LocalPowerActivity.class));
        listItems.add(new ListItem("Citizen", LocalPowerActivity.class));
        listItems.add(new ListItem("Coby", LocalPowerActivity.class));
        listItems.add(new ListItem("Curtis Mathes", LocalPowerActivity.class));
        listItems.add(new ListItem("Denon", LocalPowerActivity.class));
        listItems.add(new ListItem("Digix Media", LocalPowerActivity.class));
        listItems.add(new ListItem("Dune", LocalPowerActivity.class));
        listItems.add(new ListItem("DX", LocalPowerActivity.class));
        listItems.add(new ListItem("Element", LocalPowerActivity.class));
        listItems.add(new ListItem("Funai", LocalPowerActivity.class));
        listItems.add(new ListItem("Gateway", LocalPowerActivity.class));
        listItems.add(new ListItem("Harman Kardon", LocalPowerActivity.class));
        listItems.add(new ListItem("Hewlett Packard", LocalPowerActivity.class));
        listItems.add(new ListItem("Hitachi", LocalPowerActivity.class));
        listItems.add(new ListItem("ILO", LocalPowerActivity.class));
        listItems.add(new ListItem("Integra", LocalPowerActivity.class));
        listItems.add(new ListItem("Jensen", LocalPowerActivity.class));
        listItems.add(new ListItem("JVC", LocalPowerActivity.class));
        listItems.add(new ListItem("Kogan", LocalPowerActivity.class));
        listItems.add(new ListItem("Lexicon", LocalPowerActivity.class));
        listItems.add(new ListItem("Logik", LocalPowerActivity.class));
        listItems.add(new ListItem("Marantz", LocalPowerActivity.class));
        listItems.add(new ListItem("Medion", LocalPowerActivity.class));
        listItems.add(new ListItem("Memorex", LocalPowerActivity.class));
        listItems.add(new ListItem("NAD", LocalPowerActivity.class));
        listItems.add(new ListItem("Nakamichi", LocalPowerActivity.class));
        listItems.add(new ListItem("Onkyo", LocalPowerActivity.class));
        listItems.add(new ListItem("Onyo", LocalPowerActivity.class));
        listItems.add(new ListItem("Oppo", LocalPowerActivity.class));
        listItems.add(new ListItem("Orei", LocalPowerActivity.class));
        listItems.add(new ListItem("Pilco", LocalPowerActivity.class));
        listItems.add(new ListItem("Pioneer", LocalPowerActivity.class));
        listItems.add(new ListItem("Playstation", LocalPowerActivity.class));
        listItems.add(new ListItem("Playstation 3", LocalPowerActivity.class));
        listItems.add(new ListItem("Polaroid", LocalPowerActivity.class));
        listItems.add(new ListItem("ProScan", LocalPowerActivity.class));
        listItems.add(new ListItem("PS3 Logitech Adapter", LocalPowerActivity.class));
        listItems.add(new ListItem("Sansui", LocalPowerActivity.class));
        listItems.add(new ListItem("Seiki", LocalPowerActivity.class));
        listItems.add(new ListItem("Sherwood", LocalPowerActivity.class));
        listItems.add(new ListItem("Soniq", LocalPowerActivity.class));
        listItems.add(new ListItem("Sylvania", LocalPowerActivity.class));
        listItems.add(new ListItem("Syntax", LocalPowerActivity.class));
        listItems.add(new ListItem("Technics", LocalPowerActivity.class));
        listItems.add(new ListItem("Thomson", LocalPowerActivity.class));
        listItems.add(new ListItem("Veon", LocalPowerActivity.class));
        listItems.add(new ListItem("ViewLab", LocalPowerActivity.class));
        listItems.add(new ListItem("VIOS", LocalPowerActivity.class));
        listItems.add(new ListItem("XBox", LocalPowerActivity.class));
        listItems.add(new ListItem("Xbox One", LocalPowerActivity.class));
        listItems.add(new ListItem("Yamaha", LocalPowerActivity.class));

        // Called only after listItems is filled, because the adapter is built over this list.
        setupList();

    }

    private void setupList() {
        // The adapter uses the row layout whose txt_pdt_name view the click handler reads back to
        // identify the tapped entry.
        adapter = new MenuEntryAdapter(this, listItems, R.layout.remote_list_item);

        ListView listProduct = (ListView) findViewById(R.id.list_product);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);

        listProduct.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole current text to the adapter's filter, not just
                // the changed characters.
                RemoteBluRayPlayersList.this.adapter.getFilter().filter(s.toString());

            }

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        listProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position is the row's index in the adapter's current, possibly filtered, view, while
            // listItems always holds the full list, so the two indexes may point at different
            // entries.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemSelected = true;
                TextView txtPdtName = (TextView) view.findViewById(R.id.txt_pdt_name);
                String pname = txtPdtName.getText().toString();
                Class<?> className = null;
                // With no search text the indexes line up, and the entry's class is taken
                // directly.
                if (txtPdtName.getText().toString().equals(RemoteBluRayPlayersList.this.listItems.get(position).getTitle())) {
                    className = RemoteBluRayPlayersList.this.listItems.get(position).getTargetClass();
                } else {
                    // When filtered, the position differs from the full list; search forward for the matching title
                    while (!txtPdtName.getText().toString().equals(RemoteBluRayPlayersList.this.listItems.get(position).getTitle())) {
                        // Worked case: the tapped row is the entry at full index 4 but shows at
                        // filtered position 0. The check at 0 fails, so the loop steps through 1,
                        // 2, 3 and 4 and stops on the matching title; className is read inside the
                        // loop, so it ends up holding index 4's class. The scan only moves
                        // forward, so it relies on a filtered row never sitting past its full-list
                        // index.
                        position++;
                        className = RemoteBluRayPlayersList.this.listItems.get(position).getTargetClass();
                    }
                }
                // Dispatches to the one helper that loadAds created, passing it the target class,
                // the tapped row's name and this list's category label.
                switch (adType) {
                    case 1:
                        googleAds.startAfterAdWithDevice(className, itemSelected, pname, "BluRayPlayers");
                        break;
                    case 2:
                        facebookAds.launchWithDevice(className, itemSelected, pname, "BluRayPlayers");
                        break;
                    case 3:
                        mopubAds.showInterstitialThenLaunch(className, itemSelected, pname, "BluRayPlayers");
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and MainActivity is then started explicitly, so
        // leaving this list always opens the main screen.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // facebookAds is only non-null after loadAds ran case 2, so this check matches it; the
        // banner is released before the activity's own teardown.
        if (facebookAds != null && adType == 2)
            facebookAds.destroyBanner();
        super.onDestroy();
    }

    /**
     * Reads the stored ad choice into storedAdType and adType, then has that helper load its
     * banner into the getView container and prepare its interstitial.
     */
    public void loadAds() {
        View adView;
        adView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        storedAdType = prefs.getInt("nmmber", 0);
        if (storedAdType == 0) {
            // Worked values: with no stored key, the first read gives 0 and this second read gives
            // the default 1. A stored 0 reads back 0 both times, and a stored 2 or 3 skips this
            // branch.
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

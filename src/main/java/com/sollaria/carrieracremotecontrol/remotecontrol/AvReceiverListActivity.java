/*
 * Shows a searchable list of AV receiver brand names, and when a row is tapped it hands the chosen
 * name and its target screen to whichever ad helper was picked at startup. onCreate reads
 * preferences, builds one ad helper through setupAds, fills remoteList and then wires the list and
 * search box in setupList. Typing in the search box re-filters the adapter, so a tap's position
 * may no longer line up with remoteList; the click handler therefore finds the entry by its name.
 * adType is set once in setupAds and decides which helper field is built, used at click time and
 * torn down in onDestroy. Pressing back opens MainActivity.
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
 * Owns remoteList, which is both the adapter's data source and the table the click handler scans.
 * Of the three ad helper fields, setupAds assigns at most one, chosen by adType, and the others
 * stay null.
 */
public class AvReceiverListActivity extends android.support.v7.app.AppCompatActivity {
    public static int selectedPosition;
    /**
     * Built in setupList over remoteList. Its filter is driven by the search box text, so the rows
     * it shows can differ from remoteList's indexes.
     */
    ItemListAdapter adapter;
    ArrayList<ProductItem> remoteList;
    /**
     * Only the helper matching adType is constructed. Every later use goes through a switch or
     * check on adType so that a null helper is never called.
     */
    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;
    /**
     * adSetting holds the raw value read from the "Ads" preferences, and adType is a copy of it.
     * Neither changes after setupAds returns.
     */
    int adType, adSetting;
    Boolean prefEnabled;
    MopubAds mopubAds;
    /**
     * Set to true on each tap and never reset in this class. It is passed to the chosen ad helper
     * with every launch.
     */
    Boolean itemClicked = false;

    /**
     * Order matters here. The layout must be set before setupAds looks up the view handed to the
     * banner loader, and remoteList must be filled before setupList builds the adapter over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Reads a boolean under key "nmmber" from the "IrC" preference file, giving false when the
        // key is absent. setupAds reads a key with the same name from the separate "Ads" file, so
        // the two values are independent.
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        prefEnabled = prefs.getBoolean("nmmber", false);

        // Runs before the list is built, so the ad helper field is assigned before any row can be
        // tapped and reach the click handler's switch.
        setupAds();

        // Holds 207 entries, each pairing a display name with RemoteTabActivity. Insertion order
        // is the order the click handler walks when filtering has shifted positions. Names are
        // compared exactly, so a repeated name would resolve to the first copy at or after the
        // tapped position.
        remoteList = new ArrayList<ProductItem>();
        remoteList.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Samsung", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sony", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Vizio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sharp", RemoteTabActivity.class));
        remoteList.add(new ProductItem("LG", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Philips", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Denon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Marantz", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Onkyo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Yamaha", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Pioneer", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Apex", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audiovox", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Casio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Coby", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Curtis", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Dynex", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Emerson", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Hitachi", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Insignia", RemoteTabActivity.class));
        remoteList.add(new ProductItem("JVC", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Magnavox", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Memorex", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Polaroid", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Pyle", RemoteTabActivity.class));
        remoteList.add(new ProductItem("RCA", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sansui", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sanyo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Acoustic Research", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Aiwa", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Akai", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Citizen", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Fisher", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Harman Kardon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Jensen", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Kenwood", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Lexicon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("NAD", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Nakamichi", RemoteTabActivity.class));
        remoteList.add(new ProductItem("NEC", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Rotel", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sherwood", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Teac", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Zenith", RemoteTabActivity.class));
        remoteList.add(new ProductItem("iLive", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Daewoo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Adcom", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audio Access", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Carver", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Fosgate", RemoteTabActivity.class));
        remoteList.add(new ProductItem("JBL", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Klipsch", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Koss", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Krell", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Luxman", RemoteTabActivity.class));
        remoteList.add(new ProductItem("McIntosh", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Nikko", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Optimus", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Parasound", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Scott", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Soundesign", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Technics", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Roku", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Outlaw", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Linn", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Meridian", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Arcam", RemoteTabActivity.class));
        remoteList.add(new ProductItem("PeachTree", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Bowers and Wilkins", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Polk Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("ZVOX", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Motorola", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Boston Acoustics", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Anthem", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Integra", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Jeff Rowland", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Logitech", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Channel Vision", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Cambridge Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("ADA", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Baumann Meyer", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Bel Canto", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Niles", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sima", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Altec Lansing", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Norcent", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Nuvision", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Theta", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Naim", RemoteTabActivity.class));
        remoteList.add(new ProductItem("PS Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sirius", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Zektor", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Nuvo", RemoteTabActivity.class));
        remoteList.add(new ProductItem("GE", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Classe", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sonance", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Velodyne", RemoteTabActivity.class));
        remoteList.add(new ProductItem("KLH", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Videologic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sunfire", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sim Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Primare", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Emotiva", RemoteTabActivity.class));
        remoteList.add(new ProductItem("KEF", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Durabrand", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Cary", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Paramax", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Regent", RemoteTabActivity.class));
        remoteList.add(new ProductItem("B & K", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Auvio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audio Ease", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audio Technica", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Realistic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Citation", RemoteTabActivity.class));
        remoteList.add(new ProductItem("ADC", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Enlightened Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audio Matrix", RemoteTabActivity.class));
        remoteList.add(new ProductItem("SSI", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sound Stream", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Mondial", RemoteTabActivity.class));
        remoteList.add(new ProductItem("UEI", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Goldstar", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Venture", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Blaupunkt", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Craig", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Thomson", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Logik", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Amstrad", RemoteTabActivity.class));
        remoteList.add(new ProductItem("JCPenney", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Victor", RemoteTabActivity.class));
        remoteList.add(new ProductItem("XM", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Goodmans", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Outlaw Audio", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Xantech", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Soniq", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Russound", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Medion", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audiolab", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audio Innovations", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Humax", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Grundig", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Bang & Olufsen", RemoteTabActivity.class));
        remoteList.add(new ProductItem("GPX", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Tivoli", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Universum", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audio Research", RemoteTabActivity.class));
        remoteList.add(new ProductItem("AEG", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Xoro", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Quad", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Aesthetix", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Advanced Digital Broadcast", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Technisat", RemoteTabActivity.class));
        remoteList.add(new ProductItem("MBL", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Leema Acoustics", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Metronic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Tevion", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Alba", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Dual", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Schneider", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Vestel", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Ferguson", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Technosonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Bush", RemoteTabActivity.class));
        remoteList.add(new ProductItem("NordMende", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Siemens", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Audiosonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Macintosh", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Arris", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Creative", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Music Hall", RemoteTabActivity.class));
        remoteList.add(new ProductItem("shinco", RemoteTabActivity.class));
        remoteList.add(new ProductItem("AverMedia", RemoteTabActivity.class));
        remoteList.add(new ProductItem("BBK", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Edifier", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Qmax", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sinotec", RemoteTabActivity.class));
        remoteList.add(new ProductItem("AWA", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Precision", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Alpine", RemoteTabActivity.class));
        remoteList.add(new ProductItem("iSymphony", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Acoustic Solutions", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Teufel", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Akira", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Arcelik", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sonic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("DSE", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Denver", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Kai Labs", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Sonos", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Paradigm", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Brookstone", RemoteTabActivity.class));
        remoteList.add(new ProductItem("iHome", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Pinnacle", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Toslink", RemoteTabActivity.class));
        remoteList.add(new ProductItem("NuForce", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Energy Sistem", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Dali Kubik", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Aragon", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Divinci", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Ematic", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Koda", RemoteTabActivity.class));
        remoteList.add(new ProductItem("TechnicalPro", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Fonestar", RemoteTabActivity.class));
        remoteList.add(new ProductItem("Schaub-Lorenz", RemoteTabActivity.class));
        // Called last because the adapter is constructed over remoteList as it stands at this
        // point.
        setupList();

    }


    /**
     * Binds remoteList to the ListView, connects the search field to the adapter's filter, and
     * installs the tap handler that launches the target screen through the ad helper.
     */
    private void setupList() {
        // R.layout.remote_list_item is the row layout; the click handler later reads the name from
        // that row's txt_pdt_name view.
        adapter = new ItemListAdapter(this, remoteList, R.layout.remote_list_item);
        ListView lstView = (ListView) findViewById(R.id.list_product);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        lstView.setAdapter(adapter);

        // Only onTextChanged does any work. The other two callbacks are required by TextWatcher
        // and left empty.
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on every edit using the full current text, not just the changed
                // range, so clearing the box passes an empty string. Android's Filter.filter works
                // off the UI thread and publishes the result back to the list afterwards.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Works out which remoteList entry the tapped row stands for, then launches that entry's
        // target through the helper selected by adType.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long id) {
                // Set before the launch so the helper always receives true from this handler.
                itemClicked = true;
                // Both branches below assign it. The if branch sets it directly. The else branch
                // runs only when the names differ, so its loop body runs at least once.
                Class<?> targetActivity = null;
                // The name is read from the tapped row's own view because, once filtering has
                // removed rows above it, the position alone does not identify the entry.
                TextView txtProductName = (TextView) view.findViewById(R.id.txt_pdt_name);
                // Keeps the shown text so it can be passed to the ad helper as the selected name.
                String selectedRemote = txtProductName.getText().toString();

                // the position is relative to the filtered list, so walk forward to the matching entry
                if (txtProductName.getText().toString().equals(remoteList.get(position).getName()))
                    targetActivity = remoteList.get(position).getTargetActivity();

                else {
                    // Example: with remoteList starting A, B, C and the search leaving only C,
                    // tapping it gives position 0. A does not match, so the loop steps to 1 (B),
                    // still no match, then to 2 (C) and stops. The pre-increment takes each target
                    // from the index the next check tests, so the last value taken is C's target.
                    while (!txtProductName.getText().toString().equals(remoteList.get(position).getName())) {
                        targetActivity = remoteList.get(++position).getTargetActivity();
                    }
                }
                // Passes the target class, the click flag, the shown name and the label
                // "AVReceivers" to the helper built in setupAds. If adType is anything other than
                // 1, 2 or 3, no case matches and nothing is launched.
                switch (adType) {
                    case 1:
                        // googleAds is non-null here because setupAds built it when adType was 1.
                        googleAds.launchActivity(targetActivity,itemClicked,selectedRemote,"AVReceivers");
                        break;
                    case 2:
                        faceBookAds.launchActivity(targetActivity,itemClicked,selectedRemote,"AVReceivers");
                        break;
                    case 3:
                        // This helper uses launchWithAd rather than launchActivity, with the same
                        // four arguments in the same order.
                        mopubAds.launchWithAd(targetActivity,itemClicked,selectedRemote,"AVReceivers");
                        break;

                }
            }

        });
    }
    /**
     * super.onBackPressed finishes this activity, and a new MainActivity is then started
     * explicitly, so back leads there whatever lies below in the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        // Only the faceBookAds helper gets a banner teardown here. It runs before super.onDestroy
        // so the banner is released ahead of the activity's own teardown.
        if (faceBookAds != null && adType == 2)
        faceBookAds.destroyBannerAd();
        super.onDestroy();

    }
    /**
     * Reads the ad choice from the "Ads" preference file, then builds one helper, loads its banner
     * into the given view and triggers or loads its interstitial. It needs setContentView to have
     * run, because it looks up R.id.getView from the layout.
     */
    public void setupAds(){
        // The view that each helper's banner loader receives.
        View view = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        adSetting = prefs.getInt("nmmber", 0);
        // A missing key makes the first read return 0. The second read then falls back to 1, so
        // adType becomes 1. If 0 is actually stored, both reads return 0, adType stays 0 and no
        // helper is built.
        if (adSetting == 0)
            adSetting = prefs.getInt("nmmber", 1);
        adType = adSetting;

        // Cases 1 and 2 call showInterstitial straight away, while case 3 calls loadInterstitial
        // with this activity. The fields of the helpers that are not chosen stay null.
        switch(adType){
            case 1:
                googleAds = new GoogleAdMob(AvReceiverListActivity.this);
                googleAds.loadBannerAd(view);
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(AvReceiverListActivity.this);
                faceBookAds.loadBannerAd(view);
                faceBookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(AvReceiverListActivity.this);
                mopubAds.loadBanner(view);
                mopubAds.loadInterstitial(AvReceiverListActivity.this);
                break;
        }
    }
}

/*
 * Shows a searchable list of AV receiver brands and, when a row is tapped, passes that brand's
 * target class and the row's title to the ad helper chosen at startup. onCreate must call
 * setContentView before setupAds, because setupAds looks up the ad container view in that layout.
 * It then reads the ad setting, creates one provider's banner and interstitial, fills the full
 * brand list and wires up the list and search box. The ad type picked in setupAds is shared with
 * the click handler and onDestroy, which both switch on it. Typing in the search box filters the
 * adapter, and the click handler maps a position in the filtered list back to an entry in the full
 * list.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

public class RemoteAVReceiversList extends android.support.v7.app.AppCompatActivity {

    /**
     * Built over brands in setupList; the search box drives its filter, so the rows on screen can
     * be a subset of brands.
     */
    MenuEntryAdapter adapter;
    /**
     * The full, unfiltered brand list in insertion order. The click handler indexes into it and
     * scans it forward, so the order set in onCreate matters for mapping filtered rows back.
     */
    ArrayList<MenuEntry> brands;
    /**
     * At most one of the three ad helpers is created, chosen by adType in setupAds; the other two
     * stay null for the whole life of the activity.
     */
    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;
    MopubAds mopubAds;
    /**
     * Selects the ad provider: 1 for the AdMob helper, 2 for the Facebook helper, 3 for the MoPub
     * helper. Any other value creates no helper, and taps on the list then launch nothing.
     */
    int adType;
    /**
     * Raw value read from the "Ads" preferences, copied into adType once setupAds has handled the
     * missing-key case.
     */
    int adSetting;
    /**
     * Starts false and is set to true on the first tap. Once set it stays true, and it is handed
     * to the ad helper with each launch.
     */
    Boolean itemClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before setupAds, which looks up R.id.getView. Without the
        // layout, that lookup would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Reads a flag from the "IrC" preferences in private mode (0). It uses the same key name
        // as the int in the "Ads" file, but the two files are separate stores, so the values do
        // not clash.
        SharedPreferences sf = getSharedPreferences("IrC", 0);
        numberFlag=sf.getBoolean("nmmber",false);
        // Ads are set up before the list, so adType and the matching helper already exist by the
        // time any row can be tapped.
        setupAds();

        // Every entry targets the same activity, so brands differ only by title. The title string
        // is what the click handler compares against, and it is what the next screen receives.
        brands = new ArrayList<MenuEntry>();
        brands.add(new ListItem("Panasonic", LocalPowerActivity.class));
        brands.add(new ListItem("Samsung", LocalPowerActivity.class));
        brands.add(new ListItem("Sony", LocalPowerActivity.class));
        brands.add(new ListItem("Toshiba", LocalPowerActivity.class));
        brands.add(new ListItem("Vizio", LocalPowerActivity.class));
        brands.add(new ListItem("Sharp", LocalPowerActivity.class));
        brands.add(new ListItem("LG", LocalPowerActivity.class));
        brands.add(new ListItem("Philips", LocalPowerActivity.class));
        brands.add(new ListItem("Denon", LocalPowerActivity.class));
        brands.add(new ListItem("Marantz", LocalPowerActivity.class));
        brands.add(new ListItem("Onkyo", LocalPowerActivity.class));
        brands.add(new ListItem("Yamaha", LocalPowerActivity.class));
        brands.add(new ListItem("Pioneer", LocalPowerActivity.class));
        brands.add(new ListItem("Apex", LocalPowerActivity.class));
        brands.add(new ListItem("Audiovox", LocalPowerActivity.class));
        brands.add(new ListItem("Casio", LocalPowerActivity.class));
        brands.add(new ListItem("Coby", LocalPowerActivity.class));
        brands.add(new ListItem("Curtis", LocalPowerActivity.class));
        brands.add(new ListItem("Dynex", LocalPowerActivity.class));
        brands.add(new ListItem("Emerson", LocalPowerActivity.class));
        brands.add(new ListItem("Hitachi", LocalPowerActivity.class));
        brands.add(new ListItem("Insignia", LocalPowerActivity.class));
        brands.add(new ListItem("JVC", LocalPowerActivity.class));
        brands.add(new ListItem("Magnavox", LocalPowerActivity.class));
        brands.add(new ListItem("Memorex", LocalPowerActivity.class));
        brands.add(new ListItem("Mitsubishi", LocalPowerActivity.class));
        brands.add(new ListItem("Polaroid", LocalPowerActivity.class));
        brands.add(new ListItem("Pyle", LocalPowerActivity.class));
        brands.add(new ListItem("RCA", LocalPowerActivity.class));
        brands.add(new ListItem("Sansui", LocalPowerActivity.class));
        brands.add(new ListItem("Sanyo", LocalPowerActivity.class));
        brands.add(new ListItem("Acoustic Research", LocalPowerActivity.class));
        brands.add(new ListItem("Aiwa", LocalPowerActivity.class));
        brands.add(new ListItem("Akai", LocalPowerActivity.class));
        brands.add(new ListItem("Citizen", LocalPowerActivity.class));
        brands.add(new ListItem("Fisher", LocalPowerActivity.class));
        brands.add(new ListItem("Harman Kardon", LocalPowerActivity.class));
        brands.add(new ListItem("Jensen", LocalPowerActivity.class));
        brands.add(new ListItem("Kenwood", LocalPowerActivity.class));
        brands.add(new ListItem("Lexicon", LocalPowerActivity.class));
        brands.add(new ListItem("NAD", LocalPowerActivity.class));
        brands.add(new ListItem("Nakamichi", LocalPowerActivity.class));
        brands.add(new ListItem("NEC", LocalPowerActivity.class));
        brands.add(new ListItem("Rotel", LocalPowerActivity.class));
        brands.add(new ListItem("Sherwood", LocalPowerActivity.class));
        brands.add(new ListItem("Teac", LocalPowerActivity.class));
        brands.add(new ListItem("Zenith", LocalPowerActivity.class));
        brands.add(new ListItem("iLive", LocalPowerActivity.class));
        brands.add(new ListItem("Daewoo", LocalPowerActivity.class));
        brands.add(new ListItem("Adcom", LocalPowerActivity.class));
        brands.add(new ListItem("Audio Access", LocalPowerActivity.class));
        brands.add(new ListItem("Carver", LocalPowerActivity.class));
        brands.add(new ListItem("Fosgate", LocalPowerActivity.class));
        brands.add(new ListItem("JBL", LocalPowerActivity.class));
        brands.add(new ListItem("Klipsch", LocalPowerActivity.class));
        brands.add(new ListItem("Koss", LocalPowerActivity.class));
        brands.add(new ListItem("Krell", LocalPowerActivity.class));
        brands.add(new ListItem("Luxman", LocalPowerActivity.class));
        brands.add(new ListItem("McIntosh", LocalPowerActivity.class));
        brands.add(new ListItem("Nikko", LocalPowerActivity.class));
        brands.add(new ListItem("Optimus", LocalPowerActivity.class));
        brands.add(new ListItem("Parasound", LocalPowerActivity.class));
        brands.add(new ListItem("Scott", LocalPowerActivity.class));
        brands.add(new ListItem("Soundesign", LocalPowerActivity.class));
        brands.add(new ListItem("Technics", LocalPowerActivity.class));
        brands.add(new ListItem("Roku", LocalPowerActivity.class));
        brands.add(new ListItem("Outlaw", LocalPowerActivity.class));
        brands.add(new ListItem("Linn", LocalPowerActivity.class));
        brands.add(new ListItem("Meridian", LocalPowerActivity.class));
        brands.add(new ListItem("Arcam", LocalPowerActivity.class));
        brands.add(new ListItem("PeachTree", LocalPowerActivity.class));
        brands.add(new ListItem("Bowers and Wilkins", LocalPowerActivity.class));
        brands.add(new ListItem("Polk Audio", LocalPowerActivity.class));
        brands.add(new ListItem("ZVOX", LocalPowerActivity.class));
        brands.add(new ListItem("Motorola", LocalPowerActivity.class));
        brands.add(new ListItem("Boston Acoustics", LocalPowerActivity.class));
        brands.add(new ListItem("Anthem", LocalPowerActivity.class));
        brands.add(new ListItem("Integra", LocalPowerActivity.class));
        brands.add(new ListItem("Jeff Rowland", LocalPowerActivity.class));
        brands.add(new ListItem("Logitech", LocalPowerActivity.class));
        brands.add(new ListItem("Channel Vision", LocalPowerActivity.class));
        brands.add(new ListItem("Cambridge Audio", LocalPowerActivity.class));
        brands.add(new ListItem("ADA", LocalPowerActivity.class));
        brands.add(new ListItem("Baumann Meyer", LocalPowerActivity.class));
        brands.add(new ListItem("Bel Canto", LocalPowerActivity.class));
        brands.add(new ListItem("Niles", LocalPowerActivity.class));
        brands.add(new ListItem("Sima", LocalPowerActivity.class));
        brands.add(new ListItem("Altec Lansing", LocalPowerActivity.class));
        brands.add(new ListItem("Norcent", LocalPowerActivity.class));
        brands.add(new ListItem("Nuvision", LocalPowerActivity.class));
        brands.add(new ListItem("Theta", LocalPowerActivity.class));
        brands.add(new ListItem("Naim", LocalPowerActivity.class));
        brands.add(new ListItem("PS Audio", LocalPowerActivity.class));
        brands.add(new ListItem("Sirius", LocalPowerActivity.class));
        brands.add(new ListItem("Zektor", LocalPowerActivity.class));
        brands.add(new ListItem("Nuvo", LocalPowerActivity.class));
        brands.add(new ListItem("GE", LocalPowerActivity.class));
        brands.add(new ListItem("Classe", LocalPowerActivity.class));
        brands.add(new ListItem("Sonance", LocalPowerActivity.class));
        brands.add(new ListItem("Velodyne", LocalPowerActivity.class));
        brands.add(new ListItem("KLH", LocalPowerActivity.class));
        brands.add(new ListItem("Videologic", LocalPowerActivity.class));
        brands.add(new ListItem("Sunfire", LocalPowerActivity.class));
        brands.add(new ListItem("Sim Audio", LocalPowerActivity.class));
        brands.add(new ListItem("Primare", LocalPowerActivity.class));
        brands.add(new ListItem("Emotiva", LocalPowerActivity.class));
        brands.add(new ListItem("KEF", LocalPowerActivity.class));
        brands.add(new ListItem("Durabrand", LocalPowerActivity.class));
        brands.add(new ListItem("Cary", LocalPowerActivity.class));
        brands.add(new ListItem("Paramax", LocalPowerActivity.class));
        brands.add(new ListItem("Regent", LocalPowerActivity.class));
        brands.add(new ListItem("B & K", LocalPowerActivity.class));
        brands.add(new ListItem("Auvio", LocalPowerActivity.class));
        brands.add(new ListItem("Audio Ease", LocalPowerActivity.class));
        brands.add(new ListItem("Audio Technica", LocalPowerActivity.class));
        brands.add(new ListItem("Realistic", LocalPowerActivity.class));
        brands.add(new ListItem("Citation", LocalPowerActivity.class));
        brands.add(new ListItem("ADC", LocalPowerActivity.class));
        brands.add(new ListItem("Enlightened Audio", LocalPowerActivity.class));
        brands.add(new ListItem("Audio Matrix", LocalPowerActivity.class));
        brands.add(new ListItem("SSI", LocalPowerActivity.class));
        brands.add(new ListItem("Sound Stream", LocalPowerActivity.class));
        brands.add(new ListItem("Mondial", LocalPowerActivity.class));
        brands.add(new ListItem("UEI", LocalPowerActivity.class));
        brands.add(new ListItem("Goldstar", LocalPowerActivity.class));
        brands.add(new ListItem("Venture", LocalPowerActivity.class));
        brands.add(new ListItem("Blaupunkt", LocalPowerActivity.class));
        brands.add(new ListItem("Craig", LocalPowerActivity.class));
        brands.add(new ListItem("Thomson", LocalPowerActivity.class));
        brands.add(new ListItem("Logik", LocalPowerActivity.class));
        brands.add(new ListItem("Amstrad", LocalPowerActivity.class));
        brands.add(new ListItem("JCPenney", LocalPowerActivity.class));
        brands.add(new ListItem("Victor", LocalPowerActivity.class));
        brands.add(new ListItem("XM", LocalPowerActivity.class));
        brands.add(new ListItem("Goodmans", LocalPowerActivity.class));
        brands.add(new ListItem("Outlaw Audio", LocalPowerActivity.class));
        brands.add(new ListItem("Xantech", LocalPowerActivity.class));
        brands.add(new ListItem("Soniq", LocalPowerActivity.class));
        brands.add(new ListItem("Russound", LocalPowerActivity.class));
        brands.add(new ListItem("Medion", LocalPowerActivity.class));
        brands.add(new ListItem("Audiolab", LocalPowerActivity.class));
        brands.add(new ListItem("Audio Innovations", LocalPowerActivity.class));
        brands.add(new ListItem("Humax", LocalPowerActivity.class));
        brands.add(new ListItem("Grundig", LocalPowerActivity.class));
        brands.add(new ListItem("Bang & Olufsen", LocalPowerActivity.class));
        brands.add(new ListItem("GPX", LocalPowerActivity.class));
        brands.add(new ListItem("Tivoli", LocalPowerActivity.class));
        brands.add(new ListItem("Universum", LocalPowerActivity.class));
        brands.add(new ListItem("Audio Research", LocalPowerActivity.class));
        brands.add(new ListItem("AEG", LocalPowerActivity.class));
        brands.add(new ListItem("Xoro", LocalPowerActivity.class));
        brands.add(new ListItem("Quad", LocalPowerActivity.class));
        brands.add(new ListItem("Aesthetix", LocalPowerActivity.class));
        brands.add(new ListItem("Advanced Digital Broadcast", LocalPowerActivity.class));
        brands.add(new ListItem("Technisat", LocalPowerActivity.class));
        brands.add(new ListItem("MBL", LocalPowerActivity.class));
        brands.add(new ListItem("Leema Acoustics", LocalPowerActivity.class));
        brands.add(new ListItem("Metronic", LocalPowerActivity.class));
        brands.add(new ListItem("Tevion", LocalPowerActivity.class));
        brands.add(new ListItem("Alba", LocalPowerActivity.class));
        brands.add(new ListItem("Dual", LocalPowerActivity.class));
        brands.add(new ListItem("Schneider", LocalPowerActivity.class));
        brands.add(new ListItem("Vestel", LocalPowerActivity.class));
        brands.add(new ListItem("Ferguson", LocalPowerActivity.class));
        brands.add(new ListItem("Technosonic", LocalPowerActivity.class));
        brands.add(new ListItem("Bush", LocalPowerActivity.class));
        brands.add(new ListItem("NordMende", LocalPowerActivity.class));
        brands.add(new ListItem("Siemens", LocalPowerActivity.class));
        brands.add(new ListItem("Audiosonic", LocalPowerActivity.class));
        brands.add(new ListItem("Macintosh", LocalPowerActivity.class));
        brands.add(new ListItem("Arris", LocalPowerActivity.class));
        brands.add(new ListItem("Creative", LocalPowerActivity.class));
        brands.add(new ListItem("Music Hall", LocalPowerActivity.class));
        brands.add(new ListItem("shinco", LocalPowerActivity.class));
        brands.add(new ListItem("AverMedia", LocalPowerActivity.class));
        brands.add(new ListItem("BBK", LocalPowerActivity.class));
        brands.add(new ListItem("Edifier", LocalPowerActivity.class));
        brands.add(new ListItem("Qmax", LocalPowerActivity.class));
        brands.add(new ListItem("Sinotec", LocalPowerActivity.class));
        brands.add(new ListItem("AWA", LocalPowerActivity.class));
        brands.add(new ListItem("Precision", LocalPowerActivity.class));
        brands.add(new ListItem("Alpine", LocalPowerActivity.class));
        brands.add(new ListItem("iSymphony", LocalPowerActivity.class));
        brands.add(new ListItem("Acoustic Solutions", LocalPowerActivity.class));
        brands.add(new ListItem("Teufel", LocalPowerActivity.class));
        brands.add(new ListItem("Akira", LocalPowerActivity.class));
        brands.add(new ListItem("Arcelik", LocalPowerActivity.class));
        brands.add(new ListItem("Sonic", LocalPowerActivity.class));
        brands.add(new ListItem("DSE", LocalPowerActivity.class));
        brands.add(new ListItem("Denver", LocalPowerActivity.class));
        brands.add(new ListItem("Kai Labs", LocalPowerActivity.class));
        brands.add(new ListItem("Sonos", LocalPowerActivity.class));
        brands.add(new ListItem("Paradigm", LocalPowerActivity.class));
        brands.add(new ListItem("Brookstone", LocalPowerActivity.class));
        brands.add(new ListItem("iHome", LocalPowerActivity.class));
        brands.add(new ListItem("Pinnacle", LocalPowerActivity.class));
        brands.add(new ListItem("Toslink", LocalPowerActivity.class));
        brands.add(new ListItem("NuForce", LocalPowerActivity.class));
        brands.add(new ListItem("Energy Sistem", LocalPowerActivity.class));
        brands.add(new ListItem("Dali Kubik", LocalPowerActivity.class));
        brands.add(new ListItem("Aragon", LocalPowerActivity.class));
        brands.add(new ListItem("Divinci", LocalPowerActivity.class));
        brands.add(new ListItem("Ematic", LocalPowerActivity.class));
        brands.add(new ListItem("Koda", LocalPowerActivity.class));
        brands.add(new ListItem("TechnicalPro", LocalPowerActivity.class));
        brands.add(new ListItem("Fonestar", LocalPowerActivity.class));
        brands.add(new ListItem("Schaub-Lorenz", LocalPowerActivity.class));

        // Called only after brands is fully populated, because the adapter is built directly over
        // this list.
        setupList();
    }

    /**
     * Binds the adapter to the list view, makes the search box filter it on every keystroke, and
     * installs the click handler that turns a row into a launch through the active ad helper.
     */
    private void setupList() {

        adapter = new MenuEntryAdapter(this, brands, R.layout.remote_list_item);
        ListView list = (ListView) findViewById(R.id.list_product);
        EditText edit = (EditText) findViewById(R.id.etSearch);
        list.setAdapter(adapter);

        // Each change to the search text re-runs the adapter's filter with the whole current text.
        // An empty box passes an empty string to the filter.
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering runs through the adapter's Filter, so the visible rows and their
                // positions change; brands itself is not modified.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // The position the list reports counts rows in the filtered adapter, not entries in
        // brands, so it cannot be used as an index into brands directly.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position,
                                    long id) {
                // Stays null if neither branch assigns it. When the row title equals
                // brands.get(position) straight away, the first branch sets it.
                Class target = null;
                itemClicked = true;
                // The row's own label is read because it is the one reliable identity of the
                // tapped brand once filtering has shifted positions.
                TextView text = (TextView) v.findViewById(R.id.txt_pdt_name);
                // This label, not the title stored in brands, is what is passed to the ad helper.
                // The two are equal whenever a match is found below.
                String TITLE = text.getText().toString();

                // With no filter, row positions equal indices in brands and this branch matches at
                // once. For example, tapping row 2 of the unfiltered list shows "Sony", and
                // brands.get(2) is also "Sony".
                if (text.getText().toString().equals(brands
                        .get(position).getTitle())) {
                    target = brands.get(position).getTargetClass();
                } else {
                    // The position is relative to the filtered list, so scan forward for the matching brand
                    while (!text.getText().toString()
                            .equals(brands.get(position).getTitle())) {
                        // Filtering can only remove rows, so a visible row's index in brands is at
                        // or after its filtered position. The scan finds the brand only if the
                        // adapter keeps the relative order of brands. Example: with a filter
                        // applied, row 0 showing "Sony" checks index 0 "Panasonic", then 1
                        // "Samsung", then 2 "Sony", and stops with target taken from index 2.
                        position++;
                        // target is refreshed on every step, so when the loop ends it belongs to
                        // the entry whose title matched. If several entries share a title, the
                        // first one at or after the filtered position wins.
                        target = brands.get(position)
                                .getTargetClass();
                    }
                }

                // Dispatches on the same adType that chose which helper setupAds created, so the
                // helper called here is the non-null one. The last argument labels the device
                // category for the helper.
                switch (adType) {

                    case 1:
                        googleAds.startAfterAdWithDevice(target, itemClicked, TITLE,"AVReceivers");
                        break;

                    case 2:
                        faceBookAds.launchWithDevice(target, itemClicked, TITLE,"AVReceivers");
                        break;

                    case 3:
                        mopubAds.showInterstitialThenLaunch(target, itemClicked, TITLE, "AVReceivers");
                        break;

                   }
            }

        });

    }

    /**
     * super.onBackPressed runs first and finishes this activity by default. MainActivity is then
     * started explicitly, so going back always lands on the main screen rather than on whatever
     * was underneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(RemoteAVReceiversList.this, MainActivity.class);
        startActivity(intent);
    }

    public static int count;
    Boolean numberFlag;
    /**
     * Tears down the Facebook banner only when that helper exists and is the active provider. No
     * cleanup is done here for the AdMob or MoPub helpers.
     */
    @Override
    protected void onDestroy() {
        if (faceBookAds != null)
            if (adType == 2) {
                faceBookAds.destroyBanner();
            }

        // The ad cleanup runs before super.onDestroy, while the activity is still in its
        // destroying state.
        super.onDestroy();
    }

    /**
     * Decides the ad provider from stored preferences, creates that one helper, and starts its
     * banner in the container view and its interstitial.
     */
    public void setupAds(){

        // Container for the banner ad. It is looked up by id in the layout set in onCreate, so it
        // is null if the layout lacks that id.
        View view = findViewById(R.id.getView);
        SharedPreferences sf= getSharedPreferences("Ads",0);
        // If the key is missing this first read returns 0. A stored value is returned as is.
        adSetting=sf.getInt("nmmber",0 );
        // A second read with default 1 turns a missing key into 1, so a fresh install uses the
        // AdMob helper. A value explicitly stored as 0 reads back as 0 again, which leaves adType
        // at 0 and no helper created.
        if(adSetting==0){
            adSetting=sf.getInt("nmmber",1);
        }
        // adType is fixed for the activity's lifetime from here on. The click handler and
        // onDestroy both read it rather than re-reading preferences.
        adType = adSetting;


        // Only the branch matching adType runs, so exactly one helper gets its banner shown in
        // view and its interstitial started. For any other value, no helper and no banner are
        // created.
        switch (adType) {

            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(view);
                googleAds.loadInterstitialAd();
                break;

            case 2:
                faceBookAds = new FaceBookAds(this);
                faceBookAds.showBanner(view);
                faceBookAds.showInterstitial();
                break;

            case 3:
               mopubAds=new MopubAds(this);
               mopubAds.loadBanner(view);
               // The MoPub interstitial load takes the activity as an argument, unlike the other
               // two providers, whose helpers are given the activity only in their constructors.
               mopubAds.loadInterstitial(this);
                break;

        }
    }

}

/*
 * Lists home theater brands under a search box. When a row is tapped, it passes the brand name and
 * the "HomeTheater" label to the ad helper chosen from saved preferences, together with the
 * activity to open. onCreate first sets the layout and runs loadAds, which records adType and
 * builds at most one helper along with its banner. Only then are the brands built and bound in
 * initList. The click listener and onDestroy both rely on adType matching the helper that loadAds
 * created, and back navigation closes this screen and starts MainActivity.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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

public class HomeTheaterActivity extends android.support.v7.app.AppCompatActivity {
    static public int counter = 0;

    ArrayList<ProductItem> brands;
    ItemListAdapter adapter;
    GoogleAdMob googleAds;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;
    /**
     * adType is set once in loadAds and then read by the click listener and onDestroy. savedAdType
     * holds the same value as read from preferences.
     */
    int savedAdType, adType;
    Boolean enabled;
    /**
     * A boxed Boolean that starts false; the click listener sets it to true just before handing it
     * to the ad helper.
     */
    Boolean itemSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        enabled = getSharedPreferences("IrC", 0).getBoolean("nmmber", false);
        loadAds();

        // Names repeat in this list: Samsung, Sony, LG, Philips and Panasonic appear twice, and
        // Toshiba and Vizio three times, each copy as its own row. Every entry targets
        // RemoteTabActivity, so whichever copy a tap resolves to, it leads to the same screen.
        brands = new ArrayList<ProductItem>();
        brands.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        brands.add(new ProductItem("Samsung", RemoteTabActivity.class));
        brands.add(new ProductItem("Sony", RemoteTabActivity.class));
        brands.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        brands.add(new ProductItem("Vizio", RemoteTabActivity.class));
        brands.add(new ProductItem("LG", RemoteTabActivity.class));
        brands.add(new ProductItem("Philips", RemoteTabActivity.class));
        brands.add(new ProductItem("Samsung", RemoteTabActivity.class));
        brands.add(new ProductItem("Sony", RemoteTabActivity.class));
        brands.add(new ProductItem("LG", RemoteTabActivity.class));
        brands.add(new ProductItem("Philips", RemoteTabActivity.class));
        brands.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        brands.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        brands.add(new ProductItem("Vizio", RemoteTabActivity.class));
        // From here to the end, the entries run in alphabetical order, ignoring case, after the
        // fourteen leading entries above.
        brands.add(new ProductItem("Acoustic Research", RemoteTabActivity.class));
        brands.add(new ProductItem("ADA", RemoteTabActivity.class));
        brands.add(new ProductItem("Adcom", RemoteTabActivity.class));
        brands.add(new ProductItem("Aiwa", RemoteTabActivity.class));
        brands.add(new ProductItem("Altec Lansing", RemoteTabActivity.class));
        brands.add(new ProductItem("Anthem", RemoteTabActivity.class));
        brands.add(new ProductItem("Arcam", RemoteTabActivity.class));
        brands.add(new ProductItem("Audio Access", RemoteTabActivity.class));
        brands.add(new ProductItem("Audiovox", RemoteTabActivity.class));
        brands.add(new ProductItem("Baumann Meyer", RemoteTabActivity.class));
        brands.add(new ProductItem("Bel Canto", RemoteTabActivity.class));
        brands.add(new ProductItem("Bose", RemoteTabActivity.class));
        brands.add(new ProductItem("Boston Acoustics", RemoteTabActivity.class));
        brands.add(new ProductItem("Bowers and Wilkins", RemoteTabActivity.class));
        brands.add(new ProductItem("Cambridge Audio", RemoteTabActivity.class));
        brands.add(new ProductItem("Carver", RemoteTabActivity.class));
        brands.add(new ProductItem("Cary", RemoteTabActivity.class));
        brands.add(new ProductItem("Channel Vision", RemoteTabActivity.class));
        brands.add(new ProductItem("Classe", RemoteTabActivity.class));
        brands.add(new ProductItem("Coby", RemoteTabActivity.class));
        brands.add(new ProductItem("Curtis", RemoteTabActivity.class));
        brands.add(new ProductItem("Denon", RemoteTabActivity.class));
        brands.add(new ProductItem("Durabrand", RemoteTabActivity.class));
        brands.add(new ProductItem("Dynex", RemoteTabActivity.class));
        brands.add(new ProductItem("Emotiva", RemoteTabActivity.class));
        brands.add(new ProductItem("Fisher", RemoteTabActivity.class));
        brands.add(new ProductItem("Fosgate", RemoteTabActivity.class));
        brands.add(new ProductItem("Genesis", RemoteTabActivity.class));
        brands.add(new ProductItem("Goodmans", RemoteTabActivity.class));
        brands.add(new ProductItem("Harman Kardon", RemoteTabActivity.class));
        brands.add(new ProductItem("Hitachi", RemoteTabActivity.class));
        brands.add(new ProductItem("iLive", RemoteTabActivity.class));
        brands.add(new ProductItem("Insignia", RemoteTabActivity.class));
        brands.add(new ProductItem("Integra", RemoteTabActivity.class));
        brands.add(new ProductItem("iPod Wifi", RemoteTabActivity.class));
        brands.add(new ProductItem("Jamo", RemoteTabActivity.class));
        brands.add(new ProductItem("JBL", RemoteTabActivity.class));
        brands.add(new ProductItem("Jeff Rowland", RemoteTabActivity.class));
        brands.add(new ProductItem("Jensen", RemoteTabActivity.class));
        brands.add(new ProductItem("JVC", RemoteTabActivity.class));
        brands.add(new ProductItem("KEF", RemoteTabActivity.class));
        brands.add(new ProductItem("Kenwood", RemoteTabActivity.class));
        brands.add(new ProductItem("Klipsch", RemoteTabActivity.class));
        brands.add(new ProductItem("Koss", RemoteTabActivity.class));
        brands.add(new ProductItem("Krell", RemoteTabActivity.class));
        brands.add(new ProductItem("Lexicon", RemoteTabActivity.class));
        brands.add(new ProductItem("Linn", RemoteTabActivity.class));
        brands.add(new ProductItem("Logitech", RemoteTabActivity.class));
        brands.add(new ProductItem("Luxman", RemoteTabActivity.class));
        brands.add(new ProductItem("Magnavox", RemoteTabActivity.class));
        brands.add(new ProductItem("Marantz", RemoteTabActivity.class));
        brands.add(new ProductItem("Mclntosh", RemoteTabActivity.class));
        brands.add(new ProductItem("Meridian", RemoteTabActivity.class));
        brands.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        brands.add(new ProductItem("NAD", RemoteTabActivity.class));
        brands.add(new ProductItem("Naim", RemoteTabActivity.class));
        brands.add(new ProductItem("Nakamichi", RemoteTabActivity.class));
        brands.add(new ProductItem("NEC", RemoteTabActivity.class));
        brands.add(new ProductItem("Nexx Tech", RemoteTabActivity.class));
        brands.add(new ProductItem("Nikko", RemoteTabActivity.class));
        brands.add(new ProductItem("Niles", RemoteTabActivity.class));
        brands.add(new ProductItem("Norcent", RemoteTabActivity.class));
        brands.add(new ProductItem("Nuvision", RemoteTabActivity.class));
        brands.add(new ProductItem("Nuvo", RemoteTabActivity.class));
        brands.add(new ProductItem("Onkyo", RemoteTabActivity.class));
        brands.add(new ProductItem("Optimus", RemoteTabActivity.class));
        brands.add(new ProductItem("Outlaw", RemoteTabActivity.class));
        brands.add(new ProductItem("Paramax", RemoteTabActivity.class));
        brands.add(new ProductItem("Parasound", RemoteTabActivity.class));
        brands.add(new ProductItem("Peach Tree", RemoteTabActivity.class));
        brands.add(new ProductItem("Pioneer", RemoteTabActivity.class));
        brands.add(new ProductItem("PS Audio", RemoteTabActivity.class));
        brands.add(new ProductItem("Pyle", RemoteTabActivity.class));
        brands.add(new ProductItem("Quatech", RemoteTabActivity.class));
        brands.add(new ProductItem("RCA", RemoteTabActivity.class));
        brands.add(new ProductItem("Regent", RemoteTabActivity.class));
        brands.add(new ProductItem("Rotel", RemoteTabActivity.class));
        brands.add(new ProductItem("Sansui", RemoteTabActivity.class));
        brands.add(new ProductItem("Sanyo", RemoteTabActivity.class));
        brands.add(new ProductItem("Scott", RemoteTabActivity.class));
        brands.add(new ProductItem("Sharp", RemoteTabActivity.class));
        brands.add(new ProductItem("Sherwood", RemoteTabActivity.class));
        brands.add(new ProductItem("Sim Audio", RemoteTabActivity.class));
        brands.add(new ProductItem("Sima", RemoteTabActivity.class));
        brands.add(new ProductItem("Sirius", RemoteTabActivity.class));
        brands.add(new ProductItem("Sonance", RemoteTabActivity.class));
        brands.add(new ProductItem("Soundesign", RemoteTabActivity.class));
        brands.add(new ProductItem("Sunfire", RemoteTabActivity.class));
        brands.add(new ProductItem("Teac", RemoteTabActivity.class));
        brands.add(new ProductItem("Technics", RemoteTabActivity.class));
        brands.add(new ProductItem("Teufel", RemoteTabActivity.class));
        brands.add(new ProductItem("Theta", RemoteTabActivity.class));
        brands.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        brands.add(new ProductItem("Velodyne", RemoteTabActivity.class));
        brands.add(new ProductItem("Venture", RemoteTabActivity.class));
        brands.add(new ProductItem("Videologic", RemoteTabActivity.class));
        brands.add(new ProductItem("VIIRE", RemoteTabActivity.class));
        brands.add(new ProductItem("Vizio", RemoteTabActivity.class));
        brands.add(new ProductItem("Yamaha", RemoteTabActivity.class));
        brands.add(new ProductItem("Zektor", RemoteTabActivity.class));
        brands.add(new ProductItem("Zenith", RemoteTabActivity.class));
        brands.add(new ProductItem("ZVOX", RemoteTabActivity.class));
        initList();
    }

    /**
     * Called from onCreate once brands is filled and the layout is set. The adapter is built from
     * brands here, and the list and search views come from the inflated layout.
     */
    private void initList() {
        adapter = new ItemListAdapter(this, brands, R.layout.remote_list_item);
        ListView listView = (ListView) findViewById(R.id.list_product);
        EditText inputSearch = (EditText) findViewById(R.id.etSearch);
        listView.setAdapter(adapter);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // Android's Filter does its work asynchronously and publishes the results
                // afterwards, so the rows shown can briefly trail the typed text.
                adapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View v, int i,
                                    long id) {
                itemSelected = true;
                TextView tv = (TextView) v.findViewById(R.id.txt_pdt_name);
                // The name passed on comes from the tapped row's own text. That makes it what the
                // user saw, whichever brands entry is matched below.
                String selectedValue = tv.getText().toString();
                Class targetClass = null;
                // Position i counts rows as currently displayed, and it equals the brands index
                // only while no search narrows the list. The forward search relies on filtered
                // rows keeping the order of brands, so a row's index in brands is never below its
                // displayed position.
                if (tv.getText().toString().equals(brands.get(i).getName())) {
                    targetClass = brands.get(i).getTargetActivity();
                } else {
                    // the list may be filtered, so search forward for the brand that was tapped
                    while (!tv.getText().toString().equals(brands.get(i).getName())) {
                        // Worked case: if the search leaves only the three Toshiba rows (brands
                        // indices 3, 12 and 106), tapping the second gives i = 1. brands.get(1) is
                        // Samsung, so i steps forward and stops at 3, the first Toshiba. Because
                        // all copies share one target class and the name comes from the row, the
                        // outcome is the same. targetClass is reassigned on each step, so it holds
                        // the class of the entry where the loop stops.
                        i++;
                        targetClass = brands.get(i).getTargetActivity();
                    }
                }
                // Only the helper that loadAds built for this adType is non-null, which is why
                // these cases must match loadAds. When adType falls outside 1 to 3, the tap
                // launches nothing.
                switch (adType) {
                    case 1:
                        // The last argument is this screen's fixed category label, sent with every
                        // tap alongside the brand name.
                        googleAds.launchActivity(targetClass, itemSelected,selectedValue,"HomeTheater");
                        break;
                    case 2:
                        faceBookAds.launchActivity(targetClass, itemSelected,selectedValue,"HomeTheater");
                        break;
                    case 3:
                        mopubAds.launchWithAd(targetClass, itemSelected,selectedValue,"HomeTheater");
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and MainActivity is started afterwards
        // so that back leads to the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));

    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only created in the adType 2 branch of loadAds, so checking both keeps
        // the release tied to the helper that actually exists.
        if (faceBookAds != null && adType == 2) {
            faceBookAds.destroyBannerAd();
        }
        super.onDestroy();
    }

    public void loadAds() {
        // onCreate calls loadAds after setContentView, because this lookup needs the inflated
        // layout to find the banner container.
        View bannerview = (View) findViewById(R.id.getView);
        SharedPreferences saveAd = getSharedPreferences("Ads", 0);
        savedAdType = saveAd.getInt("nmmber", 0);
        // Reading twice with different defaults tells an absent key apart from a stored value. No
        // key gives 0 on the first read and 1 on the second, so Google ads are used. A stored 0
        // stays 0, which reaches the default case, so no helper is built.
        if (savedAdType == 0) {
            savedAdType = saveAd.getInt("nmmber", 1);
        }
        adType = savedAdType;
        switch (adType) {
            // Cases 1 and 2 call showInterstitial while the screen is still being created. Case 3
            // only loads its interstitial here, passing this activity.
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(bannerview);
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadBannerAd(bannerview);
                faceBookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(bannerview);
                mopubAds.loadInterstitial(this);
                break;
            default:
                break;
        }
    }
}

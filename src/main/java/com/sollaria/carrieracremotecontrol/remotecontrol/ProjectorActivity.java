/*
 * Presents a searchable list of projector brands. A tap resolves the chosen row to its brands
 * entry and passes the entry's target activity, the shown name and the "Projectors" label to the
 * ad helper picked from saved preferences. onCreate sets the layout, then loadAds stores adType
 * and builds at most one helper with its banner. The brand list is filled next, and initList binds
 * it to the adapter and the search box. The click listener and onDestroy both depend on adType
 * matching the helper loadAds created.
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

public class ProjectorActivity extends android.support.v7.app.AppCompatActivity {
    static public int counter = 0;

    ArrayList<ProductItem> brands;
    ItemListAdapter adapter;
    GoogleAdMob googleAds;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;
    /**
     * adType is written only by loadAds, and the click listener and onDestroy use it to pick the
     * helper. savedAdType keeps the same number as read from preferences.
     */
    int savedAdType, adType;
    Boolean enabled;
    /**
     * Starts false and becomes true on the first tap, before it is passed to the ad helper.
     */
    Boolean itemSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        enabled = getSharedPreferences("IrC", 0).getBoolean("nmmber", false);
        loadAds();

        // Apart from the leading Panasonic entry, the names follow alphabetical order, ignoring
        // case. "proxima" and "Proxima" both appear; they count as different names because every
        // comparison below uses case-sensitive equals.
        brands = new ArrayList<ProductItem>();
        brands.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        brands.add(new ProductItem("3M", RemoteTabActivity.class));
        brands.add(new ProductItem("A+K", RemoteTabActivity.class));
        brands.add(new ProductItem("Acer", RemoteTabActivity.class));
        brands.add(new ProductItem("Anthem", RemoteTabActivity.class));
        brands.add(new ProductItem("ASK", RemoteTabActivity.class));
        brands.add(new ProductItem("Ask Proxima", RemoteTabActivity.class));
        brands.add(new ProductItem("Ask Proximo", RemoteTabActivity.class));
        brands.add(new ProductItem("Barco", RemoteTabActivity.class));
        brands.add(new ProductItem("BenQ", RemoteTabActivity.class));
        brands.add(new ProductItem("Box Light", RemoteTabActivity.class));
        brands.add(new ProductItem("Canon", RemoteTabActivity.class));
        brands.add(new ProductItem("Casio", RemoteTabActivity.class));
        brands.add(new ProductItem("Christie", RemoteTabActivity.class));
        brands.add(new ProductItem("CooLux", RemoteTabActivity.class));
        brands.add(new ProductItem("Dell", RemoteTabActivity.class));
        brands.add(new ProductItem("Digital Galaxy", RemoteTabActivity.class));
        brands.add(new ProductItem("Digital Projection", RemoteTabActivity.class));
        brands.add(new ProductItem("Dukane", RemoteTabActivity.class));
        brands.add(new ProductItem("Eiki", RemoteTabActivity.class));
        brands.add(new ProductItem("Eizo", RemoteTabActivity.class));
        brands.add(new ProductItem("Epson", RemoteTabActivity.class));
        brands.add(new ProductItem("Founder", RemoteTabActivity.class));
        brands.add(new ProductItem("Fujitsu", RemoteTabActivity.class));
        brands.add(new ProductItem("Great Wall", RemoteTabActivity.class));
        brands.add(new ProductItem("Hitachi", RemoteTabActivity.class));
        brands.add(new ProductItem("HP", RemoteTabActivity.class));
        brands.add(new ProductItem("Infocus", RemoteTabActivity.class));
        brands.add(new ProductItem("JVC", RemoteTabActivity.class));
        brands.add(new ProductItem("Kinderman", RemoteTabActivity.class));
        brands.add(new ProductItem("Knoll", RemoteTabActivity.class));
        brands.add(new ProductItem("Lenovo", RemoteTabActivity.class));
        brands.add(new ProductItem("LG", RemoteTabActivity.class));
        brands.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        brands.add(new ProductItem("NEC", RemoteTabActivity.class));
        brands.add(new ProductItem("Optoma", RemoteTabActivity.class));
        brands.add(new ProductItem("Philips", RemoteTabActivity.class));
        brands.add(new ProductItem("Pioneer", RemoteTabActivity.class));
        brands.add(new ProductItem("Planar", RemoteTabActivity.class));
        brands.add(new ProductItem("Plus", RemoteTabActivity.class));
        brands.add(new ProductItem("Polaroid", RemoteTabActivity.class));
        brands.add(new ProductItem("Polyvision", RemoteTabActivity.class));
        brands.add(new ProductItem("Projection Design", RemoteTabActivity.class));
        brands.add(new ProductItem("Promethean", RemoteTabActivity.class));
        brands.add(new ProductItem("proxima", RemoteTabActivity.class));
        brands.add(new ProductItem("Proxima", RemoteTabActivity.class));
        brands.add(new ProductItem("Quasar", RemoteTabActivity.class));
        brands.add(new ProductItem("Runco", RemoteTabActivity.class));
        brands.add(new ProductItem("Samsung", RemoteTabActivity.class));
        brands.add(new ProductItem("Sanwa", RemoteTabActivity.class));
        brands.add(new ProductItem("Sanyo", RemoteTabActivity.class));
        brands.add(new ProductItem("Sharp", RemoteTabActivity.class));
        brands.add(new ProductItem("SIM2", RemoteTabActivity.class));
        brands.add(new ProductItem("Smart", RemoteTabActivity.class));
        brands.add(new ProductItem("Sony", RemoteTabActivity.class));
        brands.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        brands.add(new ProductItem("ViewSonic", RemoteTabActivity.class));
        brands.add(new ProductItem("Vivitek", RemoteTabActivity.class));
        brands.add(new ProductItem("Yamaha", RemoteTabActivity.class));
        brands.add(new ProductItem("Zenith", RemoteTabActivity.class));
        initList();
    }

    /**
     * This must follow setContentView and the filling of brands: the adapter is created from
     * brands here, and both views are found in the inflated layout.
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
                // Every edit re-runs the adapter's filter with the full search text. Android's
                // Filter applies the result asynchronously, so the list can lag a keystroke
                // behind.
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
                // The shown name is read from the tapped row view, so it is what gets passed on
                // even when the brands lookup below walks forward.
                String selectedValue = tv.getText().toString();
                Class targetClass = null;
                // While nothing is filtered, displayed position i is also the brands index, so the
                // first comparison matches and no search is needed.
                if (tv.getText().toString().equals(brands.get(i).getName())) {
                    targetClass = brands.get(i).getTargetActivity();
                } else {
                    // the list may be filtered, so search forward for the brand that was tapped
                    while (!tv.getText().toString().equals(brands.get(i).getName())) {
                        // Worked case: if the search leaves only the "Proxima" row showing, i
                        // starts at 0 (Panasonic). The loop passes "proxima" at index 44, because
                        // equals is case-sensitive, and stops at 45. The forward walk works
                        // because filtered rows keep the order of brands, so the match is never
                        // before position i.
                        i++;
                        targetClass = brands.get(i).getTargetActivity();
                    }
                }
                // Each case uses the helper loadAds built for the same number; other values reach
                // the default and launch nothing.
                switch (adType) {
                    case 1:
                        googleAds.launchActivity(targetClass, itemSelected,selectedValue,"Projectors");
                        break;
                    case 2:
                        faceBookAds.launchActivity(targetClass, itemSelected,selectedValue,"Projectors");
                        break;
                    case 3:
                        mopubAds.launchWithAd(targetClass, itemSelected,selectedValue,"Projectors");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen, and MainActivity is then started in its
        // place.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Only the adType 2 path of loadAds creates faceBookAds, so only that banner is released
        // before the activity is torn down.
        if (faceBookAds != null && adType == 2) {
            faceBookAds.destroyBannerAd();
        }
        super.onDestroy();
    }

    public void loadAds() {
        // Depends on setContentView having run first, which is why onCreate calls loadAds after
        // it.
        View bannerview = (View) findViewById(R.id.getView);
        SharedPreferences saveAd = getSharedPreferences("Ads", 0);
        savedAdType = saveAd.getInt("nmmber", 0);
        // A missing key reads 0 and then 1, so Google ads become the default. A stored 0 reads 0
        // both times and leaves every helper null.
        if (savedAdType == 0) {
            savedAdType = saveAd.getInt("nmmber", 1);
        }
        adType = savedAdType;
        switch (adType) {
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
            // Unlike cases 1 and 2, which show an interstitial right away, this case only loads
            // one and gives MopubAds this activity.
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

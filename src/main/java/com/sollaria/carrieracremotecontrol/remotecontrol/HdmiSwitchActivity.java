/*
 * Shows a searchable list of HDMI switch brands and hands the tapped brand to whichever ad helper
 * was chosen at startup, and that helper is given the target activity to open. onCreate inflates
 * the layout, then loadAds reads the saved ad type and sets up at most one helper. After that,
 * onCreate builds the brand list, and initList binds it to the adapter and the search box. The
 * adType chosen in loadAds later decides which helper a tap goes through and whether onDestroy
 * releases a banner.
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

public class HdmiSwitchActivity extends android.support.v7.app.AppCompatActivity {
    static public int counter = 0;

    ArrayList<ProductItem> brands;
    ItemListAdapter adapter;
    GoogleAdMob googleAds;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;
    int savedAdType, adType;
    Boolean enabled;
    Boolean itemSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        enabled = getSharedPreferences("IrC", 0).getBoolean("nmmber", false);
        loadAds();

        // Every entry targets RemoteTabActivity, so taps differ only in the brand name they pass
        // on.
        brands = new ArrayList<ProductItem>();
        brands.add(new ProductItem("Kinivo", RemoteTabActivity.class));
        brands.add(new ProductItem("Panlong", RemoteTabActivity.class));
        brands.add(new ProductItem("Portta", RemoteTabActivity.class));
        brands.add(new ProductItem("Rocketfish", RemoteTabActivity.class));
        brands.add(new ProductItem("Sabrent", RemoteTabActivity.class));
        initList();
    }

    private void initList() {
        adapter = new ItemListAdapter(this, brands, R.layout.remote_list_item);
        ListView listView = (ListView) findViewById(R.id.list_product);
        EditText inputSearch = (EditText) findViewById(R.id.etSearch);
        listView.setAdapter(adapter);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // Each change re-filters the adapter with the whole current search text, not only
                // the part that changed.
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
            public void onItemClick(AdapterView<?> parentView, View v, int i, long id) {
                itemSelected = true;
                TextView tv = (TextView) v.findViewById(R.id.txt_pdt_name);
                String selectedValue = tv.getText().toString();

                // Worked case: if the search leaves only Sabrent showing, the tap arrives with i =
                // 0. brands.get(0) is Kinivo, so the loop steps i up to 4, where Sabrent matches.
                // targetClass is assigned inside the loop, so every path that finds a match sets
                // it.
                Class targetClass = null;
                if (tv.getText().toString().equals(brands.get(i).getName())) {
                    targetClass = brands.get(i).getTargetActivity();
                } else {
                    // the list may be filtered, so search forward for the brand that was tapped
                    while (!tv.getText().toString().equals(brands.get(i).getName())) {
                        i++;
                        targetClass = brands.get(i).getTargetActivity();
                    }
                }
                // Navigation happens only through the helper that loadAds created for the same
                // adType, so these cases mirror loadAds. With any other value no helper exists,
                // and the tap opens nothing.
                switch (adType) {
                    case 1:
                        googleAds.launchActivity(targetClass, itemSelected,selectedValue,"HDMISwitch");
                        break;
                    case 2:
                        faceBookAds.launchActivity(targetClass, itemSelected,selectedValue,"HDMISwitch");
                        break;
                    case 3:
                        mopubAds.launchWithAd(targetClass, itemSelected,selectedValue,"HDMISwitch");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and MainActivity is then started explicitly.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Only the adType 2 branch of loadAds creates faceBookAds, so this is the only banner
        // released here.
        if (faceBookAds != null && adType == 2) {
            faceBookAds.destroyBannerAd();
        }
        super.onDestroy();
    }

    public void loadAds() {
        // This must run after setContentView, because the banner container is looked up in the
        // inflated layout.
        View bannerview = (View) findViewById(R.id.getView);
        SharedPreferences saveAd = getSharedPreferences("Ads", 0);
        savedAdType = saveAd.getInt("nmmber", 0);
        // The second read with default 1 only changes the result when the key is absent. No key
        // gives 0 and then 1, which selects Google ads. A stored 0 reads back 0 both times, so no
        // helper is created.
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

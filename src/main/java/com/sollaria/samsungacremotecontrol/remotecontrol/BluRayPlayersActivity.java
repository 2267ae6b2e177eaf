/*
 * Shows a searchable list of Blu-ray player brands and passes the tapped brand's name and target
 * screen to the configured ad helper, which starts the next screen. onCreate reads preferences,
 * calls loadAds to create one helper and fill the banner, fills brands and then calls setupList to
 * bind the adapter, search box and click handler. The adsType chosen in loadAds is read again on
 * each click, so the helper that loadAds created is the one used. Back opens MainActivity2, and
 * onDestroy releases the Facebook banner when that helper is active.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

public class BluRayPlayersActivity extends android.support.v7.app.AppCompatActivity {
    //Ads work for redirect to next activity using banner ad and interstitial ad
    int adsType, adsSetting;
    /**
     * Non-null only when loadAds saw adsType 1.
     */
    GoogleAdMob googleAds;
    /**
     * Non-null only when loadAds saw adsType 2.
     */
    FaceBookAds facebookAds;
    public static int itemCount;
    /**
     * itemClicked is set to true only inside the click listener. irEnabled is read from the "IrC"
     * preferences and defaults to false.
     */
    Boolean itemClicked = false, irEnabled;     //Item clicked check for ads work
    /**
     * Non-null only when loadAds saw adsType 3.
     */
    MopubAds mopubAds;

    ArrayList<BrandItem> brands;       //data source of list view
    DeviceListAdapter adapter;         //custom adapter for list view

    @Override
    protected void onCreate(Bundle inst) {
        super.onCreate(inst);
        setContentView(R.layout.remote_list_view);
        SharedPreferences settings = getSharedPreferences("IrC", 0);
        irEnabled = settings.getBoolean("nmmber", false);
        // Runs after setContentView so the banner container exists, and before the brand list is
        // built.
        loadAds();
        // Entry order is display order and also the order the click handler searches. Every entry
        // targets PowerPagerActivity.
        brands = new ArrayList<BrandItem>();

        brands.add(new BrandItem("Panasonic", PowerPagerActivity.class));
        brands.add(new BrandItem("Samsung", PowerPagerActivity.class));
        brands.add(new BrandItem("Sony", PowerPagerActivity.class));
        brands.add(new BrandItem("Sharp", PowerPagerActivity.class));
        brands.add(new BrandItem("LG", PowerPagerActivity.class));
        brands.add(new BrandItem("Toshiba", PowerPagerActivity.class));
        brands.add(new BrandItem("Philips", PowerPagerActivity.class));
        brands.add(new BrandItem("Vizio", PowerPagerActivity.class));
        brands.add(new BrandItem("Magnavox", PowerPagerActivity.class));
        brands.add(new BrandItem("Insignia", PowerPagerActivity.class));
        brands.add(new BrandItem("Sanyo", PowerPagerActivity.class));
        brands.add(new BrandItem("RCA", PowerPagerActivity.class));
        brands.add(new BrandItem("Mitsubishi", PowerPagerActivity.class));
        brands.add(new BrandItem("Haier", PowerPagerActivity.class));
        brands.add(new BrandItem("TCL", PowerPagerActivity.class));
        brands.add(new BrandItem("3D lab", PowerPagerActivity.class));
        brands.add(new BrandItem("Acoustic Research", PowerPagerActivity.class));
        brands.add(new BrandItem("Admiral", PowerPagerActivity.class));
        brands.add(new BrandItem("Aiwa", PowerPagerActivity.class));
        brands.add(new BrandItem("Allegro", PowerPagerActivity.class));
        brands.add(new BrandItem("AMTC", PowerPagerActivity.class));
        brands.add(new BrandItem("Apex", PowerPagerActivity.class));
        brands.add(new BrandItem("Audiosonic", PowerPagerActivity.class));
        brands.add(new BrandItem("AWA", PowerPagerActivity.class));
        brands.add(new BrandItem("BenQ", PowerPagerActivity.class));
        brands.add(new BrandItem("Broksonic", PowerPagerActivity.class));
        brands.add(new BrandItem("Cambridge Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("Citizen", PowerPagerActivity.class));
        brands.add(new BrandItem("Coby", PowerPagerActivity.class));
        brands.add(new BrandItem("Curtis Mathes", PowerPagerActivity.class));
        brands.add(new BrandItem("Denon", PowerPagerActivity.class));
        brands.add(new BrandItem("Digix Media", PowerPagerActivity.class));
        brands.add(new BrandItem("Dune", PowerPagerActivity.class));
        brands.add(new BrandItem("DX", PowerPagerActivity.class));
        brands.add(new BrandItem("Element", PowerPagerActivity.class));
        brands.add(new BrandItem("Funai", PowerPagerActivity.class));
        brands.add(new BrandItem("Gateway", PowerPagerActivity.class));
        brands.add(new BrandItem("Harman Kardon", PowerPagerActivity.class));
        brands.add(new BrandItem("Hewlett Packard", PowerPagerActivity.class));
        brands.add(new BrandItem("Hitachi", PowerPagerActivity.class));
        brands.add(new BrandItem("ILO", PowerPagerActivity.class));
        brands.add(new BrandItem("Integra", PowerPagerActivity.class));
        brands.add(new BrandItem("Jensen", PowerPagerActivity.class));
        brands.add(new BrandItem("JVC", PowerPagerActivity.class));
        brands.add(new BrandItem("Kogan", PowerPagerActivity.class));
        brands.add(new BrandItem("Lexicon", PowerPagerActivity.class));
        brands.add(new BrandItem("Logik", PowerPagerActivity.class));
        brands.add(new BrandItem("Marantz", PowerPagerActivity.class));
        brands.add(new BrandItem("Medion", PowerPagerActivity.class));
        brands.add(new BrandItem("Memorex", PowerPagerActivity.class));
        brands.add(new BrandItem("NAD", PowerPagerActivity.class));
        brands.add(new BrandItem("Nakamichi", PowerPagerActivity.class));
        brands.add(new BrandItem("Onkyo", PowerPagerActivity.class));
        brands.add(new BrandItem("Onyo", PowerPagerActivity.class));
        brands.add(new BrandItem("Oppo", PowerPagerActivity.class));
        brands.add(new BrandItem("Orei", PowerPagerActivity.class));
        brands.add(new BrandItem("Pilco", PowerPagerActivity.class));
        brands.add(new BrandItem("Pioneer", PowerPagerActivity.class));
        brands.add(new BrandItem("Playstation", PowerPagerActivity.class));
        brands.add(new BrandItem("Playstation 3", PowerPagerActivity.class));
        brands.add(new BrandItem("Polaroid", PowerPagerActivity.class));
        brands.add(new BrandItem("ProScan", PowerPagerActivity.class));
        brands.add(new BrandItem("PS3 Logitech Adapter", PowerPagerActivity.class));
        brands.add(new BrandItem("Sansui", PowerPagerActivity.class));
        brands.add(new BrandItem("Seiki", PowerPagerActivity.class));
        brands.add(new BrandItem("Sherwood", PowerPagerActivity.class));
        brands.add(new BrandItem("Soniq", PowerPagerActivity.class));
        brands.add(new BrandItem("Sylvania", PowerPagerActivity.class));
        brands.add(new BrandItem("Syntax", PowerPagerActivity.class));
        brands.add(new BrandItem("Technics", PowerPagerActivity.class));
        brands.add(new BrandItem("Thomson", PowerPagerActivity.class));
        brands.add(new BrandItem("Veon", PowerPagerActivity.class));
        brands.add(new BrandItem("ViewLab", PowerPagerActivity.class));
        brands.add(new BrandItem("VIOS", PowerPagerActivity.class));
        brands.add(new BrandItem("XBox", PowerPagerActivity.class));
        brands.add(new BrandItem("Xbox One", PowerPagerActivity.class));
        brands.add(new BrandItem("Yamaha", PowerPagerActivity.class));

        // Must follow the list fill, since the adapter is built from brands.
        setupList();
    }

    /***
     * attaching data adapter to list view
     */
    private void setupList() {
        //Adding adapter to list view
        adapter = new DeviceListAdapter(BluRayPlayersActivity.this, brands, R.layout.remote_list_item);
        final ListView listView = (ListView)findViewById(R.id.list_product);
        EditText buscar = (EditText)findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        //Making list view searchable
        buscar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // The whole current text is filtered on every change, so clearing the box restores
                // the full list.
                adapter.getFilter().filter(cs.toString());
            }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked = true;
                Class intentClass = null;
                TextView tv = (TextView)view.findViewById(R.id.txt_pdt_name);
                // Row text is the key, since after filtering, position counts visible rows rather
                // than indexes into brands.
                String name = tv.getText().toString();
                if(tv.getText().toString().equals(brands.get(position).getName())){
                    intentClass = brands.get(position).getTargetClass();
                }else{
                    // Walks forward until brands holds the row's name, so the match must be at or
                    // after position. Example: a visible row 0 showing "LG" checks indexes 1, 2
                    // and 3 before stopping at index 4, "LG".
                    while(!tv.getText().toString().equals(brands.get(position).getName())){
                        position++;
                        intentClass = brands.get(position).getTargetClass();
                    }
                }

                // Each branch calls the helper created for the same adsType. Any value other than
                // 1 to 3 starts nothing.
                switch(adsType){
                    case 1:
                        // The category tag passed here is "BluRayPlayers".
                        googleAds.startActivityWithAd(intentClass,itemClicked,name,"BluRayPlayers");
                        break;
                    case 2:
                        facebookAds.startActivityWithAd(intentClass,itemClicked,name,"BluRayPlayers");
                        break;
                    case 3:
                        mopubAds.showInterstitialOrStart(intentClass, itemClicked, name, "BluRayPlayers");
                        break;
                }

            }
        });
    }

    /***
     * onBack pressed redirects to main activity
     */
    @Override
    public void onBackPressed() {
        // After the default back handling, a new MainActivity2 is started, so back always returns
        // to that screen.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);

    }

    /**
     * Destroys banner ad view for facebook ads
     */
    @Override
    protected void onDestroy() {
        // Releases the banner only when the Facebook helper was the one created.
        if(facebookAds != null && adsType == 2){
            facebookAds.destroyBannerAd();
        }
        super.onDestroy();

    }

    /**
     * Picks the ad helper from the "Ads" preferences. A missing "nmmber" key gives 1 after the
     * second read, while a stored 0 stays 0, so no helper is created and the click handler then
     * starts nothing.
     */
    public void loadAds(){
        View bannerView = findViewById(R.id.getView);
        SharedPreferences settings = getSharedPreferences("Ads", 0);
        adsSetting = settings.getInt("nmmber", 0);
        if(adsSetting == 0){
            adsSetting = settings.getInt("nmmber", 1);
        }
        adsType = adsSetting;
        switch(adsType){
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(bannerView);
                // Both the AdMob and Facebook helpers show an interstitial as soon as the screen
                // is created.
                googleAds.showInterstitial();
                break;
            case 2:
                facebookAds = new FaceBookAds(this);
                facebookAds.loadBannerAd(bannerView);
                facebookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(bannerView);
                // The MoPub helper only preloads its interstitial here; it is shown at click time
                // by showInterstitialOrStart.
                mopubAds.loadInterstitial(this);
                break;
        }
    }


}

/*
 * Works like the other brand screens. setupAds picks and loads an ad helper from the "Ads"
 * preference, then a searchable list is built, here with one entry leading to PowerPagerActivity.
 * A tap matches the row's visible title against brands and hands the target class, the title and
 * the "StreamingMedia" tag to the chosen helper.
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

public class StreamingMediaBrandActivity extends AppCompatActivity {

    public static int itemTotal = 0;
    ArrayList<BrandItem> brands;
    GoogleAdMob googleAds ;
    FaceBookAds faceBookAds ;
    MopubAds mopubAds;
    int adType;
    DeviceListAdapter adapter;

    int adNumber;
    Boolean itemClicked = false;
    Boolean hasIrEmitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // This reads the IR flag that SplashActivity stores in the "IrC" preferences.
        SharedPreferences prefs = getSharedPreferences("IrC", 0);
        hasIrEmitter = prefs.getBoolean("nmmber", false);

        // setupAds must run before setupList so that adType and its helper exist before the click
        // handler can use them.
        setupAds();
        brands = new ArrayList<>();

        // With a single entry, the only row that can be shown is index 0, so a tap matches on the
        // first title test.
        brands.add(new BrandItem("RCA",  PowerPagerActivity.class));

        setupList();

    }

    private void setupList() {
        adapter = new DeviceListAdapter(this, brands,R.layout.remote_list_item);

        ListView lvRemotes = (ListView) findViewById(R.id.list_product);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        lvRemotes.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-filters with the full current text; a search that matches
                // nothing leaves the list empty.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lvRemotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked = true;
                // The brand is taken from the row's visible text, because after filtering,
                // position alone need not be its index in brands.
                TextView title = (TextView) view.findViewById(R.id.txt_pdt_name);
                String titleStr = title.getText().toString();


                Class targetActivity = null;
                if (title.getText().toString().equals(brands.get(position).getName())){
                    targetActivity = brands.get(position).getTargetClass();
                }else {
                    // A filtered list shifts positions, so search forward for the clicked brand
                    while (!title.getText().toString().equals(brands.get(position).getName())){
                        position++;
                        targetActivity = brands.get(position).getTargetClass();
                    }
                }

                // The three cases hand off to GoogleAdMob, FaceBookAds and MopubAds, the same
                // mapping setupAds used to create them, so only the matching field is used.
                switch (adType){
                    case 1:
                        googleAds.startActivityWithAd(targetActivity,itemClicked,titleStr,"StreamingMedia");
                        break;
                    case 2:
                        faceBookAds.startActivityWithAd(targetActivity,itemClicked,titleStr,"StreamingMedia");
                        break;
                    case 3:
                        mopubAds.showInterstitialOrStart(targetActivity, itemClicked, titleStr, "StreamingMedia");
                        break;
                }

            }
        });



    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and then MainActivity2 is started.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity2.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is created only for type 2, so only then is there a banner to destroy before
        // super.onDestroy.
        if (faceBookAds != null && adType == 2){
            faceBookAds.destroyBannerAd();
        }

        super.onDestroy();
    }


    public void setupAds(){
        View getView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // If the key is absent, the second read returns 1. A stored 0 is read back as 0 and
        // selects no helper.
        adNumber = prefs.getInt("nmmber", 0);
        if (adNumber==0){
            adNumber = prefs.getInt("nmmber", 1);
        }
        // adType keeps the chosen value for the click handler and onDestroy.
        adType = adNumber;
        switch (adType){
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(getView);
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadBannerAd(getView);
                faceBookAds.showInterstitial();
                break;
            // Type 3 uses MopubAds' loadBanner and loadInterstitial. The interstitial is used
            // later by showInterstitialOrStart when an item is tapped.
            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(getView);
                mopubAds.loadInterstitial(this);
                break;
        }
    }
}

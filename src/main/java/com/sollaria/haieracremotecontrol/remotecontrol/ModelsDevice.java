/*
 * Menu screen with four tiles that shows an interstitial ad before opening the chosen screen.
 * onCreate reads whether the AdMob path is enabled from the IrC preferences and draws a random
 * number from 1 to 3. initAds then creates and loads only the ad object matching that choice. A
 * tile tap splits the tile title into a brand and device pair and passes them, with the target
 * class, to that same ad object, which handles the launch. The choice stays fixed for the life of
 * the activity, so initAds and the click handler must keep the same case numbers.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;
import java.util.Random;

public class ModelsDevice extends AppCompatActivity {

    ArrayList<MenuEntry> menuItems = new ArrayList<>();
    GoogleAdMob googleAds;
    Boolean itemClicked = false;
    FaceBookAds faceBookAds;
    MopubAds mopubAds;
    Boolean googleAdsEnabled;
    int randomAdChoice;
    int minRandom = 1;
    int maxRandom = 3;
    int adNetwork;
    int adType;
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);

        /* Checking if AdMob is enabled */
        SharedPreferences adMobChecker = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        googleAdsEnabled = adMobChecker.getBoolean("nmmber", false);
        Random rand = new Random();

        // nextInt(3) yields 0 to 2, so with minRandom 1 and maxRandom 3 randomAdChoice is 1, 2 or
        // 3, and 1 and 3 both select MoPub.
        randomAdChoice = rand.nextInt((maxRandom - minRandom) + 1) + minRandom;

        initAds();  // method for initializing different ad networks
        menuItems.add(new MenuEntry("Saved Remote",
                R.drawable.save, SavedRemoteList.class));

        // The title is the brand string resource followed by " AC"; the click handler relies on
        // that space to split it.
        menuItems.add(new MenuEntry(getString(R.string.brand) + " AC",
                R.drawable.ic_ac, LocalPowerActivity.class));

        menuItems.add(new MenuEntry("Privacy Policy", R.drawable.ic_data_usage_black_24dp,
                Privacy.class));
        menuItems.add(new MenuEntry("How to Use", R.drawable.ic_directions_black_24dp,
                Howtouse.class));

        final MenuEntryAdapter adapter = new MenuEntryAdapter(this, menuItems, R.layout.grade);  // Initialize custom adapter

        GridView gridview = (GridView) findViewById(R.id.gridview);

        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                itemClicked = true;

                Class c = menuItems.get(position).getTargetClass();
                String menuSubTitle = menuItems.get(position).getTitle();
                // Splits on single spaces: "Saved Remote" gives brand "Saved" and device "Remote",
                // "How to Use" gives "How" and "to", and the brand tile gives the first word of
                // the brand resource and, when the brand is one word, "AC".
                String[] ee = menuSubTitle.split(" ");

                String brand = ee[0];
                String device = ee[1];


                // Must mirror initAds: adType 1 uses googleAds and 2 uses faceBookAds, the only
                // objects created for those values.
                if (googleAdsEnabled) {
                    switch (adType) {
                        case 1:
                                    googleAds.startAfterAdWithDevice(c, itemClicked, brand, device);


                            break;
                        case 2:
                                faceBookAds.launchWithDevice(c, itemClicked, brand, device);

                            break;
                    }
                } else {
                    // Cases 1 and 3 go to mopubAds and case 2 to faceBookAds, the objects initAds
                    // created for the same randomAdChoice.
                    switch (randomAdChoice) {
                        case 1:
                            mopubAds.showInterstitialThenLaunch(c, itemClicked, brand, device);
                            break;
                        case 2:
                            faceBookAds.launchWithDeviceAndWait(c, itemClicked, brand, device);
                            break;
                        case 3:
                            mopubAds.showInterstitialThenLaunch(c, itemClicked, brand, device);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Creates the ad object for the chosen network and starts preparing its interstitial, so it
     * can be ready by the time a tile is tapped.
     */
    public void initAds() {
        findViewById(R.id.getView);

        if (googleAdsEnabled) {
            SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
            // With the key absent, the first read yields 0 and the second yields its default 1. A
            // stored value is returned unchanged by both reads, so a stored 0 stays 0.
            adNetwork = prefs.getInt("nmmber", 0);

            if (adNetwork == 0) {
                adNetwork = prefs.getInt("nmmber", 1);
            }
            adType = adNetwork;

            switch (adType) {
                case 1:
                        googleAds = new GoogleAdMob(this);
                        googleAds.loadInterstitialAd();

                    break;
                case 2:
                        faceBookAds = new FaceBookAds(this);
                        faceBookAds.showInterstitial();

                    break;
            }
        } else {
            switch (randomAdChoice) {
                case 1:
                    mopubAds = new MopubAds(this);
                    mopubAds.loadInterstitial(this);
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.showInterstitial();
                    break;
                case 3:
                    mopubAds = new MopubAds(this);
                    mopubAds.loadInterstitial(this);
                    break;
            }
        }
    }

    /**
     * Same two-press exit as MainActivity: the task moves to the background on each press, and the
     * second press finishes this activity.
     */
    @Override
    public void onBackPressed() {

        moveTaskToBack(true);
        if (backPressedOnce) {
            finish();

            return;
        }

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        backPressedOnce = true;
    }


}

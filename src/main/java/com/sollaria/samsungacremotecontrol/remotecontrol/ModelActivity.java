/*
 * Shows a reduced home grid of four tiles and routes each tap through an interstitial ad helper.
 * onCreate picks the ad route first: a boolean in the "IrC" preferences selects a provider number
 * stored in the "Ads" preferences, and otherwise a random choice from 1 to 3 is drawn. setupAds
 * creates and prepares the helper matching that route. The grid click handler passes the
 * destination class, plus a title and model split from the tile label, to that same helper instead
 * of starting the activity itself. Both switches read the same field, so setupAds must have run
 * before any tap.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;
import java.util.Random;

public class ModelActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Stored provider number; in both switches 1 selects GoogleAdMob and 2 selects FaceBookAds.
     */
    int adProvider;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAds;
    MopubAds mopubAds;
    /**
     * Boxed Boolean that is unboxed in each if; it is set in onCreate before setupAds or any click
     * reads it, so it is not null when read.
     */
    Boolean useSavedAds;
    int adProviderPref;
    /**
     * Drawn once per creation within the inclusive range minAdChoice to maxAdChoice, so setupAds
     * and the click handler always agree on it.
     */
    int randomAdChoice;
    int minAdChoice = 1;
    int maxAdChoice = 3;
    ArrayList<BrandItem> remoteItems = new ArrayList<>();
    Boolean clicked = false;
    private boolean exitPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);

        // Defaults to false when the flag was never written, which selects the random route.
        useSavedAds =  getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);
        // nextInt(3) returns 0 to 2, and adding 1 gives 1 to 3; for example, 0 becomes 1, the
        // MoPub route, and 1 becomes 2, the Facebook route.
        randomAdChoice = new Random().nextInt((maxAdChoice - minAdChoice) + 1) + minAdChoice;
        setupAds();

        remoteItems.add(new BrandItem("Saved Remote", R.drawable.save, SavedRemoteListActivity.class));
        // The second label is the brand string followed by " AC"; every label contains a space,
        // which the click handler's split relies on.
        remoteItems.add(new BrandItem(getString(R.string.brand) + " AC", R.drawable.ic_ac, PowerPagerActivity.class));
        remoteItems.add(new BrandItem("Privacy Policy", R.drawable.ic_data_usage_black_24dp, PrivacyActivity.class));
        remoteItems.add(new BrandItem("How to Use", R.drawable.ic_directions_black_24dp, HowToUseActivity.class));

        DeviceListAdapter adapter = new DeviceListAdapter(this, remoteItems, R.layout.grade);
        GridView gridView = findViewById(R.id.gridview);

        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set to true before every hand-off, so the helpers always receive true.
                clicked = true;
                Class destinationActivity = remoteItems.get(position).getTargetClass();
                // Splits the label on spaces: "Saved Remote" gives title "Saved" and model
                // "Remote", and "How to Use" gives "How" and "to".
                String[] name = remoteItems.get(position).getName().split(" ");
                String title = name[0];
                String model = name[1];

                // Only provider values 1 and 2 have a case; any other stored value matches
                // neither, and the tap does nothing.
                if (useSavedAds) {
                    switch (adProvider) {
                        case 1:
                            googleAds.startActivityWithAd(destinationActivity, clicked, title, model);
                            break;
                        case 2:
                            faceBookAds.startActivityWithAd(destinationActivity, clicked, title, model);
                            break;
                    }
                } else {
                    // Choices 1 and 3 both use MoPub, so MoPub handles about two thirds of
                    // sessions; choice 2 uses Facebook's countdown variant.
                    switch (randomAdChoice) {
                        case 1:
                            mopubAds.showInterstitialOrStart(destinationActivity, clicked, title, model);
                            break;
                        case 2:
                            faceBookAds.startActivityWithAdCountdown(destinationActivity, clicked, title, model);
                            break;
                        case 3:
                            mopubAds.showInterstitialOrStart(destinationActivity, clicked, title, model);
                            break;
                    }
                }
            }
        });
    }

    public void setupAds() {
        findViewById(R.id.getView);
        if (useSavedAds){
            SharedPreferences sharedPreferences = getSharedPreferences("Ads", Context.MODE_PRIVATE);

            // When the key is absent, the first read returns 0 and the second returns its default
            // 1, selecting Google. A stored 0 returns 0 from both reads, so no helper is created.
            adProviderPref =  sharedPreferences.getInt("nmmber", 0);
            if (adProviderPref == 0) {
                adProviderPref = sharedPreferences.getInt("nmmber", 1);
            }
            adProvider = adProviderPref;

            switch (adProvider) {
                case 1:
                    googleAds = new GoogleAdMob(this);
                    googleAds.showInterstitial();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.showInterstitial();
                    break;
            }
        } else {
            // Mirrors the click handler's switch: each choice creates the helper object that the
            // handler later calls.
            switch (randomAdChoice) {
                case 1:
                    mopubAds = new MopubAds(this);
                    mopubAds.loadInterstitial(this);
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(ModelActivity.this);
                    faceBookAds.showInterstitial();
                    break;
                case 3:
                    mopubAds = new MopubAds(this);
                    mopubAds.loadInterstitial(this);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // As on the main screen, the first press backgrounds the task and arms the flag, and a
        // later press finishes.
        moveTaskToBack(true);
        if (exitPressed){
            finish();
        }
        else{
            Toast.makeText(this, "Please click BACK again to exit"  ,Toast.LENGTH_SHORT).show();
            exitPressed = true;
        }
    }
}

/*
 * Alternate home grid with four entries, where a click goes through an ad helper before the target
 * opens. onCreate reads a flag from the "IrC" preferences and draws a random number from 1 to 3.
 * initAds then builds and preloads one ad helper, chosen by a stored preference when the flag is
 * true or by that random number when it is false. The click handler has to pick the helper with
 * the same number, because only the helper built in initAds is set.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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

    ArrayList<ProductItem> items = new ArrayList<>();

    FaceBookAds faceBookAds;
    MopubAds mopubAds;
    GoogleAdMob googleAds;

    /**
     * Set to true before it is passed on, so the helpers always receive true from this class.
     */
    Boolean itemClicked = false;
    Boolean useGoogleAds;

    int adNetwork;
    int adNetworkPref;
    int randomAdNetwork;

    private boolean backPressedOnce = false;
    /**
     * Inclusive bounds for randomAdNetwork.
     */
    int minAdChoice = 1;
    int maxAdChoice = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);

        SharedPreferences sharedPreferences2 = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        // The "nmmber" key in the "IrC" file picks the stored-preference path; when the key is
        // absent the default is false and the random path is used.
        useGoogleAds = sharedPreferences2.getBoolean("nmmber", false);

        // nextInt(3) yields 0 to 2, and adding 1 gives 1 to 3. Choices 1 and 3 both build the same
        // helper, so it has two chances in three. This must run before initAds, which reads it.
        randomAdNetwork = new Random().nextInt((maxAdChoice - minAdChoice) + 1) + minAdChoice;

        initAds();
        ItemListAdapter adapter;

        items.add(new ProductItem("Saved Remote", R.drawable.save, SavedRemoteListActivity.class));
        // The label joins the brand string resource and " AC", and the click handler later splits
        // labels on spaces.
        items.add(new ProductItem(getString(R.string.brand) + " AC", R.drawable.ic_ac, RemoteTabActivity.class));
        items.add(new ProductItem("Privacy Policy", R.drawable.ic_data_usage_black_24dp, PrivacyActivity.class));
        items.add(new ProductItem("How to Use", R.drawable.ic_directions_black_24dp, HowToUseActivity.class));

        adapter = new ItemListAdapter(ModelActivity.this, items, R.layout.grade);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                itemClicked = true;

                Class<?> classObj = items.get(position).getTargetActivity();
                String text = items.get(position).getName();  // Name
                // Every label must contain a space because parts[1] is read; words after the
                // second are dropped, so "How to Use" passes "How" and "to".
                String[] parts = text.split(" ");
                String firstword = parts[0];
                String secondword = parts[1];

                // The switch values here must match initAds, where only the helper for the chosen
                // number was built; for example, random 2 builds only faceBookAds, so only case 2
                // here has its field set.
                if (useGoogleAds) {
                    switch (adNetwork) {
                        case 1:
                            googleAds.launchActivity(classObj, itemClicked, firstword,secondword);
                            break;
                        case 2:
                            faceBookAds.launchActivity(classObj, itemClicked, firstword,secondword);
                            break;
                    }
                } else {
                    switch (randomAdNetwork) {
                        case 1:
                            mopubAds.launchWithAd(classObj, itemClicked, firstword,secondword);
                            break;
                        case 2:
                            faceBookAds.launchActivityWithCountdown(classObj, itemClicked, firstword,secondword);
                            break;
                        case 3:
                            mopubAds.launchWithAd(classObj, itemClicked, firstword,secondword);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Builds one ad helper and starts loading its interstitial.
     */
    public void initAds() {
        findViewById(R.id.getView);

        if (useGoogleAds) {
            SharedPreferences sharedPreferences = getSharedPreferences("Ads", Context.MODE_PRIVATE);
            // First read uses default 0 and, if that gives 0, a second read uses default 1. A
            // missing key therefore yields 1 and a stored 2 yields 2. A stored value outside 1 and
            // 2 matches no case, builds no helper, and the click handler then launches nothing.
            adNetworkPref = sharedPreferences.getInt("nmmber", 0);
            if (adNetworkPref == 0) {
                adNetworkPref = sharedPreferences.getInt("nmmber", 1);
            }
            adNetwork = adNetworkPref;
            switch (adNetwork) {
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
            switch (randomAdNetwork) {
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


    @Override
    public void onBackPressed() {
        // Same two-press exit as the home screen: the task goes to the background on every press,
        // and the second press also finishes.
        moveTaskToBack(true);
        if (backPressedOnce) {
            finish();
            return;
        }
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        this.backPressedOnce = true;
    }
}

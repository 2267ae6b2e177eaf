/*
 * Shows a searchable list of streaming media player brands and opens the remote screen for the
 * chosen one through the user's assigned ad network. The flow matches the sound bar list: read the
 * IR flag, build the ad helper for the stored network, fill the list, then wire search and taps.
 * The list holds a single RCA entry that opens LocalPowerActivity. A tap maps the visible row back
 * to the full list and hands the class, the device name and the "StreamingMedia" category to the
 * active ad helper.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

    MenuEntryAdapter adapter;
    ArrayList<MenuEntry> items;
    public static int count;

    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    int adNetwork;
    int savedAdNetwork;
    /**
     * Becomes true on the first tap and stays true; each launch call passes it to the ad helper.
     */
    Boolean itemClicked = false;
    Boolean hasIrEmitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        SharedPreferences pref = getSharedPreferences("IrC", 0);
        hasIrEmitter = pref.getBoolean("nmmber", false);

        // Must come before setupList, because the click handler calls whichever helper this step
        // creates.
        setupAds();

        // With only one entry, any visible row is RCA at index 0, so the forward search below
        // matches right away.
        items = new ArrayList<>();
        items.add(new ListItem("RCA", LocalPowerActivity.class));

        setupList();
    }

    private void setupList() {

        adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);
        ListView list = findViewById(R.id.list_product);
        EditText editSearch = findViewById(R.id.etSearch);
        list.setAdapter(adapter);

        // Capture Text in EditText
        editSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // The whole current search text is passed to the adapter filter on each change.
                adapter.getFilter().filter(arg0.toString());
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, int position, long id) {

                Class targetClass = null;
                itemClicked = true;

                TextView tv = view.findViewById(R.id.txt_pdt_name);
                // The row title becomes the device name that is passed along to the next screen.
                final String DEVICE_NAME = tv.getText().toString();

                // The filtered position may lag behind the full list, so walk forward to the matching title
                if ((tv.getText().toString()).equals(items.get(position).getTitle())) {
                    targetClass = items.get(position).getTargetClass();
                } else {
                    // Steps forward through items from the filtered position until a title equals
                    // the tapped row's text. targetClass holds the class of the entry where the
                    // loop stops.
                    while (!tv.getText().toString().equals(items.get(position).getTitle())) {
                        targetClass = items.get(++position).getTargetClass();
                    }
                }

                // Only networks 1, 2 and 3 launch anything. With no ad helper built, for example
                // when 0 is stored, a tap does nothing.
                switch (adNetwork){
                    case 1:
                        googleAds.startAfterAdWithDevice(targetClass, itemClicked, DEVICE_NAME, "StreamingMedia");
                        break;
                    case 2:
                        facebookAds.launchWithDevice(targetClass, itemClicked, DEVICE_NAME, "StreamingMedia");
                        break;
                    case 3:
                        mopubAds.showInterstitialThenLaunch(targetClass, itemClicked, DEVICE_NAME, "StreamingMedia");
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity finishes in super, then MainActivity is opened again.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check covers every network except 2, where no Facebook helper exists.
        if (facebookAds != null && adNetwork == 2) {
            facebookAds.destroyBanner();
        }
        super.onDestroy();
    }

    public void setupAds() {
        final View rootView = findViewById(R.id.getView);
        SharedPreferences adSet = getSharedPreferences("Ads", 0);

        // If the key was never written, the second read below yields 1. A stored 0 stays 0, and no
        // case in the switch matches.
        savedAdNetwork = adSet.getInt("nmmber", 0);

        if (savedAdNetwork == 0) {
            savedAdNetwork = adSet.getInt("nmmber", 1);
        }
        adNetwork = savedAdNetwork;

        // Builds the helper for the stored network, shows its banner in the getView root and loads
        // an interstitial ready for the next tap.
        switch (adNetwork) {
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(rootView);
                googleAds.loadInterstitialAd();
                break;
            case 2:
                facebookAds = new FaceBookAds(this);
                facebookAds.showBanner(rootView);
                facebookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(rootView);
                mopubAds.loadInterstitial(this);
                break;
        }
    }
}

/*
 * Presents projector brands in a searchable list and launches the chosen entry through the
 * configured ad helper, tagged with the category Projectors. onCreate inflates the layout, lets
 * initAds read adProvider and create a single helper, then fills items and calls setupListView.
 * The search box filters the adapter, so the click listener recovers the entry from the tapped
 * row's title before delegating to googleAds, facebookAds or mopubAds according to adProvider.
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

public class RemoteProjectorsList extends AppCompatActivity {
    /**
     * Full brand list in insertion order; click positions from the filtered adapter are resolved
     * against it by title.
     */
    ArrayList<MenuEntry> items;
    MenuEntryAdapter adapter;
    int adSetting;
    Boolean itemClicked = false;
    Boolean savedFlag;
    /**
     * 1, 2 or 3 selects which of the three helper fields initAds fills; the other two stay null.
     */
    int adProvider;
    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    public static int counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Provides the getView, list_product and etSearch views that initAds and setupListView
        // look up, so it must run first.
        setContentView(R.layout.remote_list_view);

        SharedPreferences mySPR3 = getSharedPreferences("IrC", 0);
        savedFlag = mySPR3.getBoolean("nmmber", false);

        // Sets adProvider before any row exists to be tapped.
        initAds();

        items = new ArrayList<>();

        // Every entry targets LocalPowerActivity. Two titles differ only in letter case, and
        // because the click search compares with case-sensitive equals, each of those rows
        // resolves to its own spelling.
        items.add(new ListItem("Panasonic", LocalPowerActivity.class));
        items.add(new ListItem("3M", LocalPowerActivity.class));
        items.add(new ListItem("A+K", LocalPowerActivity.class));
        items.add(new ListItem("Acer",LocalPowerActivity.class));
        items.add(new ListItem("Anthem",LocalPowerActivity.class));
        items.add(new ListItem("ASK",LocalPowerActivity.class));
        items.add(new ListItem("Ask Proxima",LocalPowerActivity.class));
        items.add(new ListItem("Ask Proximo",LocalPowerActivity.class));
        items.add(new ListItem("Barco",LocalPowerActivity.class));
        items.add(new ListItem("BenQ",LocalPowerActivity.class));
        items.add(new ListItem("Box Light",LocalPowerActivity.class));
        items.add(new ListItem("Canon",LocalPowerActivity.class));
        items.add(new ListItem("Casio",LocalPowerActivity.class));
        items.add(new ListItem("Christie",LocalPowerActivity.class));
        items.add(new ListItem("CooLux",LocalPowerActivity.class));
        items.add(new ListItem("Dell",LocalPowerActivity.class));
        items.add(new ListItem("Digital Galaxy",LocalPowerActivity.class));
        items.add(new ListItem("Digital Projection",LocalPowerActivity.class));
        items.add(new ListItem("Dukane",LocalPowerActivity.class));
        items.add(new ListItem("Eiki",LocalPowerActivity.class));
        items.add(new ListItem("Eizo",LocalPowerActivity.class));
        items.add(new ListItem("Epson",LocalPowerActivity.class));
        items.add(new ListItem("Founder",LocalPowerActivity.class));
        items.add(new ListItem("Fujitsu",LocalPowerActivity.class));
        items.add(new ListItem("Great Wall",LocalPowerActivity.class));
        items.add(new ListItem("Hitachi",LocalPowerActivity.class));
        items.add(new ListItem("HP",LocalPowerActivity.class));
        items.add(new ListItem("Infocus",LocalPowerActivity.class));
        items.add(new ListItem("JVC",LocalPowerActivity.class));
        items.add(new ListItem("Kinderman",LocalPowerActivity.class));
        items.add(new ListItem("Knoll",LocalPowerActivity.class));
        items.add(new ListItem("Lenovo",LocalPowerActivity.class));
        items.add(new ListItem("LG",LocalPowerActivity.class));
        items.add(new ListItem("Mitsubishi",LocalPowerActivity.class));
        items.add(new ListItem("NEC",LocalPowerActivity.class));
        items.add(new ListItem("Optoma",LocalPowerActivity.class));
        items.add(new ListItem("Philips",LocalPowerActivity.class));
        items.add(new ListItem("Pioneer",LocalPowerActivity.class));
        items.add(new ListItem("Planar",LocalPowerActivity.class));
        items.add(new ListItem("Plus",LocalPowerActivity.class));
        items.add(new ListItem("Polaroid",LocalPowerActivity.class));
        items.add(new ListItem("Polyvision",LocalPowerActivity.class));
        items.add(new ListItem("Projection Design",LocalPowerActivity.class));
        items.add(new ListItem("Promethean",LocalPowerActivity.class));
        items.add(new ListItem("proxima",LocalPowerActivity.class));
        items.add(new ListItem("Proxima",LocalPowerActivity.class));
        items.add(new ListItem("Quasar",LocalPowerActivity.class));
        items.add(new ListItem("Runco",LocalPowerActivity.class));
        items.add(new ListItem("Samsung",LocalPowerActivity.class));
        items.add(new ListItem("Sanwa",LocalPowerActivity.class));
        items.add(new ListItem("Sanyo",LocalPowerActivity.class));
        items.add(new ListItem("Sharp",LocalPowerActivity.class));
        items.add(new ListItem("SIM2",LocalPowerActivity.class));
        items.add(new ListItem("Smart",LocalPowerActivity.class));
        items.add(new ListItem("Sony",LocalPowerActivity.class));
        items.add(new ListItem("Toshiba",LocalPowerActivity.class));
        items.add(new ListItem("ViewSonic",LocalPowerActivity.class));
        items.add(new ListItem("Vivitek",LocalPowerActivity.class));
        items.add(new ListItem("Yamaha",LocalPowerActivity.class));
        items.add(new ListItem("Zenith",LocalPowerActivity.class));




        setupListView();
    }

    private void setupListView() {
        adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);
        final ListView listView = (ListView) findViewById(R.id.list_product);
        final EditText etSearch = (EditText) findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters using the full current text of the box.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked = true;
                // Title shown in the tapped row, which matches the filtered contents rather than
                // the full list.
                TextView titleTxtView= (TextView) view.findViewById(R.id.txt_pdt_name);
                String selected=titleTxtView.getText().toString();
                Class activityName= null;

                // Unfiltered case: position indexes items directly, and the titles agree.
                if(titleTxtView.getText().toString().equals(items.get(position).getTitle())){
                    activityName=items.get(position).getTargetClass();
                }
                else {
                    // With a filter applied the position no longer matches the full list, so search forward for the title
                    while (!titleTxtView.getText().toString().equals(items.get(position).getTitle())) {
                        // Example: a filtered row at position 1 showing the title stored at index
                        // 9 makes the loop advance position through 2 to 8 without a match, then
                        // stop at 9 with activityName taken from that entry.
                        activityName = items.get(++position).getTargetClass();
                    }

                }
                // Passes the resolved class, the row title and the label Projectors to the helper
                // created in initAds; an adProvider outside 1 to 3 leaves the tap without effect.
                switch (adProvider) {
                    case 1:
                        googleAds.startAfterAdWithDevice(activityName,itemClicked,selected,"Projectors");
                        break;
                    case 2:
                        facebookAds.launchWithDevice(activityName,itemClicked,selected,"Projectors");
                        break;
                    case 3:
                        mopubAds.showInterstitialThenLaunch(activityName,itemClicked,selected,"Projectors");
                        break;
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Finishes this list, then explicitly opens MainActivity so back always leads to the main
        // screen.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        // Only provider 2 has a banner released here; facebookAds is non-null only in that case.
        if (facebookAds != null && adProvider==2) {
            facebookAds.destroyBanner();
        }
        super.onDestroy();

    }

    public void initAds(){
        // Needs the layout from setContentView; otherwise the banner container lookup returns
        // null.
        View view = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // A missing key reads 0 and then the default 1, choosing provider 1; a stored 0 reads 0
        // twice and leaves every helper unset.
        adSetting= prefs.getInt("nmmber", 0);
        if (adSetting==0){
            adSetting= prefs.getInt("nmmber", 1);
        }
        adProvider=adSetting;
        switch (adProvider) {
            case 1:
                // One helper is built per run, given the banner container and asked to handle its
                // interstitial before any row tap uses it.
                googleAds =new GoogleAdMob(this);
                googleAds.loadBannerAd(view);
                googleAds.loadInterstitialAd();
                break;
            case 2:
                facebookAds = new FaceBookAds(this);
                facebookAds.showBanner(view);
                facebookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(view);
                mopubAds.loadInterstitial(this);
                break;
        }
    }
}

/*
 * Shows a searchable list of home-theater brands and, when one is tapped, hands the chosen title
 * and its target screen to whichever ad helper was configured, so that helper can show an ad
 * before launching. onCreate must call initAds first. initAds needs the inflated layout for the
 * banner container, and it sets adProvider, which the row-click listener later reads to pick
 * googleAds, facebookAds or mopubAds. Brand rows are built once into items, wrapped by a
 * MenuEntryAdapter and narrowed by the search box's filter. Because a click position refers to the
 * filtered rows, the listener maps it back to items by title. Back navigation explicitly opens
 * MainActivity, and onDestroy releases the banner when the provider is 2.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    /**
     * Full, unfiltered brand list; the adapter shows a filtered view of it, but the click handler
     * always indexes into this list.
     */
    ArrayList<MenuEntry> items;
    MenuEntryAdapter adapter;
    int adSetting;
    /**
     * Set to true on every row tap before it is passed to the ad helper along with the selection.
     */
    Boolean itemClicked = false;
    Boolean savedFlag;
    /**
     * Chosen in initAds: 1, 2 or 3 selects googleAds, facebookAds or mopubAds, and only the
     * matching helper field is ever assigned, so the other two stay null.
     */
    int adProvider;
    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    public static int counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initAds and setupListView, which look up getView, list_product and
        // etSearch in this layout.
        setContentView(R.layout.remote_list_view);

        SharedPreferences mySPR3 = getSharedPreferences("IrC", 0);
        // Reads the nmmber flag from the IrC preferences, defaulting to false when the key is
        // absent.
        savedFlag = mySPR3.getBoolean("nmmber", false);

        // Runs before the list is wired, so adProvider and its helper exist before any row can be
        // tapped.
        initAds();

        items = new ArrayList<>();

        // Every entry targets LocalPowerActivity, and several titles appear two or three times;
        // this matters to the title search in the click handler, which stops at the first equal
        // title it meets.
        items.add(new ListItem("Panasonic", LocalPowerActivity.class));
        items.add(new ListItem("Samsung", LocalPowerActivity.class));
        items.add(new ListItem("Sony", LocalPowerActivity.class));
        items.add(new ListItem("Toshiba", LocalPowerActivity.class));
        items.add(new ListItem("Vizio", LocalPowerActivity.class));
        items.add(new ListItem("LG", LocalPowerActivity.class));
        items.add(new ListItem("Philips", LocalPowerActivity.class));
        items.add(new ListItem("Samsung",LocalPowerActivity.class));
        items.add(new ListItem("Sony",LocalPowerActivity.class));
        items.add(new ListItem("LG",LocalPowerActivity.class));
        items.add(new ListItem("Philips",LocalPowerActivity.class));
        items.add(new ListItem("Panasonic",LocalPowerActivity.class));
        items.add(new ListItem("Toshiba",LocalPowerActivity.class));
        items.add(new ListItem("Vizio",LocalPowerActivity.class));
        items.add(new ListItem("Acoustic Research",LocalPowerActivity.class));
        items.add(new ListItem("ADA",LocalPowerActivity.class));
        items.add(new ListItem("Adcom",LocalPowerActivity.class));
        items.add(new ListItem("Aiwa",LocalPowerActivity.class));
        items.add(new ListItem("Altec Lansing",LocalPowerActivity.class));
        items.add(new ListItem("Anthem",LocalPowerActivity.class));
        items.add(new ListItem("Arcam",LocalPowerActivity.class));
        items.add(new ListItem("Audio Access",LocalPowerActivity.class));
        items.add(new ListItem("Audiovox",LocalPowerActivity.class));
        items.add(new ListItem("Baumann Meyer",LocalPowerActivity.class));
        items.add(new ListItem("Bel Canto",LocalPowerActivity.class));
        items.add(new ListItem("Bose",LocalPowerActivity.class));
        items.add(new ListItem("Boston Acoustics",LocalPowerActivity.class));
        items.add(new ListItem("Bowers and Wilkins",LocalPowerActivity.class));
        items.add(new ListItem("Cambridge Audio",LocalPowerActivity.class));
        items.add(new ListItem("Carver",LocalPowerActivity.class));
        items.add(new ListItem("Cary",LocalPowerActivity.class));
        items.add(new ListItem("Channel Vision",LocalPowerActivity.class));
        items.add(new ListItem("Classe",LocalPowerActivity.class));
        items.add(new ListItem("Coby",LocalPowerActivity.class));
        items.add(new ListItem("Curtis",LocalPowerActivity.class));
        items.add(new ListItem("Denon",LocalPowerActivity.class));
        items.add(new ListItem("Durabrand",LocalPowerActivity.class));
        items.add(new ListItem("Dynex",LocalPowerActivity.class));
        items.add(new ListItem("Emotiva",LocalPowerActivity.class));
        items.add(new ListItem("Fisher",LocalPowerActivity.class));
        items.add(new ListItem("Fosgate",LocalPowerActivity.class));
        items.add(new ListItem("Genesis",LocalPowerActivity.class));
        items.add(new ListItem("Goodmans",LocalPowerActivity.class));
        items.add(new ListItem("Harman Kardon",LocalPowerActivity.class));
        items.add(new ListItem("Hitachi",LocalPowerActivity.class));
        items.add(new ListItem("iLive",LocalPowerActivity.class));
        items.add(new ListItem("Insignia",LocalPowerActivity.class));
        items.add(new ListItem("Integra",LocalPowerActivity.class));
        items.add(new ListItem("iPod Wifi",LocalPowerActivity.class));
        items.add(new ListItem("Jamo",LocalPowerActivity.class));
        items.add(new ListItem("JBL",LocalPowerActivity.class));
        items.add(new ListItem("Jeff Rowland",LocalPowerActivity.class));
        items.add(new ListItem("Jensen",LocalPowerActivity.class));
        items.add(new ListItem("JVC",LocalPowerActivity.class));
        items.add(new ListItem("KEF",LocalPowerActivity.class));
        items.add(new ListItem("Kenwood",LocalPowerActivity.class));
        items.add(new ListItem("Klipsch",LocalPowerActivity.class));
        items.add(new ListItem("Koss",LocalPowerActivity.class));
        items.add(new ListItem("Krell",LocalPowerActivity.class));
        items.add(new ListItem("Lexicon",LocalPowerActivity.class));
        items.add(new ListItem("Linn",LocalPowerActivity.class));
        items.add(new ListItem("Logitech",LocalPowerActivity.class));
        items.add(new ListItem("Luxman",LocalPowerActivity.class));
        items.add(new ListItem("Magnavox",LocalPowerActivity.class));
        items.add(new ListItem("Marantz",LocalPowerActivity.class));
        items.add(new ListItem("Mclntosh",LocalPowerActivity.class));
        items.add(new ListItem("Meridian",LocalPowerActivity.class));
        items.add(new ListItem("Mitsubishi",LocalPowerActivity.class));
        items.add(new ListItem("NAD",LocalPowerActivity.class));
        items.add(new ListItem("Naim",LocalPowerActivity.class));
        items.add(new ListItem("Nakamichi",LocalPowerActivity.class));
        items.add(new ListItem("NEC",LocalPowerActivity.class));
        items.add(new ListItem("Nexx Tech",LocalPowerActivity.class));
        items.add(new ListItem("Nikko",LocalPowerActivity.class));
        items.add(new ListItem("Niles",LocalPowerActivity.class));
        items.add(new ListItem("Norcent",LocalPowerActivity.class));
        items.add(new ListItem("Nuvision",LocalPowerActivity.class));
        items.add(new ListItem("Nuvo",LocalPowerActivity.class));
        items.add(new ListItem("Onkyo",LocalPowerActivity.class));
        items.add(new ListItem("Optimus",LocalPowerActivity.class));
        items.add(new ListItem("Outlaw",LocalPowerActivity.class));
        items.add(new ListItem("Paramax",LocalPowerActivity.class));
        items.add(new ListItem("Parasound",LocalPowerActivity.class));
        items.add(new ListItem("Peach Tree",LocalPowerActivity.class));
        items.add(new ListItem("Pioneer",LocalPowerActivity.class));
        items.add(new ListItem("PS Audio",LocalPowerActivity.class));
        items.add(new ListItem("Pyle",LocalPowerActivity.class));
        items.add(new ListItem("Quatech",LocalPowerActivity.class));
        items.add(new ListItem("RCA",LocalPowerActivity.class));
        items.add(new ListItem("Regent",LocalPowerActivity.class));
        items.add(new ListItem("Rotel",LocalPowerActivity.class));
        items.add(new ListItem("Sansui",LocalPowerActivity.class));
        items.add(new ListItem("Sanyo",LocalPowerActivity.class));
        items.add(new ListItem("Scott",LocalPowerActivity.class));
        items.add(new ListItem("Sharp",LocalPowerActivity.class));
        items.add(new ListItem("Sherwood",LocalPowerActivity.class));
        items.add(new ListItem("Sim Audio",LocalPowerActivity.class));
        items.add(new ListItem("Sima",LocalPowerActivity.class));
        items.add(new ListItem("Sirius",LocalPowerActivity.class));
        items.add(new ListItem("Sonance",LocalPowerActivity.class));
        items.add(new ListItem("Soundesign",LocalPowerActivity.class));
        items.add(new ListItem("Sunfire",LocalPowerActivity.class));
        items.add(new ListItem("Teac",LocalPowerActivity.class));
        items.add(new ListItem("Technics",LocalPowerActivity.class));
        items.add(new ListItem("Teufel",LocalPowerActivity.class));
        items.add(new ListItem("Theta",LocalPowerActivity.class));
        items.add(new ListItem("Toshiba",LocalPowerActivity.class));
        items.add(new ListItem("Velodyne",LocalPowerActivity.class));
        items.add(new ListItem("Venture",LocalPowerActivity.class));
        items.add(new ListItem("Videologic",LocalPowerActivity.class));
        items.add(new ListItem("VIIRE",LocalPowerActivity.class));
        items.add(new ListItem("Vizio",LocalPowerActivity.class));
        items.add(new ListItem("Yamaha",LocalPowerActivity.class));
        items.add(new ListItem("Zektor",LocalPowerActivity.class));
        items.add(new ListItem("Zenith",LocalPowerActivity.class));
        items.add(new ListItem("ZVOX",LocalPowerActivity.class));

        // Called only after items is complete, because the adapter is built over this list.
        setupListView();
    }

    private void setupListView() {
        // Kept in a field so the TextWatcher below can reach its filter.
        adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);
        ListView listView = (ListView) findViewById(R.id.list_product);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke using the whole current text; clearing the box
                // passes an empty string.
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
                // The tapped row's own view reflects the filtered contents, so its title is the
                // reliable key, not position.
                TextView titleTxtView= (TextView) view.findViewById(R.id.txt_pdt_name);
                String selected=titleTxtView.getText().toString();
                Class activityName= null;

                // With no filter active, position equals the index in items and the titles match,
                // so the entry is taken directly.
                if(titleTxtView.getText().toString().equals(items.get(position).getTitle())){
                    activityName=items.get(position).getTargetClass();
                }
                else {
                    // With a filter applied the position no longer matches the full list, so search forward for the title
                    while (!titleTxtView.getText().toString().equals(items.get(position).getTitle())) {
                        // Example: if the filtered row at position 0 shows the title stored at
                        // index 2 of items, the loop steps position to 1, then to 2, where the
                        // titles match, and activityName comes from index 2. Because duplicate
                        // titles all share LocalPowerActivity, the first match yields the same
                        // target.
                        activityName = items.get(++position).getTargetClass();
                    }

                }
                // Each helper receives the target class, the tapped title and the category label
                // HomeTheater; with an adProvider other than 1 to 3, no case matches and the tap
                // launches nothing.
                switch (adProvider) {
                    case 1:
                        googleAds.startAfterAdWithDevice(activityName,itemClicked,selected,"HomeTheater");
                        break;
                    case 2:
                        facebookAds.launchWithDevice(activityName,itemClicked,selected,"HomeTheater");
                        break;
                    case 3:
                        mopubAds.showInterstitialThenLaunch(activityName,itemClicked,selected,"HomeTheater");
                        break;
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this list, and MainActivity is then started explicitly, so going back
        // always lands on the main screen.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        // facebookAds is assigned only when adProvider is 2, and only that provider's banner is
        // released here before teardown.
        if (facebookAds != null && adProvider==2) {
            facebookAds.destroyBanner();
        }
        super.onDestroy();

    }

    public void initAds(){
        // Banner container from the layout; setContentView must already have run, or this lookup
        // returns null.
        View view = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // Trace: if nmmber was never stored, the first read gives 0 and the second gives the
        // default 1, selecting provider 1; if 0 was actually stored, both reads return 0 and no
        // helper is created.
        adSetting= prefs.getInt("nmmber", 0);
        if (adSetting==0){
            adSetting= prefs.getInt("nmmber", 1);
        }
        adProvider=adSetting;
        switch (adProvider) {
            case 1:
                // Each case creates one helper with this activity, gives it the banner container
                // and then calls its interstitial method; the helper stored in the field is the
                // one the click handler uses later.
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

/*
 * Shows a searchable list of AV receiver brands, and when one is tapped it hands the brand's name
 * and target screen to the configured ad helper, which starts the next screen. onCreate reads two
 * preference values and calls loadAds to create one ad helper and fill the banner. It then fills
 * brands and calls setupList to bind the adapter, the search box and the click handler. The ad
 * type chosen in loadAds is kept in adsType and read again on every click, so each click goes
 * through the same helper that loadAds created. Back navigation opens MainActivity2, and onDestroy
 * releases the Facebook banner when that helper is the one in use.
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

public class AvReceiversActivity extends android.support.v7.app.AppCompatActivity {
    //Ads work for redirect to next activity using banner ad and interstitial ad
    int adsType,adsSetting;
    /**
     * AdMob helper, created by loadAds only when adsType is 1 and null for every other value.
     */
    GoogleAdMob googleAds;
    /**
     * Facebook helper, created only when adsType is 2; onDestroy checks both conditions before
     * releasing its banner.
     */
    FaceBookAds facebookAds;
    /**
     * MoPub helper, created only when adsType is 3.
     */
    MopubAds mopubAds;
    public static int itemCount;
    ArrayList<BrandItem> brands;       //data source of list view
    DeviceListAdapter adapter;         //custom adapter for list view
    /**
     * itemClicked starts false and is set to true only in the item click listener, just before it
     * is handed to the ad helper.
     */
    Boolean itemClicked = false, irEnabled;     //Item clicked check for ads work

    @Override
    protected void onCreate(Bundle inst) {
        super.onCreate(inst);
        setContentView(R.layout.remote_list_view);
        // Preferences file "IrC" is opened in mode 0 (private to the app). A missing "nmmber" key
        // yields false, so irEnabled is never null after this line.
        SharedPreferences settings = getSharedPreferences("IrC", 0);
        irEnabled = settings.getBoolean("nmmber", false);
        // loadAds must run after setContentView, because it looks up the banner container in the
        // inflated layout; it runs before the list exists, so ads start loading while the brand
        // entries are built.
        loadAds();
        // The order of entries here is the order the list shows and the order the click handler
        // searches. Every entry targets PowerPagerActivity, so the brand name passed on at click
        // time is what tells the brands apart.
        brands = new ArrayList<BrandItem>();

        brands.add(new BrandItem("Panasonic", PowerPagerActivity.class));
        brands.add(new BrandItem("Samsung", PowerPagerActivity.class));
        brands.add(new BrandItem("Sony", PowerPagerActivity.class));
        brands.add(new BrandItem("Toshiba", PowerPagerActivity.class));
        brands.add(new BrandItem("Vizio", PowerPagerActivity.class));
        brands.add(new BrandItem("Sharp", PowerPagerActivity.class));
        brands.add(new BrandItem("LG", PowerPagerActivity.class));
        brands.add(new BrandItem("Philips", PowerPagerActivity.class));
        brands.add(new BrandItem("Denon", PowerPagerActivity.class));
        brands.add(new BrandItem("Marantz", PowerPagerActivity.class));
        brands.add(new BrandItem("Onkyo", PowerPagerActivity.class));
        brands.add(new BrandItem("Yamaha", PowerPagerActivity.class));
        brands.add(new BrandItem("Pioneer", PowerPagerActivity.class));
        brands.add(new BrandItem("Apex", PowerPagerActivity.class));
        brands.add(new BrandItem("Audiovox", PowerPagerActivity.class));
        brands.add(new BrandItem("Casio", PowerPagerActivity.class));
        brands.add(new BrandItem("Coby", PowerPagerActivity.class));
        brands.add(new BrandItem("Curtis", PowerPagerActivity.class));
        brands.add(new BrandItem("Dynex", PowerPagerActivity.class));
        brands.add(new BrandItem("Emerson", PowerPagerActivity.class));
        brands.add(new BrandItem("Hitachi", PowerPagerActivity.class));
        brands.add(new BrandItem("Insignia", PowerPagerActivity.class));
        brands.add(new BrandItem("JVC", PowerPagerActivity.class));
        brands.add(new BrandItem("Magnavox", PowerPagerActivity.class));
        brands.add(new BrandItem("Memorex", PowerPagerActivity.class));
        brands.add(new BrandItem("Mitsubishi", PowerPagerActivity.class));
        brands.add(new BrandItem("Polaroid", PowerPagerActivity.class));
        brands.add(new BrandItem("Pyle", PowerPagerActivity.class));
        brands.add(new BrandItem("RCA", PowerPagerActivity.class));
        brands.add(new BrandItem("Sansui", PowerPagerActivity.class));
        brands.add(new BrandItem("Sanyo", PowerPagerActivity.class));
        brands.add(new BrandItem("Acoustic Research", PowerPagerActivity.class));
        brands.add(new BrandItem("Aiwa", PowerPagerActivity.class));
        brands.add(new BrandItem("Akai", PowerPagerActivity.class));
        brands.add(new BrandItem("Citizen", PowerPagerActivity.class));
        brands.add(new BrandItem("Fisher", PowerPagerActivity.class));
        brands.add(new BrandItem("Harman Kardon", PowerPagerActivity.class));
        brands.add(new BrandItem("Jensen", PowerPagerActivity.class));
        brands.add(new BrandItem("Kenwood", PowerPagerActivity.class));
        brands.add(new BrandItem("Lexicon", PowerPagerActivity.class));
        brands.add(new BrandItem("NAD", PowerPagerActivity.class));
        brands.add(new BrandItem("Nakamichi", PowerPagerActivity.class));
        brands.add(new BrandItem("NEC", PowerPagerActivity.class));
        brands.add(new BrandItem("Rotel", PowerPagerActivity.class));
        brands.add(new BrandItem("Sherwood", PowerPagerActivity.class));
        brands.add(new BrandItem("Teac", PowerPagerActivity.class));
        brands.add(new BrandItem("Zenith", PowerPagerActivity.class));
        brands.add(new BrandItem("iLive", PowerPagerActivity.class));
        brands.add(new BrandItem("Daewoo", PowerPagerActivity.class));
        brands.add(new BrandItem("Adcom", PowerPagerActivity.class));
        brands.add(new BrandItem("Audio Access", PowerPagerActivity.class));
        brands.add(new BrandItem("Carver", PowerPagerActivity.class));
        brands.add(new BrandItem("Fosgate", PowerPagerActivity.class));
        brands.add(new BrandItem("JBL", PowerPagerActivity.class));
        brands.add(new BrandItem("Klipsch", PowerPagerActivity.class));
        brands.add(new BrandItem("Koss", PowerPagerActivity.class));
        brands.add(new BrandItem("Krell", PowerPagerActivity.class));
        brands.add(new BrandItem("Luxman", PowerPagerActivity.class));
        brands.add(new BrandItem("McIntosh", PowerPagerActivity.class));
        brands.add(new BrandItem("Nikko", PowerPagerActivity.class));
        brands.add(new BrandItem("Optimus", PowerPagerActivity.class));
        brands.add(new BrandItem("Parasound", PowerPagerActivity.class));
        brands.add(new BrandItem("Scott", PowerPagerActivity.class));
        brands.add(new BrandItem("Soundesign", PowerPagerActivity.class));
        brands.add(new BrandItem("Technics", PowerPagerActivity.class));
        brands.add(new BrandItem("Roku", PowerPagerActivity.class));
        brands.add(new BrandItem("Outlaw", PowerPagerActivity.class));
        brands.add(new BrandItem("Linn", PowerPagerActivity.class));
        brands.add(new BrandItem("Meridian", PowerPagerActivity.class));
        brands.add(new BrandItem("Arcam", PowerPagerActivity.class));
        brands.add(new BrandItem("PeachTree", PowerPagerActivity.class));
        brands.add(new BrandItem("Bowers and Wilkins", PowerPagerActivity.class));
        brands.add(new BrandItem("Polk Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("ZVOX", PowerPagerActivity.class));
        brands.add(new BrandItem("Motorola", PowerPagerActivity.class));
        brands.add(new BrandItem("Boston Acoustics", PowerPagerActivity.class));
        brands.add(new BrandItem("Anthem", PowerPagerActivity.class));
        brands.add(new BrandItem("Integra", PowerPagerActivity.class));
        brands.add(new BrandItem("Jeff Rowland", PowerPagerActivity.class));
        brands.add(new BrandItem("Logitech", PowerPagerActivity.class));
        brands.add(new BrandItem("Channel Vision", PowerPagerActivity.class));
        brands.add(new BrandItem("Cambridge Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("ADA", PowerPagerActivity.class));
        brands.add(new BrandItem("Baumann Meyer", PowerPagerActivity.class));
        brands.add(new BrandItem("Bel Canto", PowerPagerActivity.class));
        brands.add(new BrandItem("Niles", PowerPagerActivity.class));
        brands.add(new BrandItem("Sima", PowerPagerActivity.class));
        brands.add(new BrandItem("Altec Lansing", PowerPagerActivity.class));
        brands.add(new BrandItem("Norcent", PowerPagerActivity.class));
        brands.add(new BrandItem("Nuvision", PowerPagerActivity.class));
        brands.add(new BrandItem("Theta", PowerPagerActivity.class));
        brands.add(new BrandItem("Naim", PowerPagerActivity.class));
        brands.add(new BrandItem("PS Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("Sirius", PowerPagerActivity.class));
        brands.add(new BrandItem("Zektor", PowerPagerActivity.class));
        brands.add(new BrandItem("Nuvo", PowerPagerActivity.class));
        brands.add(new BrandItem("GE", PowerPagerActivity.class));
        brands.add(new BrandItem("Classe", PowerPagerActivity.class));
        brands.add(new BrandItem("Sonance", PowerPagerActivity.class));
        brands.add(new BrandItem("Velodyne", PowerPagerActivity.class));
        brands.add(new BrandItem("KLH", PowerPagerActivity.class));
        brands.add(new BrandItem("Videologic", PowerPagerActivity.class));
        brands.add(new BrandItem("Sunfire", PowerPagerActivity.class));
        brands.add(new BrandItem("Sim Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("Primare", PowerPagerActivity.class));
        brands.add(new BrandItem("Emotiva", PowerPagerActivity.class));
        brands.add(new BrandItem("KEF", PowerPagerActivity.class));
        brands.add(new BrandItem("Durabrand", PowerPagerActivity.class));
        brands.add(new BrandItem("Cary", PowerPagerActivity.class));
        brands.add(new BrandItem("Paramax", PowerPagerActivity.class));
        brands.add(new BrandItem("Regent", PowerPagerActivity.class));
        brands.add(new BrandItem("B & K", PowerPagerActivity.class));
        brands.add(new BrandItem("Auvio", PowerPagerActivity.class));
        brands.add(new BrandItem("Audio Ease", PowerPagerActivity.class));
        brands.add(new BrandItem("Audio Technica", PowerPagerActivity.class));
        brands.add(new BrandItem("Realistic", PowerPagerActivity.class));
        brands.add(new BrandItem("Citation", PowerPagerActivity.class));
        brands.add(new BrandItem("ADC", PowerPagerActivity.class));
        brands.add(new BrandItem("Enlightened Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("Audio Matrix", PowerPagerActivity.class));
        brands.add(new BrandItem("SSI", PowerPagerActivity.class));
        brands.add(new BrandItem("Sound Stream", PowerPagerActivity.class));
        brands.add(new BrandItem("Mondial", PowerPagerActivity.class));
        brands.add(new BrandItem("UEI", PowerPagerActivity.class));
        brands.add(new BrandItem("Goldstar", PowerPagerActivity.class));
        brands.add(new BrandItem("Venture", PowerPagerActivity.class));
        brands.add(new BrandItem("Blaupunkt", PowerPagerActivity.class));
        brands.add(new BrandItem("Craig", PowerPagerActivity.class));
        brands.add(new BrandItem("Thomson", PowerPagerActivity.class));
        brands.add(new BrandItem("Logik", PowerPagerActivity.class));
        brands.add(new BrandItem("Amstrad", PowerPagerActivity.class));
        brands.add(new BrandItem("JCPenney", PowerPagerActivity.class));
        brands.add(new BrandItem("Victor", PowerPagerActivity.class));
        brands.add(new BrandItem("XM", PowerPagerActivity.class));
        brands.add(new BrandItem("Goodmans", PowerPagerActivity.class));
        brands.add(new BrandItem("Outlaw Audio", PowerPagerActivity.class));
        brands.add(new BrandItem("Xantech", PowerPagerActivity.class));
        brands.add(new BrandItem("Soniq", PowerPagerActivity.class));
        brands.add(new BrandItem("Russound", PowerPagerActivity.class));
        brands.add(new BrandItem("Medion", PowerPagerActivity.class));
        brands.add(new BrandItem("Audiolab", PowerPagerActivity.class));
        brands.add(new BrandItem("Audio Innovations", PowerPagerActivity.class));
        brands.add(new BrandItem("Humax", PowerPagerActivity.class));
        brands.add(new BrandItem("Grundig", PowerPagerActivity.class));
        brands.add(new BrandItem("Bang & Olufsen", PowerPagerActivity.class));
        brands.add(new BrandItem("GPX", PowerPagerActivity.class));
        brands.add(new BrandItem("Tivoli", PowerPagerActivity.class));
        brands.add(new BrandItem("Universum", PowerPagerActivity.class));
        brands.add(new BrandItem("Audio Research", PowerPagerActivity.class));
        brands.add(new BrandItem("AEG", PowerPagerActivity.class));
        brands.add(new BrandItem("Xoro", PowerPagerActivity.class));
        brands.add(new BrandItem("Quad", PowerPagerActivity.class));
        brands.add(new BrandItem("Aesthetix", PowerPagerActivity.class));
        brands.add(new BrandItem("Advanced Digital Broadcast", PowerPagerActivity.class));
        brands.add(new BrandItem("Technisat", PowerPagerActivity.class));
        brands.add(new BrandItem("MBL", PowerPagerActivity.class));
        brands.add(new BrandItem("Leema Acoustics", PowerPagerActivity.class));
        brands.add(new BrandItem("Metronic", PowerPagerActivity.class));
        brands.add(new BrandItem("Tevion", PowerPagerActivity.class));
        brands.add(new BrandItem("Alba", PowerPagerActivity.class));
        brands.add(new BrandItem("Dual", PowerPagerActivity.class));
        brands.add(new BrandItem("Schneider", PowerPagerActivity.class));
        brands.add(new BrandItem("Vestel", PowerPagerActivity.class));
        brands.add(new BrandItem("Ferguson", PowerPagerActivity.class));
        brands.add(new BrandItem("Technosonic", PowerPagerActivity.class));
        brands.add(new BrandItem("Bush", PowerPagerActivity.class));
        brands.add(new BrandItem("NordMende", PowerPagerActivity.class));
        brands.add(new BrandItem("Siemens", PowerPagerActivity.class));
        brands.add(new BrandItem("Audiosonic", PowerPagerActivity.class));
        brands.add(new BrandItem("Macintosh", PowerPagerActivity.class));
        brands.add(new BrandItem("Arris", PowerPagerActivity.class));
        brands.add(new BrandItem("Creative", PowerPagerActivity.class));
        brands.add(new BrandItem("Music Hall", PowerPagerActivity.class));
        brands.add(new BrandItem("shinco", PowerPagerActivity.class));
        brands.add(new BrandItem("AverMedia", PowerPagerActivity.class));
        brands.add(new BrandItem("BBK", PowerPagerActivity.class));
        brands.add(new BrandItem("Edifier", PowerPagerActivity.class));
        brands.add(new BrandItem("Qmax", PowerPagerActivity.class));
        brands.add(new BrandItem("Sinotec", PowerPagerActivity.class));
        brands.add(new BrandItem("AWA", PowerPagerActivity.class));
        brands.add(new BrandItem("Precision", PowerPagerActivity.class));
        brands.add(new BrandItem("Alpine", PowerPagerActivity.class));
        brands.add(new BrandItem("iSymphony", PowerPagerActivity.class));
        brands.add(new BrandItem("Acoustic Solutions", PowerPagerActivity.class));
        brands.add(new BrandItem("Teufel", PowerPagerActivity.class));
        brands.add(new BrandItem("Akira", PowerPagerActivity.class));
        brands.add(new BrandItem("Arcelik", PowerPagerActivity.class));
        brands.add(new BrandItem("Sonic", PowerPagerActivity.class));
        brands.add(new BrandItem("DSE", PowerPagerActivity.class));
        brands.add(new BrandItem("Denver", PowerPagerActivity.class));
        brands.add(new BrandItem("Kai Labs", PowerPagerActivity.class));
        brands.add(new BrandItem("Sonos", PowerPagerActivity.class));
        brands.add(new BrandItem("Paradigm", PowerPagerActivity.class));
        brands.add(new BrandItem("Brookstone", PowerPagerActivity.class));
        brands.add(new BrandItem("iHome", PowerPagerActivity.class));
        brands.add(new BrandItem("Pinnacle", PowerPagerActivity.class));
        brands.add(new BrandItem("Toslink", PowerPagerActivity.class));
        brands.add(new BrandItem("NuForce", PowerPagerActivity.class));
        brands.add(new BrandItem("Energy Sistem", PowerPagerActivity.class));
        brands.add(new BrandItem("Dali Kubik", PowerPagerActivity.class));
        brands.add(new BrandItem("Aragon", PowerPagerActivity.class));
        brands.add(new BrandItem("Divinci", PowerPagerActivity.class));
        brands.add(new BrandItem("Ematic", PowerPagerActivity.class));
        brands.add(new BrandItem("Koda", PowerPagerActivity.class));
        brands.add(new BrandItem("TechnicalPro", PowerPagerActivity.class));
        brands.add(new BrandItem("Fonestar", PowerPagerActivity.class));
        brands.add(new BrandItem("Schaub-Lorenz", PowerPagerActivity.class));

        // setupList builds the adapter from brands, so it has to run after the list is fully
        // populated.
        setupList();
    }

    /***
     * attaching data adapter to list view
     */
    private void setupList() {
        //Adding adapter to list view
        adapter = new DeviceListAdapter(AvReceiversActivity.this, brands, R.layout.remote_list_item);
        // The list view and search box come from remote_list_view, which setContentView inflated
        // above.
        final ListView listView = (ListView)findViewById(R.id.list_product);
        EditText buscar = (EditText)findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        //Making list view searchable
        buscar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // The filter runs on each text change with the whole current text, not just the
                // typed character, so deleting text widens the results again.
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
                // Set before dispatch so the helper always receives true from this listener.
                itemClicked = true;
                // Stays null only if no branch below assigns it; both branches assign it once the
                // row's name is matched in brands.
                Class intentClass = null;
                TextView tv = (TextView)view.findViewById(R.id.txt_pdt_name);
                // The name shown in the clicked row is the key, because after filtering, position
                // counts visible rows, not indexes into brands.
                String name = tv.getText().toString();
                // Without a filter the row at position is brands.get(position), so the names match
                // and the target is read directly.
                if(tv.getText().toString().equals(brands.get(position).getName())){
                    intentClass = brands.get(position).getTargetClass();
                }else{
                    // Scans forward from position until the full list's name equals the row text,
                    // so the match must lie at or after position. Example: if visible row 0 shows
                    // "Sharp", it checks index 1 Samsung, 2 Sony, 3 Toshiba, 4 Vizio, 5 Sharp and
                    // stops at 5. With duplicate names, the first match at or after position wins.
                    while(!tv.getText().toString().equals(brands.get(position).getName())){
                        position++;
                        intentClass = brands.get(position).getTargetClass();
                    }
                }
                // Uses the adsType that loadAds saved, so each branch calls the helper created for
                // that same value. For any other value no branch runs and the click starts
                // nothing.
                switch(adsType){
                    case 1:
                        // The row's name and the category tag "AVReceivers" go to the helper along
                        // with the target class.
                        googleAds.startActivityWithAd(intentClass,itemClicked,name,"AVReceivers");
                        break;
                    case 2:
                        facebookAds.startActivityWithAd(intentClass,itemClicked,name,"AVReceivers");
                        break;
                    case 3:
                        // The MoPub helper uses showInterstitialOrStart with the same arguments as
                        // the other two helpers.
                        mopubAds.showInterstitialOrStart(intentClass, itemClicked, name, "AVReceivers");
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

        // The default back handling runs first, then a new MainActivity2 is started, so back
        // always lands on that screen rather than on whatever was below in the stack.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);

    }

    /**
     * Destroys banner ad view for facebook ads
     */
    @Override
    protected void onDestroy() {
        // Only the Facebook helper gets explicit banner cleanup; the adsType check keeps it tied
        // to the helper loadAds chose.
        if(facebookAds != null && adsType == 2){
            facebookAds.destroyBannerAd();
        }
        super.onDestroy();
    }


    /**
     * Sets ads according to the ads type saved in preferences
     */
    public void loadAds(){
        // Container view that the chosen helper fills with its banner.
        View bannerView = findViewById(R.id.getView);
        SharedPreferences settings = getSharedPreferences("Ads", 0);
        // The default 0 here means a missing key reads as 0.
        adsSetting = settings.getInt("nmmber", 0);
        if(adsSetting == 0){
            // The second read differs only by its default, so a missing key now gives 1 (AdMob). A
            // stored 0 still reads as 0, and then no case in the switch below matches and no
            // helper is created.
            adsSetting = settings.getInt("nmmber", 1);
        }
        // adsType is what later code reads; adsSetting keeps the same value.
        adsType = adsSetting;
        switch(adsType){
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(bannerView);
                // The AdMob and Facebook helpers load a banner and then call showInterstitial
                // right away while the activity is being created.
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
                // The MoPub helper only loads its interstitial here; showing it is left to
                // showInterstitialOrStart at click time.
                mopubAds.loadInterstitial(this);
                break;
        }
    }


}

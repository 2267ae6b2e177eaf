/*
 * Shows a searchable list of 290 brand names, each paired with the activity class to open for it,
 * and hands a tapped entry's class and name to an ad helper. onCreate fills the layout, runs
 * setupAds, builds the brand list in order, then runs setupList. setupAds picks one of three ad
 * helpers from a stored setting and keeps the choice in adType. The click handler and onDestroy
 * both branch on adType. The layout must be set before setupAds and setupList, since both look up
 * views in it.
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

/**
 * Activity holding the full brand list and the one ad helper chosen at startup; back navigation
 * always ends on MainActivity2.
 */
public class BrandListActivity3 extends AppCompatActivity{
    /**
     * Read once in onCreate from the "IrC" preferences; it is false when the key has never been
     * stored.
     */
    Boolean storedFlag;
    /**
     * At most one of these three helpers is created, the one matching adType. The other two stay
     * null for the life of the activity.
     */
    GoogleAdMob googleAds;
    FaceBookAds  faceBookAds;
    MopubAds mopubAds;
    /**
     * Set to true on every row tap before being passed to the ad helper, so the helpers always
     * receive true from this class.
     */
    Boolean itemClicked = false;
    /**
     * Built in setupList over the brands list. Its filter narrows the visible rows while brands
     * itself keeps every entry in its original order.
     */
    DeviceListAdapter brandAdapter;
    /**
     * The full, unfiltered list. An index here equals a row position only while no search text
     * narrows the adapter.
     */
    ArrayList<BrandItem> brands;
    public static int selectedPosition;
    /**
     * Chosen in setupAds: 1 for GoogleAdMob, 2 for FaceBookAds, 3 for MopubAds. Any other stored
     * value creates no helper, and then row taps start nothing.
     */
    int adType;
    /**
     * Working copy of the "Ads" preference value. It holds the same number as adType once setupAds
     * has run.
     */
    int adSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the activity is initialised before views are
        // inflated.
        super.onCreate(savedInstanceState);
        // Must come before setupAds and setupList, because both call findViewById on views from
        // this layout.
        setContentView(R.layout.remote_list_view);


        // Uses private mode 0 and a false default, so a fresh install reads false.
        storedFlag = getSharedPreferences("IrC", 0).getBoolean("nmmber", false);

        // Runs before the list is built, so the banner and interstitial start loading while the
        // list is still being filled.
        setupAds();

        // Filled in place below; the adapter created in setupList keeps using this same list
        // object.
        brands = new ArrayList<>();

        // Insertion order sets each entry's index. Indices 0 to 5 open PowerPagerActivity, and
        // every later index opens FragmentMyActivity. Inserting above index 6 would move every
        // later entry's position.
        brands.add(new BrandItem("Panasonic", PowerPagerActivity.class));
        brands.add(new BrandItem("Samsung", PowerPagerActivity.class));
        brands.add(new BrandItem("Mitsubishi", PowerPagerActivity.class));
        brands.add(new BrandItem("Lloyd", PowerPagerActivity.class));
        brands.add(new BrandItem("Onida", PowerPagerActivity.class));
        brands.add(new BrandItem("Haier", PowerPagerActivity.class));
        // Index 6 is the first entry routed to FragmentMyActivity; from here to the end every
        // entry uses that class.
        brands.add(new BrandItem("Sanyo", FragmentMyActivity.class));
        brands.add(new BrandItem("LG", FragmentMyActivity.class));
        brands.add(new BrandItem("Kenwood", FragmentMyActivity.class));
        brands.add(new BrandItem("Gree", FragmentMyActivity.class));
        brands.add(new BrandItem("Aux", FragmentMyActivity.class));
        brands.add(new BrandItem("Daikin", FragmentMyActivity.class));
        brands.add(new BrandItem("Midea", FragmentMyActivity.class));
        brands.add(new BrandItem("Sharp", FragmentMyActivity.class));
        brands.add(new BrandItem("TCL", FragmentMyActivity.class));
        brands.add(new BrandItem("Toshiba", FragmentMyActivity.class));
        brands.add(new BrandItem("Bluestar", FragmentMyActivity.class));
        brands.add(new BrandItem("Bosch", FragmentMyActivity.class));
        brands.add(new BrandItem("Carrier",FragmentMyActivity.class));
        brands.add(new BrandItem("Daewoo",FragmentMyActivity.class));
        brands.add(new BrandItem("Electrolux",FragmentMyActivity.class));
        brands.add(new BrandItem("Friedrich",FragmentMyActivity.class));
        brands.add(new BrandItem("Fujitsu",FragmentMyActivity.class));
        brands.add(new BrandItem("GE",FragmentMyActivity.class));
        brands.add(new BrandItem("Godrej",FragmentMyActivity.class));
        brands.add(new BrandItem("Hisense",FragmentMyActivity.class));
        brands.add(new BrandItem("Hitachi",FragmentMyActivity.class));
        brands.add(new BrandItem("Hyundai",FragmentMyActivity.class));
        brands.add(new BrandItem("National",FragmentMyActivity.class));
        brands.add(new BrandItem("NEC",FragmentMyActivity.class));
        brands.add(new BrandItem("NEO",FragmentMyActivity.class));
        brands.add(new BrandItem("O-General",FragmentMyActivity.class));
        brands.add(new BrandItem("Olimpia-Splendid",FragmentMyActivity.class));
        brands.add(new BrandItem("Osaka",FragmentMyActivity.class));
        brands.add(new BrandItem("Pioneer",FragmentMyActivity.class));
        brands.add(new BrandItem("Premium",FragmentMyActivity.class));
        brands.add(new BrandItem("Sansui",FragmentMyActivity.class));
        brands.add(new BrandItem("Siemens",FragmentMyActivity.class));
        brands.add(new BrandItem("Singer",FragmentMyActivity.class));
        brands.add(new BrandItem("Trane",FragmentMyActivity.class));
        brands.add(new BrandItem("Uni-air",FragmentMyActivity.class));
        brands.add(new BrandItem("Videocon",FragmentMyActivity.class));
        brands.add(new BrandItem("Voltas",FragmentMyActivity.class));
        brands.add(new BrandItem("Westinghouse",FragmentMyActivity.class));
        brands.add(new BrandItem("Whirlpool",FragmentMyActivity.class));
        brands.add(new BrandItem("York",FragmentMyActivity.class));
        brands.add(new BrandItem("Acsom",FragmentMyActivity.class));
        brands.add(new BrandItem("Acson",FragmentMyActivity.class));
        brands.add(new BrandItem("Aermec",FragmentMyActivity.class));
        brands.add(new BrandItem("Agratto",FragmentMyActivity.class));
        brands.add(new BrandItem("Aidelong",FragmentMyActivity.class));
        brands.add(new BrandItem("Airfel",FragmentMyActivity.class));
        brands.add(new BrandItem("Airwave",FragmentMyActivity.class));
        brands.add(new BrandItem("Airwell",FragmentMyActivity.class));
        brands.add(new BrandItem("Aite",FragmentMyActivity.class));
        brands.add(new BrandItem("Alaska",FragmentMyActivity.class));
        brands.add(new BrandItem("Alliance",FragmentMyActivity.class));
        brands.add(new BrandItem("Almacom",FragmentMyActivity.class));
        brands.add(new BrandItem("Alpin",FragmentMyActivity.class));
        brands.add(new BrandItem("Amana",FragmentMyActivity.class));
        brands.add(new BrandItem("Amcor",FragmentMyActivity.class));
        brands.add(new BrandItem("Aoke",FragmentMyActivity.class));
        brands.add(new BrandItem("Apton",FragmentMyActivity.class));
        brands.add(new BrandItem("Artic King",FragmentMyActivity.class));
        brands.add(new BrandItem("Aucma",FragmentMyActivity.class));
        brands.add(new BrandItem("Azure",FragmentMyActivity.class));
        brands.add(new BrandItem("Ballu",FragmentMyActivity.class));
        brands.add(new BrandItem("Banshen",FragmentMyActivity.class));
        brands.add(new BrandItem("Baymak",FragmentMyActivity.class));
        brands.add(new BrandItem("Beaumark",FragmentMyActivity.class));
        brands.add(new BrandItem("Beaver",FragmentMyActivity.class));
        brands.add(new BrandItem("Beijing Jin Dian",FragmentMyActivity.class));
        brands.add(new BrandItem("BGH",FragmentMyActivity.class));
        brands.add(new BrandItem("Boerka",FragmentMyActivity.class));
        brands.add(new BrandItem("Borler",FragmentMyActivity.class));
        brands.add(new BrandItem("Boshi",FragmentMyActivity.class));
        brands.add(new BrandItem("Boshigao",FragmentMyActivity.class));
        brands.add(new BrandItem("Bosko",FragmentMyActivity.class));
        brands.add(new BrandItem("Brastemp",FragmentMyActivity.class));
        brands.add(new BrandItem("Chalmor",FragmentMyActivity.class));
        brands.add(new BrandItem("Changfeng",FragmentMyActivity.class));
        brands.add(new BrandItem("Changhong",FragmentMyActivity.class));
        brands.add(new BrandItem("Chengyuan",FragmentMyActivity.class));
        brands.add(new BrandItem("Chigo",FragmentMyActivity.class));
        brands.add(new BrandItem("Chofu",FragmentMyActivity.class));
        brands.add(new BrandItem("Chunlan",FragmentMyActivity.class));
        brands.add(new BrandItem("Ciac",FragmentMyActivity.class));
        brands.add(new BrandItem("Classic",FragmentMyActivity.class));
        brands.add(new BrandItem("Climette",FragmentMyActivity.class));
        brands.add(new BrandItem("Comfee",FragmentMyActivity.class));
        brands.add(new BrandItem("Comfort-Aire",FragmentMyActivity.class));
        brands.add(new BrandItem("ComfortStar",FragmentMyActivity.class));
        brands.add(new BrandItem("Commercial Cool",FragmentMyActivity.class));
        brands.add(new BrandItem("Conrowa",FragmentMyActivity.class));
        brands.add(new BrandItem("Consul",FragmentMyActivity.class));
        brands.add(new BrandItem("Cooline",FragmentMyActivity.class));
        brands.add(new BrandItem("Cooper&Hunter",FragmentMyActivity.class));
        brands.add(new BrandItem("Corona",FragmentMyActivity.class));
        brands.add(new BrandItem("Crafft",FragmentMyActivity.class));
        brands.add(new BrandItem("Crown",FragmentMyActivity.class));
        brands.add(new BrandItem("Danby",FragmentMyActivity.class));
        brands.add(new BrandItem("Dantex",FragmentMyActivity.class));
        brands.add(new BrandItem("Dayu",FragmentMyActivity.class));
        brands.add(new BrandItem("Deer",FragmentMyActivity.class));
        brands.add(new BrandItem("Defy",FragmentMyActivity.class));
        brands.add(new BrandItem("Delonghi",FragmentMyActivity.class));
        brands.add(new BrandItem("Denpoo",FragmentMyActivity.class));
        brands.add(new BrandItem("DIY",FragmentMyActivity.class));
        brands.add(new BrandItem("Doctor",FragmentMyActivity.class));
        brands.add(new BrandItem("Dongbao",FragmentMyActivity.class));
        brands.add(new BrandItem("Dongxinbao",FragmentMyActivity.class));
        brands.add(new BrandItem("Dunham-Bush",FragmentMyActivity.class));
        brands.add(new BrandItem("Ecox",FragmentMyActivity.class));
        brands.add(new BrandItem("Edestar",FragmentMyActivity.class));
        brands.add(new BrandItem("Elco",FragmentMyActivity.class));
        brands.add(new BrandItem("Electer",FragmentMyActivity.class));
        brands.add(new BrandItem("Electra",FragmentMyActivity.class));
        brands.add(new BrandItem("Elegance",FragmentMyActivity.class));
        brands.add(new BrandItem("Elgin",FragmentMyActivity.class));
        brands.add(new BrandItem("Everstar",FragmentMyActivity.class));
        brands.add(new BrandItem("Fagor",FragmentMyActivity.class));
        brands.add(new BrandItem("Fedders",FragmentMyActivity.class));
        brands.add(new BrandItem("Feilu",FragmentMyActivity.class));
        brands.add(new BrandItem("First",FragmentMyActivity.class));
        brands.add(new BrandItem("Firsline",FragmentMyActivity.class));
        brands.add(new BrandItem("Fresh",FragmentMyActivity.class));
        brands.add(new BrandItem("Frestech",FragmentMyActivity.class));
        brands.add(new BrandItem("Frigidaire",FragmentMyActivity.class));
        brands.add(new BrandItem("Fujiaire",FragmentMyActivity.class));
        brands.add(new BrandItem("Funai",FragmentMyActivity.class));
        brands.add(new BrandItem("Funiki",FragmentMyActivity.class));
        brands.add(new BrandItem("Galanz",FragmentMyActivity.class));
        brands.add(new BrandItem("Gaoluhua",FragmentMyActivity.class));
        brands.add(new BrandItem("Gelin",FragmentMyActivity.class));
        brands.add(new BrandItem("General",FragmentMyActivity.class));
        brands.add(new BrandItem("Gibson",FragmentMyActivity.class));
        brands.add(new BrandItem("Goldair",FragmentMyActivity.class));
        brands.add(new BrandItem("Goldstar",FragmentMyActivity.class));
        brands.add(new BrandItem("Gorenje",FragmentMyActivity.class));
        brands.add(new BrandItem("Guqiao",FragmentMyActivity.class));
        brands.add(new BrandItem("Haceb",FragmentMyActivity.class));
        brands.add(new BrandItem("Hampton Bay",FragmentMyActivity.class));
        brands.add(new BrandItem("Hear Controller Inc",FragmentMyActivity.class));
        brands.add(new BrandItem("Heran",FragmentMyActivity.class));
        brands.add(new BrandItem("Huabao",FragmentMyActivity.class));
        brands.add(new BrandItem("Huagao",FragmentMyActivity.class));
        brands.add(new BrandItem("Huake",FragmentMyActivity.class));
        brands.add(new BrandItem("Hualing",FragmentMyActivity.class));
        brands.add(new BrandItem("Huamei",FragmentMyActivity.class));
        brands.add(new BrandItem("Huifeng",FragmentMyActivity.class));
        brands.add(new BrandItem("Huikang",FragmentMyActivity.class));
        brands.add(new BrandItem("Hyunda",FragmentMyActivity.class));
        brands.add(new BrandItem("Idec",FragmentMyActivity.class));
        brands.add(new BrandItem("Innovair",FragmentMyActivity.class));
        brands.add(new BrandItem("Ivt", FragmentMyActivity.class));
        brands.add(new BrandItem("JDC",FragmentMyActivity.class));
        brands.add(new BrandItem("Jet Air",FragmentMyActivity.class));
        brands.add(new BrandItem("Jiale",FragmentMyActivity.class));
        brands.add(new BrandItem("Jiangnan",FragmentMyActivity.class));
        brands.add(new BrandItem("Jiangnankongtiao",FragmentMyActivity.class));
        brands.add(new BrandItem("Jinbeijing",FragmentMyActivity.class));
        brands.add(new BrandItem("Jinda",FragmentMyActivity.class));
        brands.add(new BrandItem("Jinsong",FragmentMyActivity.class));
        brands.add(new BrandItem("Kangli",FragmentMyActivity.class));
        brands.add(new BrandItem("Kelon",FragmentMyActivity.class));
        brands.add(new BrandItem("Kelong",FragmentMyActivity.class));
        brands.add(new BrandItem("Kenmore",FragmentMyActivity.class));
        brands.add(new BrandItem("Klimatair",FragmentMyActivity.class));
        brands.add(new BrandItem("Klimtair",FragmentMyActivity.class));
        brands.add(new BrandItem("Koldfront",FragmentMyActivity.class));
        brands.add(new BrandItem("Kolin",FragmentMyActivity.class));
        brands.add(new BrandItem("Komeco",FragmentMyActivity.class));
        brands.add(new BrandItem("Kt02-d001",FragmentMyActivity.class));
        brands.add(new BrandItem("kty002",FragmentMyActivity.class));
        brands.add(new BrandItem("Leader",FragmentMyActivity.class));
        brands.add(new BrandItem("Kehua/Lehua",FragmentMyActivity.class));
        brands.add(new BrandItem("Liangyu",FragmentMyActivity.class));
        brands.add(new BrandItem("Little Duck",FragmentMyActivity.class));
        brands.add(new BrandItem("Little Swan",FragmentMyActivity.class));
        brands.add(new BrandItem("Logicool",FragmentMyActivity.class));
        brands.add(new BrandItem("Loren-Sebo",FragmentMyActivity.class));
        brands.add(new BrandItem("Macquay",FragmentMyActivity.class));
        brands.add(new BrandItem("MD",FragmentMyActivity.class));
        brands.add(new BrandItem("Mdv",FragmentMyActivity.class));
        brands.add(new BrandItem("Meiling",FragmentMyActivity.class));
        brands.add(new BrandItem("Micom",FragmentMyActivity.class));
        brands.add(new BrandItem("Miler",FragmentMyActivity.class));
        brands.add(new BrandItem("Mingxingboyin",FragmentMyActivity.class));
        brands.add(new BrandItem("Mingxiu",FragmentMyActivity.class));
        brands.add(new BrandItem("Mirage",FragmentMyActivity.class));
        brands.add(new BrandItem("Mistral",FragmentMyActivity.class));
        brands.add(new BrandItem("Mitsuka",FragmentMyActivity.class));
        brands.add(new BrandItem("Movincool",FragmentMyActivity.class));
        brands.add(new BrandItem("Napoleon",FragmentMyActivity.class));
        brands.add(new BrandItem("Neitian",FragmentMyActivity.class));
        brands.add(new BrandItem("Norca",FragmentMyActivity.class));
        brands.add(new BrandItem("Nordstar",FragmentMyActivity.class));
        brands.add(new BrandItem("Noritz",FragmentMyActivity.class));
        brands.add(new BrandItem("NWT",FragmentMyActivity.class));
        brands.add(new BrandItem("O General",FragmentMyActivity.class));
        brands.add(new BrandItem("Olimpia Splendid",FragmentMyActivity.class));
        brands.add(new BrandItem("Olimpo",FragmentMyActivity.class));
        brands.add(new BrandItem("Pelonis",FragmentMyActivity.class));
        brands.add(new BrandItem("Pereg",FragmentMyActivity.class));
        brands.add(new BrandItem("Philco",FragmentMyActivity.class));
        brands.add(new BrandItem("Pinshang",FragmentMyActivity.class));
        brands.add(new BrandItem("Pinshangxinhuabao",FragmentMyActivity.class));
        brands.add(new BrandItem("Polarwind",FragmentMyActivity.class));
        brands.add(new BrandItem("Polka",FragmentMyActivity.class));
        brands.add(new BrandItem("Polytron",FragmentMyActivity.class));
        brands.add(new BrandItem("Pronton/proton",FragmentMyActivity.class));
        brands.add(new BrandItem("Qita", FragmentMyActivity.class));
        brands.add(new BrandItem("Rayb0",FragmentMyActivity.class));
        brands.add(new BrandItem("Raybo",FragmentMyActivity.class));
        brands.add(new BrandItem("Recco",FragmentMyActivity.class));
        brands.add(new BrandItem("Reetech",FragmentMyActivity.class));
        brands.add(new BrandItem("Risuo",FragmentMyActivity.class));
        brands.add(new BrandItem("Rlabs",FragmentMyActivity.class));
        brands.add(new BrandItem("Rolsen",FragmentMyActivity.class));
        brands.add(new BrandItem("Rowa",FragmentMyActivity.class));
        brands.add(new BrandItem("Royal Soveriegn",FragmentMyActivity.class));
        brands.add(new BrandItem("Sabro",FragmentMyActivity.class));
        brands.add(new BrandItem("Sacon",FragmentMyActivity.class));
        brands.add(new BrandItem("Saga",FragmentMyActivity.class));
        brands.add(new BrandItem("Saijo",FragmentMyActivity.class));
        brands.add(new BrandItem("Sampo",FragmentMyActivity.class));
        brands.add(new BrandItem("Sanken",FragmentMyActivity.class));
        brands.add(new BrandItem("Sanzuan",FragmentMyActivity.class));
        brands.add(new BrandItem("SAST",FragmentMyActivity.class));
        brands.add(new BrandItem("Sasuki",FragmentMyActivity.class));
        brands.add(new BrandItem("SASY",FragmentMyActivity.class));
        brands.add(new BrandItem("Saunier Duval",FragmentMyActivity.class));
        brands.add(new BrandItem("Senville",FragmentMyActivity.class));
        brands.add(new BrandItem("Shamei",FragmentMyActivity.class));
        brands.add(new BrandItem("Shangling",FragmentMyActivity.class));
        brands.add(new BrandItem("Shanxing",FragmentMyActivity.class));
        brands.add(new BrandItem("Shava",FragmentMyActivity.class));
        brands.add(new BrandItem("Shenbao",FragmentMyActivity.class));
        brands.add(new BrandItem("Shengfeng",FragmentMyActivity.class));
        brands.add(new BrandItem("Shengfengfellu",FragmentMyActivity.class));
        brands.add(new BrandItem("Shinco",FragmentMyActivity.class));
        brands.add(new BrandItem("Shuanglu",FragmentMyActivity.class));
        brands.add(new BrandItem("Sogo",FragmentMyActivity.class));
        brands.add(new BrandItem("Soleus Air",FragmentMyActivity.class));
        brands.add(new BrandItem("Sova",FragmentMyActivity.class));
        brands.add(new BrandItem("Sowa",FragmentMyActivity.class));
        brands.add(new BrandItem("Sony",FragmentMyActivity.class));
        brands.add(new BrandItem("Springer",FragmentMyActivity.class));
        brands.add(new BrandItem("SPT",FragmentMyActivity.class));
        brands.add(new BrandItem("Straaight-Aircon",FragmentMyActivity.class));
        brands.add(new BrandItem("Starlight",FragmentMyActivity.class));
        brands.add(new BrandItem("Starway",FragmentMyActivity.class));
        brands.add(new BrandItem("Sunny",FragmentMyActivity.class));
        brands.add(new BrandItem("Sunpentown",FragmentMyActivity.class));
        brands.add(new BrandItem("Super General",FragmentMyActivity.class));
        brands.add(new BrandItem("Surrey",FragmentMyActivity.class));
        brands.add(new BrandItem("Sustainable",FragmentMyActivity.class));
        brands.add(new BrandItem("Tadiran",FragmentMyActivity.class));
        brands.add(new BrandItem("Tatung",FragmentMyActivity.class));
        brands.add(new BrandItem("Teco",FragmentMyActivity.class));
        brands.add(new BrandItem("Tgm",FragmentMyActivity.class));
        brands.add(new BrandItem("Tiabjinkongtiao",FragmentMyActivity.class));
        brands.add(new BrandItem("Tobo",FragmentMyActivity.class));
        brands.add(new BrandItem("Tongli",FragmentMyActivity.class));
        brands.add(new BrandItem("Toyotomi",FragmentMyActivity.class));
        brands.add(new BrandItem("Unionaire",FragmentMyActivity.class));
        brands.add(new BrandItem("Vaillant",FragmentMyActivity.class));
        brands.add(new BrandItem("Vestar",FragmentMyActivity.class));
        brands.add(new BrandItem("Vortex",FragmentMyActivity.class));
        brands.add(new BrandItem("Walton",FragmentMyActivity.class));
        brands.add(new BrandItem("Wangzi",FragmentMyActivity.class));
        brands.add(new BrandItem("Weili",FragmentMyActivity.class));
        brands.add(new BrandItem("Westpoint",FragmentMyActivity.class));
        brands.add(new BrandItem("Whisper Aire",FragmentMyActivity.class));
        brands.add(new BrandItem("Xiaoya",FragmentMyActivity.class));
        brands.add(new BrandItem("Xileng",FragmentMyActivity.class));
        brands.add(new BrandItem("Xindongbao",FragmentMyActivity.class));
        brands.add(new BrandItem("Xinfei",FragmentMyActivity.class));
        brands.add(new BrandItem("Xiongdi",FragmentMyActivity.class));
        brands.add(new BrandItem("Yair",FragmentMyActivity.class));
        brands.add(new BrandItem("Yangzi",FragmentMyActivity.class));
        brands.add(new BrandItem("Yingyan",FragmentMyActivity.class));
        brands.add(new BrandItem("Yorkyork",FragmentMyActivity.class));
        brands.add(new BrandItem("Yuesheng",FragmentMyActivity.class));
        brands.add(new BrandItem("Yuetu",FragmentMyActivity.class));
        brands.add(new BrandItem("Zamil",FragmentMyActivity.class));
        brands.add(new BrandItem("Zanussi",FragmentMyActivity.class));
        brands.add(new BrandItem("Zapaozuzhuabgji",FragmentMyActivity.class));
        brands.add(new BrandItem("Zhengzhoujinda",FragmentMyActivity.class));
        // Last entry, index 289. The forward search in the click handler can go no further than
        // this index.
        brands.add(new BrandItem("Zhongyi",FragmentMyActivity.class));

        // Called only after all 290 entries are added, so the adapter starts with the complete
        // list.
        setupList();
    }
    /**
     * Connects the adapter, the search box and the tap handler. The handler has to turn a filtered
     * row position back into an index in brands.
     */
    private void setupList() {

        // Each row is inflated from remote_list_item. The tap handler later reads the brand name
        // back from that row's txt_pdt_name view.
        brandAdapter = new DeviceListAdapter(this, brands, R.layout.remote_list_item);
        ListView deviceList = (ListView) findViewById(R.id.list_product);
        // Declared final so the anonymous listener below could capture it.
        final EditText etSearch = (EditText) findViewById(R.id.etSearch);
        // The list displays whatever the adapter currently holds, which is the filtered subset
        // once search text is present.
        deviceList.setAdapter(brandAdapter);

        // Every edit reruns the filter with the whole current text, not just the changed part. An
        // empty box passes an empty string to the filter.
        etSearch.addTextChangedListener(new TextWatcher() {
            // Called on every change, including deletions, so removing characters widens the
            // visible list again.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                brandAdapter.getFilter().filter(cs.toString());
            }

            // Left empty, because filtering is done in onTextChanged.
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            // Left empty, for the same reason as beforeTextChanged.
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        // The position passed in counts rows in the adapter's current, possibly filtered view, not
        // indices in brands.
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Finds the entry in brands whose name equals the tapped row's text, takes its target
            // class, then passes it to the helper chosen by adType.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Set before the dispatch below, so every helper call receives true.
                itemClicked = true;

                // Both branches below assign this before it is used, so the null only holds until
                // the lookup runs.
                Class ourClass = null;
                // The row's own text is the only link between a filtered row and its entry in
                // brands.
                final TextView textView = view.findViewById(R.id.txt_pdt_name);
                // Passed to the helper as the brand name, so it is the displayed text, not a value
                // read from brands.
                String brandName = textView.getText().toString();
                // Matches when the list is unfiltered, because row position and list index are
                // then the same. The filtered rows shown come first in the list, so a filtered
                // position is never past the real index the loop below looks for.
                if (textView.getText().toString().equals(brands.get(position).getName())) {

                    // Direct hit: the row position is already the right index into brands.
                    ourClass = brands.get(position).getTargetClass();
                }else{
                    // The position is in the filtered list; search forward in the full list for the clicked brand
                    do {
                        // Incrementing before the first check is correct, because the starting
                        // index is already known not to match. Example: if a filter leaves the
                        // entry at index 7 as the only row, the tap arrives with position 0. The
                        // loop then checks indices 1 through 7 and stops at 7, taking
                        // FragmentMyActivity. The loop only ends on a name match, so the tapped
                        // text must appear in brands after the starting index.
                        position++;
                        ourClass=brands.get(position).getTargetClass();
                    }while (!textView.getText().toString().equals(brands.get(position).getName()));

                }
                // Uses the adType fixed in setupAds, so the helper called here is always the one
                // that was created. The fields for the other helpers are still null.
                switch (adType) {
                    // GoogleAdMob path. Receives the target class, the true flag, the displayed
                    // name and the literal "AC".
                    case 1:
                        googleAds.startActivityWithAd(ourClass,itemClicked,brandName,"AC");
                        break;
                    // FaceBookAds path, with the same four arguments as the GoogleAdMob call.
                    case 2:
                        faceBookAds.startActivityWithAd(ourClass,itemClicked,brandName,"AC");
                        break;
                    // MopubAds path. It uses showInterstitialOrStart, matching the setup that only
                    // loads, rather than shows, its interstitial.
                    case 3:
                        mopubAds.showInterstitialOrStart(ourClass,itemClicked,brandName,"AC");
                        break;
                }

            }
        });
    }


    /**
     * Returns to MainActivity2 rather than relying only on the back stack.
     */
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity first. The startActivity call below
        // then opens MainActivity2 on top of whatever was below it.
        super.onBackPressed();
        // Runs on every back press, so MainActivity2 is started even if it is already further down
        // the stack.
        startActivity(new Intent(this,MainActivity2.class));
    }


    /**
     * Releases the FaceBookAds banner before the activity is torn down. No other helper gets a
     * teardown call here.
     */
    @Override
    protected void onDestroy() {
        // The null check and the adType check together ensure destroyBannerAd runs only on a
        // helper that setupAds actually created.
        if (faceBookAds != null && adType == 2){
            faceBookAds.destroyBannerAd();
        }
        // Runs after the banner cleanup, so the banner is released while the activity is still
        // valid.
        super.onDestroy();
    }

    /**
     * Reads the "Ads" preference, maps it to adType, then creates only that helper. The helper
     * gets the banner container and either starts or loads its interstitial.
     */
    public void setupAds() {
        // The container every helper places its banner into. It must exist in remote_list_view,
        // which is why this method runs after setContentView.
        View getView = findViewById(R.id.getView);

        // Private mode 0. This file differs from the "IrC" one read in onCreate, though both use
        // the key "nmmber".
        SharedPreferences prefs = getSharedPreferences("Ads", 0);
        // A missing key reads as 0, the same as a stored 0.
        adSetting = prefs.getInt("nmmber", 0);
        // Both 0 and a missing key become 1, so a fresh install uses GoogleAdMob. Example: no
        // stored value gives 0, which becomes 1.
        if (adSetting == 0) {
            adSetting = 1;
        } else {
            // The key must exist here, since a non-zero value was just read, so the default 1 is
            // never used. Example: a stored 3 reads as 3 again and selects MopubAds.
            adSetting = prefs.getInt("nmmber", 1);
        }
        // From here on adType is the value the click handler and onDestroy branch on.
        adType = adSetting;
        // Values other than 1, 2 and 3 match no case, so no helper is created and no banner or
        // interstitial is loaded.
        switch (adType) {
            case 1:
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(getView);
                // The interstitial is requested while the activity is still being created, before
                // the list is built.
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadBannerAd(getView);
                faceBookAds.showInterstitial();
                break;
            case 3:
                // Unlike the other two cases, this one only loads an interstitial. Showing it is
                // left to showInterstitialOrStart when a row is tapped.
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(getView);
                // Takes the activity as an argument, in addition to the activity given to the
                // constructor.
                mopubAds.loadInterstitial(this);
                break;
        }
    }
}

/*
 * Shows a searchable list of brand names and, when one is tapped, passes the chosen brand and its
 * target screen to whichever ad helper was set up, and that helper does the launch. onCreate
 * inflates the layout and reads a stored flag. It then calls setupAds to pick one ad helper from a
 * stored number, fills the products list and calls setupList to bind that list to the list view
 * and search box. The ad choice in adType is shared state: setupAds writes it once, and both the
 * click handler and onDestroy branch on it. Typing in the search box filters the adapter, and the
 * click handler maps the tapped row's text back to an entry in the unfiltered products list.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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

/**
 * Activity for the brand picker; each instance owns its own products list, its adapter and at most
 * one ad helper.
 */
public class BrandListActivity4 extends android.support.v7.app.AppCompatActivity {
    /**
     * setupAds creates only the helper that matches adType, so the other two of these three fields
     * stay null for the life of the activity.
     */
    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;
    MopubAds mopubAds;
    /**
     * adType is the value the rest of the class switches on. storedAdType holds what was read from
     * preferences after a stored 0 is mapped to 1, and setupAds copies it into adType.
     */
    int adType, storedAdType;
    /**
     * Built in setupList over products; its filter is what the search box drives.
     */
    ItemListAdapter adapter;
    /**
     * Full, unfiltered catalogue in insertion order. The click handler indexes into it by list
     * position and scans forward by name, so the order here decides which entry a tap resolves to.
     */
    ArrayList<ProductItem> products;
    /**
     * Static, so a single value is shared by every instance of this activity.
     */
    public static int count;
    /**
     * Boxed Boolean starting false; the row-tap handler sets it to true before handing it to the
     * ad helper's launch call.
     */
    Boolean itemClicked = false;
    /**
     * Boxed with no initializer, so it is null until onCreate reads it from preferences.
     */
    Boolean savedFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must be called from onCreate, or the platform throws when this method
        // returns.
        super.onCreate(savedInstanceState);
        // Inflating the layout here lets setupAds and setupList find the banner container, list
        // and search field by id; if either ran before this line, those lookups would return null.
        setContentView(R.layout.remote_list_view);

        // Private preferences file opened by name; it is separate from the "Ads" file that
        // setupAds reads, even though both use the same key string.
        SharedPreferences prf = getSharedPreferences("IrC", MODE_PRIVATE);
        // Falls back to false when the key has never been written.
        savedFlag = prf.getBoolean("nmmber", false);

        // Ads are set up before the list exists, so adType already holds its final value by the
        // time any row can be tapped.
        setupAds();

        // A new list is made on every onCreate, so a recreated activity rebuilds the catalogue
        // instead of appending to an old one.
        products = new ArrayList<>();
        // The first six entries route to RemoteTabActivity; all 284 entries after them route to
        // FragmentMyActivity, for 290 entries in total.
        products.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        products.add(new ProductItem("Samsung", RemoteTabActivity.class));
        products.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        products.add(new ProductItem("Lloyd", RemoteTabActivity.class));
        products.add(new ProductItem("Onida", RemoteTabActivity.class));
        products.add(new ProductItem("Haier", RemoteTabActivity.class));
        // From here to the end of the list, each entry targets FragmentMyActivity.
        products.add(new ProductItem("Sanyo", FragmentMyActivity.class));
        products.add(new ProductItem("LG", FragmentMyActivity.class));
        products.add(new ProductItem("Kenwood", FragmentMyActivity.class));
        products.add(new ProductItem("Gree", FragmentMyActivity.class));
        products.add(new ProductItem("Aux", FragmentMyActivity.class));
        products.add(new ProductItem("Daikin", FragmentMyActivity.class));
        products.add(new ProductItem("Midea", FragmentMyActivity.class));
        products.add(new ProductItem("Sharp", FragmentMyActivity.class));
        products.add(new ProductItem("TCL", FragmentMyActivity.class));
        products.add(new ProductItem("Toshiba", FragmentMyActivity.class));
        products.add(new ProductItem("Bluestar", FragmentMyActivity.class));
        products.add(new ProductItem("Bosch", FragmentMyActivity.class));
        products.add(new ProductItem("Carrier", FragmentMyActivity.class));
        products.add(new ProductItem("Daewoo", FragmentMyActivity.class));
        products.add(new ProductItem("Electrolux", FragmentMyActivity.class));
        products.add(new ProductItem("Friedrich", FragmentMyActivity.class));
        products.add(new ProductItem("Fujitsu", FragmentMyActivity.class));
        products.add(new ProductItem("GE", FragmentMyActivity.class));
        products.add(new ProductItem("Godrej", FragmentMyActivity.class));
        products.add(new ProductItem("Hisense", FragmentMyActivity.class));
        products.add(new ProductItem("Hitachi", FragmentMyActivity.class));
        products.add(new ProductItem("Hyundai", FragmentMyActivity.class));
        products.add(new ProductItem("National", FragmentMyActivity.class));
        products.add(new ProductItem("NEC", FragmentMyActivity.class));
        products.add(new ProductItem("NEO", FragmentMyActivity.class));
        // This name and the one added later with a space instead of the hyphen are different
        // strings, so the exact-match lookup on tap treats them as separate entries.
        products.add(new ProductItem("O-General", FragmentMyActivity.class));
        products.add(new ProductItem("Olimpia-Splendid", FragmentMyActivity.class));
        products.add(new ProductItem("Osaka", FragmentMyActivity.class));
        products.add(new ProductItem("Pioneer", FragmentMyActivity.class));
        products.add(new ProductItem("Premium", FragmentMyActivity.class));
        products.add(new ProductItem("Sansui", FragmentMyActivity.class));
        products.add(new ProductItem("Siemens", FragmentMyActivity.class));
        products.add(new ProductItem("Singer", FragmentMyActivity.class));
        products.add(new ProductItem("Trane", FragmentMyActivity.class));
        products.add(new ProductItem("Uni-air", FragmentMyActivity.class));
        products.add(new ProductItem("Videocon", FragmentMyActivity.class));
        products.add(new ProductItem("Voltas", FragmentMyActivity.class));
        products.add(new ProductItem("Westinghouse", FragmentMyActivity.class));
        products.add(new ProductItem("Whirlpool", FragmentMyActivity.class));
        products.add(new ProductItem("York", FragmentMyActivity.class));
        products.add(new ProductItem("Acsom", FragmentMyActivity.class));
        products.add(new ProductItem("Acson", FragmentMyActivity.class));
        products.add(new ProductItem("Aermec", FragmentMyActivity.class));
        products.add(new ProductItem("Agratto", FragmentMyActivity.class));
        products.add(new ProductItem("Aidelong", FragmentMyActivity.class));
        products.add(new ProductItem("Airfel", FragmentMyActivity.class));
        products.add(new ProductItem("Airwave", FragmentMyActivity.class));
        products.add(new ProductItem("Airwell", FragmentMyActivity.class));
        products.add(new ProductItem("Aite", FragmentMyActivity.class));
        products.add(new ProductItem("Alaska", FragmentMyActivity.class));
        products.add(new ProductItem("Alliance", FragmentMyActivity.class));
        products.add(new ProductItem("Almacom", FragmentMyActivity.class));
        products.add(new ProductItem("Alpin", FragmentMyActivity.class));
        products.add(new ProductItem("Amana", FragmentMyActivity.class));
        products.add(new ProductItem("Amcor", FragmentMyActivity.class));
        products.add(new ProductItem("Aoke", FragmentMyActivity.class));
        products.add(new ProductItem("Apton", FragmentMyActivity.class));
        products.add(new ProductItem("Artic King", FragmentMyActivity.class));
        products.add(new ProductItem("Aucma", FragmentMyActivity.class));
        products.add(new ProductItem("Azure", FragmentMyActivity.class));
        products.add(new ProductItem("Ballu", FragmentMyActivity.class));
        products.add(new ProductItem("Banshen", FragmentMyActivity.class));
        products.add(new ProductItem("Baymak", FragmentMyActivity.class));
        products.add(new ProductItem("Beaumark", FragmentMyActivity.class));
        products.add(new ProductItem("Beaver", FragmentMyActivity.class));
        products.add(new ProductItem("Beijing Jin Dian", FragmentMyActivity.class));
        products.add(new ProductItem("BGH", FragmentMyActivity.class));
        products.add(new ProductItem("Boerka", FragmentMyActivity.class));
        products.add(new ProductItem("Borler", FragmentMyActivity.class));
        products.add(new ProductItem("Boshi", FragmentMyActivity.class));
        products.add(new ProductItem("Boshigao", FragmentMyActivity.class));
        products.add(new ProductItem("Bosko", FragmentMyActivity.class));
        products.add(new ProductItem("Brastemp", FragmentMyActivity.class));
        products.add(new ProductItem("Chalmor", FragmentMyActivity.class));
        products.add(new ProductItem("Changfeng", FragmentMyActivity.class));
        products.add(new ProductItem("Changhong", FragmentMyActivity.class));
        products.add(new ProductItem("Chengyuan", FragmentMyActivity.class));
        products.add(new ProductItem("Chigo", FragmentMyActivity.class));
        products.add(new ProductItem("Chofu", FragmentMyActivity.class));
        products.add(new ProductItem("Chunlan", FragmentMyActivity.class));
        products.add(new ProductItem("Ciac", FragmentMyActivity.class));
        products.add(new ProductItem("Classic", FragmentMyActivity.class));
        products.add(new ProductItem("Climette", FragmentMyActivity.class));
        products.add(new ProductItem("Comfee", FragmentMyActivity.class));
        products.add(new ProductItem("Comfort-Aire", FragmentMyActivity.class));
        products.add(new ProductItem("ComfortStar", FragmentMyActivity.class));
        products.add(new ProductItem("Commercial Cool", FragmentMyActivity.class));
        products.add(new ProductItem("Conrowa", FragmentMyActivity.class));
        products.add(new ProductItem("Consul", FragmentMyActivity.class));
        products.add(new ProductItem("Cooline", FragmentMyActivity.class));
        products.add(new ProductItem("Cooper&Hunter", FragmentMyActivity.class));
        products.add(new ProductItem("Corona", FragmentMyActivity.class));
        products.add(new ProductItem("Crafft", FragmentMyActivity.class));
        products.add(new ProductItem("Crown", FragmentMyActivity.class));
        products.add(new ProductItem("Danby", FragmentMyActivity.class));
        products.add(new ProductItem("Dantex", FragmentMyActivity.class));
        products.add(new ProductItem("Dayu", FragmentMyActivity.class));
        products.add(new ProductItem("Deer", FragmentMyActivity.class));
        products.add(new ProductItem("Defy", FragmentMyActivity.class));
        products.add(new ProductItem("Delonghi", FragmentMyActivity.class));
        products.add(new ProductItem("Denpoo", FragmentMyActivity.class));
        products.add(new ProductItem("DIY", FragmentMyActivity.class));
        products.add(new ProductItem("Doctor", FragmentMyActivity.class));
        products.add(new ProductItem("Dongbao", FragmentMyActivity.class));
        products.add(new ProductItem("Dongxinbao", FragmentMyActivity.class));
        products.add(new ProductItem("Dunham-Bush", FragmentMyActivity.class));
        products.add(new ProductItem("Ecox", FragmentMyActivity.class));
        products.add(new ProductItem("Edestar", FragmentMyActivity.class));
        products.add(new ProductItem("Elco", FragmentMyActivity.class));
        products.add(new ProductItem("Electer", FragmentMyActivity.class));
        products.add(new ProductItem("Electra", FragmentMyActivity.class));
        products.add(new ProductItem("Elegance", FragmentMyActivity.class));
        products.add(new ProductItem("Elgin", FragmentMyActivity.class));
        products.add(new ProductItem("Everstar", FragmentMyActivity.class));
        products.add(new ProductItem("Fagor", FragmentMyActivity.class));
        products.add(new ProductItem("Fedders", FragmentMyActivity.class));
        products.add(new ProductItem("Feilu", FragmentMyActivity.class));
        products.add(new ProductItem("First", FragmentMyActivity.class));
        products.add(new ProductItem("Firsline", FragmentMyActivity.class));
        products.add(new ProductItem("Fresh", FragmentMyActivity.class));
        products.add(new ProductItem("Frestech", FragmentMyActivity.class));
        products.add(new ProductItem("Frigidaire", FragmentMyActivity.class));
        products.add(new ProductItem("Fujiaire", FragmentMyActivity.class));
        products.add(new ProductItem("Funai", FragmentMyActivity.class));
        products.add(new ProductItem("Funiki", FragmentMyActivity.class));
        products.add(new ProductItem("Galanz", FragmentMyActivity.class));
        products.add(new ProductItem("Gaoluhua", FragmentMyActivity.class));
        products.add(new ProductItem("Gelin", FragmentMyActivity.class));
        products.add(new ProductItem("General", FragmentMyActivity.class));
        products.add(new ProductItem("Gibson", FragmentMyActivity.class));
        products.add(new ProductItem("Goldair", FragmentMyActivity.class));
        products.add(new ProductItem("Goldstar", FragmentMyActivity.class));
        products.add(new ProductItem("Gorenje", FragmentMyActivity.class));
        products.add(new ProductItem("Guqiao", FragmentMyActivity.class));
        products.add(new ProductItem("Haceb", FragmentMyActivity.class));
        products.add(new ProductItem("Hampton Bay", FragmentMyActivity.class));
        products.add(new ProductItem("Hear Controller Inc", FragmentMyActivity.class));
        products.add(new ProductItem("Heran", FragmentMyActivity.class));
        products.add(new ProductItem("Huabao", FragmentMyActivity.class));
        products.add(new ProductItem("Huagao", FragmentMyActivity.class));
        products.add(new ProductItem("Huake", FragmentMyActivity.class));
        products.add(new ProductItem("Hualing", FragmentMyActivity.class));
        products.add(new ProductItem("Huamei", FragmentMyActivity.class));
        products.add(new ProductItem("Huifeng", FragmentMyActivity.class));
        products.add(new ProductItem("Huikang", FragmentMyActivity.class));
        products.add(new ProductItem("Hyunda", FragmentMyActivity.class));
        products.add(new ProductItem("Idec", FragmentMyActivity.class));
        products.add(new ProductItem("Innovair", FragmentMyActivity.class));
        products.add(new ProductItem("Ivt", FragmentMyActivity.class));
        products.add(new ProductItem("JDC", FragmentMyActivity.class));
        products.add(new ProductItem("Jet Air", FragmentMyActivity.class));
        products.add(new ProductItem("Jiale", FragmentMyActivity.class));
        products.add(new ProductItem("Jiangnan", FragmentMyActivity.class));
        products.add(new ProductItem("Jiangnankongtiao", FragmentMyActivity.class));
        products.add(new ProductItem("Jinbeijing", FragmentMyActivity.class));
        products.add(new ProductItem("Jinda", FragmentMyActivity.class));
        products.add(new ProductItem("Jinsong", FragmentMyActivity.class));
        products.add(new ProductItem("Kangli", FragmentMyActivity.class));
        products.add(new ProductItem("Kelon", FragmentMyActivity.class));
        products.add(new ProductItem("Kelong", FragmentMyActivity.class));
        products.add(new ProductItem("Kenmore", FragmentMyActivity.class));
        products.add(new ProductItem("Klimatair", FragmentMyActivity.class));
        products.add(new ProductItem("Klimtair", FragmentMyActivity.class));
        products.add(new ProductItem("Koldfront", FragmentMyActivity.class));
        products.add(new ProductItem("Kolin", FragmentMyActivity.class));
        products.add(new ProductItem("Komeco", FragmentMyActivity.class));
        products.add(new ProductItem("Kt02-d001", FragmentMyActivity.class));
        // Name matching on tap uses String.equals, so case matters: a row must show this lowercase
        // form exactly to resolve to this entry.
        products.add(new ProductItem("kty002", FragmentMyActivity.class));
        products.add(new ProductItem("Leader", FragmentMyActivity.class));
        products.add(new ProductItem("Kehua/Lehua", FragmentMyActivity.class));
        products.add(new ProductItem("Liangyu", FragmentMyActivity.class));
        products.add(new ProductItem("Little Duck", FragmentMyActivity.class));
        products.add(new ProductItem("Little Swan", FragmentMyActivity.class));
        products.add(new ProductItem("Logicool", FragmentMyActivity.class));
        products.add(new ProductItem("Loren-Sebo", FragmentMyActivity.class));
        products.add(new ProductItem("Macquay", FragmentMyActivity.class));
        products.add(new ProductItem("MD", FragmentMyActivity.class));
        products.add(new ProductItem("Mdv", FragmentMyActivity.class));
        products.add(new ProductItem("Meiling", FragmentMyActivity.class));
        products.add(new ProductItem("Micom", FragmentMyActivity.class));
        products.add(new ProductItem("Miler", FragmentMyActivity.class));
        products.add(new ProductItem("Mingxingboyin", FragmentMyActivity.class));
        products.add(new ProductItem("Mingxiu", FragmentMyActivity.class));
        products.add(new ProductItem("Mirage", FragmentMyActivity.class));
        products.add(new ProductItem("Mistral", FragmentMyActivity.class));
        products.add(new ProductItem("Mitsuka", FragmentMyActivity.class));
        products.add(new ProductItem("Movincool", FragmentMyActivity.class));
        products.add(new ProductItem("Napoleon", FragmentMyActivity.class));
        products.add(new ProductItem("Neitian", FragmentMyActivity.class));
        products.add(new ProductItem("Norca", FragmentMyActivity.class));
        products.add(new ProductItem("Nordstar", FragmentMyActivity.class));
        products.add(new ProductItem("Noritz", FragmentMyActivity.class));
        products.add(new ProductItem("NWT", FragmentMyActivity.class));
        // Distinct from the hyphenated entry near the top of the FragmentMyActivity group; if both
        // rows are visible, each resolves to its own list index.
        products.add(new ProductItem("O General", FragmentMyActivity.class));
        products.add(new ProductItem("Olimpia Splendid", FragmentMyActivity.class));
        products.add(new ProductItem("Olimpo", FragmentMyActivity.class));
        products.add(new ProductItem("Pelonis", FragmentMyActivity.class));
        products.add(new ProductItem("Pereg", FragmentMyActivity.class));
        products.add(new ProductItem("Philco", FragmentMyActivity.class));
        products.add(new ProductItem("Pinshang", FragmentMyActivity.class));
        products.add(new ProductItem("Pinshangxinhuabao", FragmentMyActivity.class));
        products.add(new ProductItem("Polarwind", FragmentMyActivity.class));
        products.add(new ProductItem("Polka", FragmentMyActivity.class));
        products.add(new ProductItem("Polytron", FragmentMyActivity.class));
        products.add(new ProductItem("Pronton/proton", FragmentMyActivity.class));
        products.add(new ProductItem("Qita", FragmentMyActivity.class));
        // Differs from the next entry by one character, so the two are separate entries for the
        // name lookup.
        products.add(new ProductItem("Rayb0", FragmentMyActivity.class));
        products.add(new ProductItem("Raybo", FragmentMyActivity.class));
        products.add(new ProductItem("Recco", FragmentMyActivity.class));
        products.add(new ProductItem("Reetech", FragmentMyActivity.class));
        products.add(new ProductItem("Risuo", FragmentMyActivity.class));
        products.add(new ProductItem("Rlabs", FragmentMyActivity.class));
        products.add(new ProductItem("Rolsen", FragmentMyActivity.class));
        products.add(new ProductItem("Rowa", FragmentMyActivity.class));
        products.add(new ProductItem("Royal Soveriegn", FragmentMyActivity.class));
        products.add(new ProductItem("Sabro", FragmentMyActivity.class));
        products.add(new ProductItem("Sacon", FragmentMyActivity.class));
        products.add(new ProductItem("Saga", FragmentMyActivity.class));
        products.add(new ProductItem("Saijo", FragmentMyActivity.class));
        products.add(new ProductItem("Sampo", FragmentMyActivity.class));
        products.add(new ProductItem("Sanken", FragmentMyActivity.class));
        products.add(new ProductItem("Sanzuan", FragmentMyActivity.class));
        products.add(new ProductItem("SAST", FragmentMyActivity.class));
        products.add(new ProductItem("Sasuki", FragmentMyActivity.class));
        products.add(new ProductItem("SASY", FragmentMyActivity.class));
        products.add(new ProductItem("Saunier Duval", FragmentMyActivity.class));
        products.add(new ProductItem("Senville", FragmentMyActivity.class));
        products.add(new ProductItem("Shamei", FragmentMyActivity.class));
        products.add(new ProductItem("Shangling", FragmentMyActivity.class));
        products.add(new ProductItem("Shanxing", FragmentMyActivity.class));
        products.add(new ProductItem("Shava", FragmentMyActivity.class));
        products.add(new ProductItem("Shenbao", FragmentMyActivity.class));
        products.add(new ProductItem("Shengfeng", FragmentMyActivity.class));
        products.add(new ProductItem("Shengfengfellu", FragmentMyActivity.class));
        products.add(new ProductItem("Shinco", FragmentMyActivity.class));
        products.add(new ProductItem("Shuanglu", FragmentMyActivity.class));
        products.add(new ProductItem("Sogo", FragmentMyActivity.class));
        products.add(new ProductItem("Soleus Air", FragmentMyActivity.class));
        products.add(new ProductItem("Sova", FragmentMyActivity.class));
        products.add(new ProductItem("Sowa", FragmentMyActivity.class));
        products.add(new ProductItem("Sony", FragmentMyActivity.class));
        products.add(new ProductItem("Springer", FragmentMyActivity.class));
        products.add(new ProductItem("SPT", FragmentMyActivity.class));
        products.add(new ProductItem("Straaight-Aircon", FragmentMyActivity.class));
        products.add(new ProductItem("Starlight", FragmentMyActivity.class));
        products.add(new ProductItem("Starway", FragmentMyActivity.class));
        products.add(new ProductItem("Sunny", FragmentMyActivity.class));
        products.add(new ProductItem("Sunpentown", FragmentMyActivity.class));
        products.add(new ProductItem("Super General", FragmentMyActivity.class));
        products.add(new ProductItem("Surrey", FragmentMyActivity.class));
        products.add(new ProductItem("Sustainable", FragmentMyActivity.class));
        products.add(new ProductItem("Tadiran", FragmentMyActivity.class));
        products.add(new ProductItem("Tatung", FragmentMyActivity.class));
        products.add(new ProductItem("Teco", FragmentMyActivity.class));
        products.add(new ProductItem("Tgm", FragmentMyActivity.class));
        products.add(new ProductItem("Tiabjinkongtiao", FragmentMyActivity.class));
        products.add(new ProductItem("Tobo", FragmentMyActivity.class));
        products.add(new ProductItem("Tongli", FragmentMyActivity.class));
        products.add(new ProductItem("Toyotomi", FragmentMyActivity.class));
        products.add(new ProductItem("Unionaire", FragmentMyActivity.class));
        products.add(new ProductItem("Vaillant", FragmentMyActivity.class));
        products.add(new ProductItem("Vestar", FragmentMyActivity.class));
        products.add(new ProductItem("Vortex", FragmentMyActivity.class));
        products.add(new ProductItem("Walton", FragmentMyActivity.class));
        products.add(new ProductItem("Wangzi", FragmentMyActivity.class));
        products.add(new ProductItem("Weili", FragmentMyActivity.class));
        products.add(new ProductItem("Westpoint", FragmentMyActivity.class));
        products.add(new ProductItem("Whisper Aire", FragmentMyActivity.class));
        products.add(new ProductItem("Xiaoya", FragmentMyActivity.class));
        products.add(new ProductItem("Xileng", FragmentMyActivity.class));
        products.add(new ProductItem("Xindongbao", FragmentMyActivity.class));
        products.add(new ProductItem("Xinfei", FragmentMyActivity.class));
        products.add(new ProductItem("Xiongdi", FragmentMyActivity.class));
        products.add(new ProductItem("Yair", FragmentMyActivity.class));
        products.add(new ProductItem("Yangzi", FragmentMyActivity.class));
        products.add(new ProductItem("Yingyan", FragmentMyActivity.class));
        products.add(new ProductItem("Yorkyork", FragmentMyActivity.class));
        products.add(new ProductItem("Yuesheng", FragmentMyActivity.class));
        products.add(new ProductItem("Yuetu", FragmentMyActivity.class));
        products.add(new ProductItem("Zamil", FragmentMyActivity.class));
        products.add(new ProductItem("Zanussi", FragmentMyActivity.class));
        products.add(new ProductItem("Zapaozuzhuabgji", FragmentMyActivity.class));
        products.add(new ProductItem("Zhengzhoujinda", FragmentMyActivity.class));
        products.add(new ProductItem("Zhongyi", FragmentMyActivity.class));
        // Runs last so the adapter is built only once every entry has been added.
        setupList();


    }


    /**
     * Binds products to the ListView through ItemListAdapter, connects the search field to the
     * adapter's filter, and installs the row-tap handler. That handler finds the target activity
     * and hands the launch to the ad helper.
     */
    private void setupList() {
        // The adapter receives this activity, the full products list and the row layout; the click
        // handler later reads txt_pdt_name from views built from that row layout.
        adapter = new ItemListAdapter(this, products, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        // Search field whose text drives the adapter filter through the watcher below.
        final EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        // Only onTextChanged does any work; the other two callbacks are required by the
        // TextWatcher interface and are left empty.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The count parameter here hides the static field of the same name inside this method.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the whole current text, not only the changed characters,
                // including an empty string once the box is cleared.
                adapter.getFilter().filter(s.toString());
            }
        });

        // i is the position in the list as currently shown, which after filtering can differ from
        // the index of the same entry in products.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Set before the lookup, so every launch from this handler receives true.
                itemClicked = true;
                // Starts as null and receives a value only in the branches below.
                Class name = null;
                String text = null;
                // The row's displayed name is the key used to find the entry, and the same text is
                // passed on as the brand argument.
                TextView te = view.findViewById(R.id.txt_pdt_name);
                text = te.getText().toString();
                // with a filtered list the position may not match the full list, so scan forward for the name
                if (!te.getText().toString().equals(products.get(i).getName())) {
                    // Each step advances i and records that entry's target, so when the loop ends,
                    // name holds the target of the first entry at or after the tapped position
                    // whose name equals the row text. For example, if the filtered list shows one
                    // row whose text equals the entry at index 7 and that row is tapped at
                    // position 0, index 0 differs, i runs from 1 to 7, and name ends as index 7's
                    // target.
                    while (!te.getText().toString().equals(products.get(i).getName())) {
                        i++;
                        name = products.get(i).getTargetActivity();
                    }
                } else {
                    // Here the shown position and the list index agree, so the entry is taken
                    // directly.
                    name = products.get(i).getTargetActivity();
                }
                // Switches on the same adType that setupAds used, so it selects the one helper
                // that was actually created. A value outside 1 to 3 matches no case, and the tap
                // launches nothing.
                switch (adType) {
                    case 1:
                        // Passes the target class, the tapped flag, the brand text and the fixed
                        // category "AC"; starting the target screen is left to the helper.
                        googleAds.launchActivity(name, itemClicked, text, "AC");
                        break;
                    case 2:
                        // Same four arguments and the same call as the adType 1 case, sent to the
                        // adType 2 helper.
                        faceBookAds.launchActivity(name, itemClicked, text, "AC");
                        break;
                    case 3:
                        // This helper's method is named launchWithAd rather than launchActivity,
                        // but it takes the same four arguments in the same order.
                        mopubAds.launchWithAd(name, itemClicked,text,"AC");
                        break;
                }

            }
        });
    }


    /**
     * Releases the banner of the adType 2 helper before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        // faceBookAds is non-null only after setupAds took case 2, so the null check and the
        // adType test pass together.
        if (faceBookAds != null) {
            if (adType == 2)
                faceBookAds.destroyBannerAd();
        }
        // Superclass teardown runs last, after the banner call.
        super.onDestroy();

    }

    /**
     * Reads the ad choice from the "Ads" preferences and turns 0 into 1. It then creates one
     * helper, loads its banner into the getView container and requests an interstitial. It must
     * run after setContentView because it finds the container by id.
     */
    public void setupAds() {
        // Container the banner is loaded into; it is found in the layout inflated in onCreate.
        View loadView = findViewById(R.id.getView);
        SharedPreferences sharedPref = getSharedPreferences("Ads", MODE_PRIVATE);
        // 0 is both the default for a missing key and a possible stored value; the next line maps
        // either case to 1. For example, with nothing stored, this reads 0 and adType ends as 1.
        storedAdType = sharedPref.getInt("nmmber", 0);
        if (storedAdType == 0)
            storedAdType = 1;

        // adType is assigned only here, so every later switch sees the same value for the life of
        // the activity.
        adType = storedAdType;
        // Values other than 1, 2 and 3 create no helper and leave all three fields null.
        switch (adType) {
            case 1:
                // The helper is given this activity; the banner is loaded before the interstitial
                // call.
                googleAds = new GoogleAdMob(this);
                googleAds.loadBannerAd(loadView);
                googleAds.showInterstitial();
                break;
            case 2:
                // Same sequence as case 1, using the adType 2 helper: construct it, load the
                // banner, then show the interstitial.
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadBannerAd(loadView);
                faceBookAds.showInterstitial();
                break;
            case 3:
                // This helper uses loadBanner and loadInterstitial instead, and its interstitial
                // call also takes the activity.
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(loadView);
                mopubAds.loadInterstitial(this);
                break;

        }

    }


    /**
     * The default back handling runs first, then an explicit intent for MainActivity is started,
     * so pressing back from this screen always leads to MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No flags are set, so how the task stack handles this start depends on MainActivity's
        // declared launch mode.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}

/*
 * Shows a searchable list of air-conditioner brands and, when a brand is tapped, opens that
 * brand's remote screen by handing the target activity to one ad provider's launch method.
 * onCreate reads two stored preference values, calls setupAds to pick and prepare exactly one
 * provider, builds the full brand list with each entry tied to a target activity, and then calls
 * setupList to wire the list view and search box. Because the search box filters the visible rows,
 * the click handler maps the tapped row back to its entry in the full list before launching. The
 * field adMode is shared by setupAds, the click handler and onDestroy, so all three act on the
 * same provider. Pressing back starts MainActivity again.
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

public class RemoteACList extends AppCompatActivity {
    /**
     * Created in setupList over the full items list; the search box's text watcher filters it, so
     * the row positions it shows can differ from positions in items.
     */
    MenuEntryAdapter adapter;
    /**
     * Starts false and is set to true on every row click, just before it is passed on to whichever
     * ad provider launches the next screen.
     */
    Boolean itemSelected = false;
    /**
     * The complete, unfiltered brand list; the click handler looks up titles here, so its order
     * must match the order the adapter was given.
     */
    ArrayList<MenuEntry> items;
    /**
     * Selects the ad provider: 1 for GoogleAdMob, 2 for FaceBookAds, 3 for MopubAds. It is set
     * once in setupAds and read again on each click and in onDestroy.
     */
    int adMode;
    /**
     * Raw value read from the "Ads" preferences; a stored 0, or no stored value at all, is turned
     * into 1 before it is copied to adMode.
     */
    int adPreference;
    /**
     * Only the provider field matching adMode is constructed in setupAds; the other two stay null
     * for the life of the activity.
     */
    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    public static int counter = 0;
    /**
     * Read in onCreate from the "IrC" preferences file; it is false when no value has been stored
     * under that key.
     */
    Boolean irCodesSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupAds and setupList run, since both look up views by id
        // and findViewById returns null before setContentView.
        setContentView(R.layout.remote_list_view);
        SharedPreferences sharedPreferences = this
                .getSharedPreferences("IrC", 0);
        // The key string is the same one setupAds uses, but the two reads go to different
        // preference files ("IrC" and "Ads"), so the values do not interfere.
        irCodesSaved = sharedPreferences.getBoolean("nmmber", false);
        // Ads are prepared before the list exists, so the provider object is ready before any row
        // can be clicked.
        setupAds();
        items = new ArrayList<>();
        // The first six brands map to LocalPowerActivity; the click handler passes this class,
        // read from the matching entry, to the ad provider as the screen to open.
        items.add(new ListItem("Panasonic", LocalPowerActivity.class));
        items.add(new ListItem("Samsung", LocalPowerActivity.class));
        items.add(new ListItem("Mitsubishi", LocalPowerActivity.class));
        items.add(new ListItem("Lloyd", LocalPowerActivity.class));
        items.add(new ListItem("Onida", LocalPowerActivity.class));
        items.add(new ListItem("Haier", LocalPowerActivity.class));
        // From here on every brand, including the long run that follows, maps to
        // FragmentMyActivity; only the title differs between these entries.
        items.add(new ListItem("Sanyo", FragmentMyActivity.class));
        items.add(new ListItem("LG", FragmentMyActivity.class));
        items.add(new ListItem("Kenwood", FragmentMyActivity.class));
        items.add(new ListItem("Gree", FragmentMyActivity.class));
        items.add(new ListItem("Aux", FragmentMyActivity.class));
        items.add(new ListItem("Daikin", FragmentMyActivity.class));
        items.add(new ListItem("Midea", FragmentMyActivity.class));
        items.add(new ListItem("Sharp", FragmentMyActivity.class));
        items.add(new ListItem("TCL", FragmentMyActivity.class));
        items.add(new ListItem("Toshiba", FragmentMyActivity.class));
        items.add(new ListItem("Bluestar", FragmentMyActivity.class));
        items.add(new ListItem("Bosch", FragmentMyActivity.class));
        items.add(new ListItem("Carrier", FragmentMyActivity.class));
        items.add(new ListItem("Daewoo", FragmentMyActivity.class));
        items.add(new ListItem("Electrolux", FragmentMyActivity.class));
        items.add(new ListItem("Friedrich", FragmentMyActivity.class));
        items.add(new ListItem("Fujitsu", FragmentMyActivity.class));
        items.add(new ListItem("GE", FragmentMyActivity.class));
        items.add(new ListItem("Godrej", FragmentMyActivity.class));
        items.add(new ListItem("Hisense", FragmentMyActivity.class));
        items.add(new ListItem("Hitachi", FragmentMyActivity.class));
        items.add(new ListItem("Hyundai", FragmentMyActivity.class));
        items.add(new ListItem("National", FragmentMyActivity.class));
        items.add(new ListItem("NEC", FragmentMyActivity.class));
        items.add(new ListItem("NEO", FragmentMyActivity.class));
        items.add(new ListItem("O-General", FragmentMyActivity.class));
        items.add(new ListItem("Olimpia-Splendid", FragmentMyActivity.class));
        items.add(new ListItem("Osaka", FragmentMyActivity.class));
        items.add(new ListItem("Pioneer", FragmentMyActivity.class));
        items.add(new ListItem("Premium", FragmentMyActivity.class));
        items.add(new ListItem("Sansui", FragmentMyActivity.class));
        items.add(new ListItem("Siemens", FragmentMyActivity.class));
        items.add(new ListItem("Singer", FragmentMyActivity.class));
        items.add(new ListItem("Trane", FragmentMyActivity.class));
        items.add(new ListItem("Uni-air", FragmentMyActivity.class));
        items.add(new ListItem("Videocon", FragmentMyActivity.class));
        items.add(new ListItem("Voltas", FragmentMyActivity.class));
        items.add(new ListItem("Westinghouse", FragmentMyActivity.class));
        items.add(new ListItem("Whirlpool", FragmentMyActivity.class));
        items.add(new ListItem("York", FragmentMyActivity.class));
        // A second, longer run of brands starts here, still appended in sequence; the click lookup
        // only walks forward through items, so appending keeps earlier positions unchanged.
        items.add(new ListItem("Acsom", FragmentMyActivity.class));
        items.add(new ListItem("Acson", FragmentMyActivity.class));
        items.add(new ListItem("Aermec", FragmentMyActivity.class));
        items.add(new ListItem("Agratto", FragmentMyActivity.class));
        items.add(new ListItem("Aidelong", FragmentMyActivity.class));
        items.add(new ListItem("Airfel", FragmentMyActivity.class));
        items.add(new ListItem("Airwave", FragmentMyActivity.class));
        items.add(new ListItem("Airwell", FragmentMyActivity.class));
        items.add(new ListItem("Aite", FragmentMyActivity.class));
        items.add(new ListItem("Alaska", FragmentMyActivity.class));
        items.add(new ListItem("Alliance", FragmentMyActivity.class));
        items.add(new ListItem("Almacom", FragmentMyActivity.class));
        items.add(new ListItem("Alpin", FragmentMyActivity.class));
        items.add(new ListItem("Amana", FragmentMyActivity.class));
        items.add(new ListItem("Amcor", FragmentMyActivity.class));
        items.add(new ListItem("Aoke", FragmentMyActivity.class));
        items.add(new ListItem("Apton", FragmentMyActivity.class));
        items.add(new ListItem("Artic King", FragmentMyActivity.class));
        items.add(new ListItem("Aucma", FragmentMyActivity.class));
        items.add(new ListItem("Azure", FragmentMyActivity.class));
        items.add(new ListItem("Ballu", FragmentMyActivity.class));
        items.add(new ListItem("Banshen", FragmentMyActivity.class));
        items.add(new ListItem("Baymak", FragmentMyActivity.class));
        items.add(new ListItem("Beaumark", FragmentMyActivity.class));
        items.add(new ListItem("Beaver", FragmentMyActivity.class));
        items.add(new ListItem("Beijing Jin Dian", FragmentMyActivity.class));
        items.add(new ListItem("BGH", FragmentMyActivity.class));
        items.add(new ListItem("Boerka", FragmentMyActivity.class));
        items.add(new ListItem("Borler", FragmentMyActivity.class));
        items.add(new ListItem("Boshi", FragmentMyActivity.class));
        items.add(new ListItem("Boshigao", FragmentMyActivity.class));
        items.add(new ListItem("Bosko", FragmentMyActivity.class));
        items.add(new ListItem("Brastemp", FragmentMyActivity.class));
        items.add(new ListItem("Chalmor", FragmentMyActivity.class));
        items.add(new ListItem("Changfeng", FragmentMyActivity.class));
        items.add(new ListItem("Changhong", FragmentMyActivity.class));
        items.add(new ListItem("Chengyuan", FragmentMyActivity.class));
        items.add(new ListItem("Chigo", FragmentMyActivity.class));
        items.add(new ListItem("Chofu", FragmentMyActivity.class));
        items.add(new ListItem("Chunlan", FragmentMyActivity.class));
        items.add(new ListItem("Ciac", FragmentMyActivity.class));
        items.add(new ListItem("Classic", FragmentMyActivity.class));
        items.add(new ListItem("Climette", FragmentMyActivity.class));
        items.add(new ListItem("Comfee", FragmentMyActivity.class));
        items.add(new ListItem("Comfort-Aire", FragmentMyActivity.class));
        items.add(new ListItem("ComfortStar", FragmentMyActivity.class));
        items.add(new ListItem("Commercial Cool", FragmentMyActivity.class));
        items.add(new ListItem("Conrowa", FragmentMyActivity.class));
        items.add(new ListItem("Consul", FragmentMyActivity.class));
        items.add(new ListItem("Cooline", FragmentMyActivity.class));
        items.add(new ListItem("Cooper&Hunter", FragmentMyActivity.class));
        items.add(new ListItem("Corona", FragmentMyActivity.class));
        items.add(new ListItem("Crafft", FragmentMyActivity.class));
        items.add(new ListItem("Crown", FragmentMyActivity.class));
        items.add(new ListItem("Danby", FragmentMyActivity.class));
        items.add(new ListItem("Dantex", FragmentMyActivity.class));
        items.add(new ListItem("Dayu", FragmentMyActivity.class));
        items.add(new ListItem("Deer", FragmentMyActivity.class));
        items.add(new ListItem("Defy", FragmentMyActivity.class));
        items.add(new ListItem("Delonghi", FragmentMyActivity.class));
        items.add(new ListItem("Denpoo", FragmentMyActivity.class));
        items.add(new ListItem("DIY", FragmentMyActivity.class));
        items.add(new ListItem("Doctor", FragmentMyActivity.class));
        items.add(new ListItem("Dongbao", FragmentMyActivity.class));
        items.add(new ListItem("Dongxinbao", FragmentMyActivity.class));
        items.add(new ListItem("Dunham-Bush", FragmentMyActivity.class));
        items.add(new ListItem("Ecox", FragmentMyActivity.class));
        items.add(new ListItem("Edestar", FragmentMyActivity.class));
        items.add(new ListItem("Elco", FragmentMyActivity.class));
        items.add(new ListItem("Electer", FragmentMyActivity.class));
        items.add(new ListItem("Electra", FragmentMyActivity.class));
        items.add(new ListItem("Elegance", FragmentMyActivity.class));
        items.add(new ListItem("Elgin", FragmentMyActivity.class));
        items.add(new ListItem("Everstar", FragmentMyActivity.class));
        items.add(new ListItem("Fagor", FragmentMyActivity.class));
        items.add(new ListItem("Fedders", FragmentMyActivity.class));
        items.add(new ListItem("Feilu", FragmentMyActivity.class));
        items.add(new ListItem("First", FragmentMyActivity.class));
        items.add(new ListItem("Firsline", FragmentMyActivity.class));
        items.add(new ListItem("Fresh", FragmentMyActivity.class));
        items.add(new ListItem("Frestech", FragmentMyActivity.class));
        items.add(new ListItem("Frigidaire", FragmentMyActivity.class));
        items.add(new ListItem("Fujiaire", FragmentMyActivity.class));
        items.add(new ListItem("Funai", FragmentMyActivity.class));
        items.add(new ListItem("Funiki", FragmentMyActivity.class));
        items.add(new ListItem("Galanz", FragmentMyActivity.class));
        items.add(new ListItem("Gaoluhua", FragmentMyActivity.class));
        items.add(new ListItem("Gelin", FragmentMyActivity.class));
        items.add(new ListItem("General", FragmentMyActivity.class));
        items.add(new ListItem("Gibson", FragmentMyActivity.class));
        items.add(new ListItem("Goldair", FragmentMyActivity.class));
        items.add(new ListItem("Goldstar", FragmentMyActivity.class));
        items.add(new ListItem("Gorenje", FragmentMyActivity.class));
        items.add(new ListItem("Guqiao", FragmentMyActivity.class));
        items.add(new ListItem("Haceb", FragmentMyActivity.class));
        items.add(new ListItem("Hampton Bay", FragmentMyActivity.class));
        items.add(new ListItem("Hear Controller Inc", FragmentMyActivity.class));
        items.add(new ListItem("Heran", FragmentMyActivity.class));
        items.add(new ListItem("Huabao", FragmentMyActivity.class));
        items.add(new ListItem("Huagao", FragmentMyActivity.class));
        items.add(new ListItem("Huake", FragmentMyActivity.class));
        items.add(new ListItem("Hualing", FragmentMyActivity.class));
        items.add(new ListItem("Huamei", FragmentMyActivity.class));
        items.add(new ListItem("Huifeng", FragmentMyActivity.class));
        items.add(new ListItem("Huikang", FragmentMyActivity.class));
        items.add(new ListItem("Hyunda", FragmentMyActivity.class));
        items.add(new ListItem("Idec", FragmentMyActivity.class));
        items.add(new ListItem("Innovair", FragmentMyActivity.class));
        items.add(new ListItem("Ivt", FragmentMyActivity.class));
        items.add(new ListItem("JDC", FragmentMyActivity.class));
        items.add(new ListItem("Jet Air", FragmentMyActivity.class));
        items.add(new ListItem("Jiale", FragmentMyActivity.class));
        items.add(new ListItem("Jiangnan", FragmentMyActivity.class));
        items.add(new ListItem("Jiangnankongtiao", FragmentMyActivity.class));
        items.add(new ListItem("Jinbeijing", FragmentMyActivity.class));
        items.add(new ListItem("Jinda", FragmentMyActivity.class));
        items.add(new ListItem("Jinsong", FragmentMyActivity.class));
        items.add(new ListItem("Kangli", FragmentMyActivity.class));
        items.add(new ListItem("Kelon", FragmentMyActivity.class));
        items.add(new ListItem("Kelong", FragmentMyActivity.class));
        items.add(new ListItem("Kenmore", FragmentMyActivity.class));
        items.add(new ListItem("Klimatair", FragmentMyActivity.class));
        items.add(new ListItem("Klimtair", FragmentMyActivity.class));
        items.add(new ListItem("Koldfront", FragmentMyActivity.class));
        items.add(new ListItem("Kolin", FragmentMyActivity.class));
        items.add(new ListItem("Komeco", FragmentMyActivity.class));
        items.add(new ListItem("Kt02-d001", FragmentMyActivity.class));
        items.add(new ListItem("kty002", FragmentMyActivity.class));
        items.add(new ListItem("Leader", FragmentMyActivity.class));
        items.add(new ListItem("Kehua/Lehua", FragmentMyActivity.class));
        items.add(new ListItem("Liangyu", FragmentMyActivity.class));
        items.add(new ListItem("Little Duck", FragmentMyActivity.class));
        items.add(new ListItem("Little Swan", FragmentMyActivity.class));
        items.add(new ListItem("Logicool", FragmentMyActivity.class));
        items.add(new ListItem("Loren-Sebo", FragmentMyActivity.class));
        items.add(new ListItem("Macquay", FragmentMyActivity.class));
        items.add(new ListItem("MD", FragmentMyActivity.class));
        items.add(new ListItem("Mdv", FragmentMyActivity.class));
        items.add(new ListItem("Meiling", FragmentMyActivity.class));
        items.add(new ListItem("Micom", FragmentMyActivity.class));
        items.add(new ListItem("Miler", FragmentMyActivity.class));
        items.add(new ListItem("Mingxingboyin", FragmentMyActivity.class));
        items.add(new ListItem("Mingxiu", FragmentMyActivity.class));
        items.add(new ListItem("Mirage", FragmentMyActivity.class));
        items.add(new ListItem("Mistral", FragmentMyActivity.class));
        items.add(new ListItem("Mitsuka", FragmentMyActivity.class));
        items.add(new ListItem("Movincool", FragmentMyActivity.class));
        items.add(new ListItem("Napoleon", FragmentMyActivity.class));
        items.add(new ListItem("Neitian", FragmentMyActivity.class));
        items.add(new ListItem("Norca", FragmentMyActivity.class));
        items.add(new ListItem("Nordstar", FragmentMyActivity.class));
        items.add(new ListItem("Noritz", FragmentMyActivity.class));
        items.add(new ListItem("NWT", FragmentMyActivity.class));
        items.add(new ListItem("O General", FragmentMyActivity.class));
        items.add(new ListItem("Olimpia Splendid", FragmentMyActivity.class));
        items.add(new ListItem("Olimpo", FragmentMyActivity.class));
        items.add(new ListItem("Pelonis", FragmentMyActivity.class));
        items.add(new ListItem("Pereg", FragmentMyActivity.class));
        items.add(new ListItem("Philco", FragmentMyActivity.class));
        items.add(new ListItem("Pinshang", FragmentMyActivity.class));
        items.add(new ListItem("Pinshangxinhuabao", FragmentMyActivity.class));
        items.add(new ListItem("Polarwind", FragmentMyActivity.class));
        items.add(new ListItem("Polka", FragmentMyActivity.class));
        items.add(new ListItem("Polytron", FragmentMyActivity.class));
        items.add(new ListItem("Pronton/proton", FragmentMyActivity.class));
        items.add(new ListItem("Qita", FragmentMyActivity.class));
        items.add(new ListItem("Rayb0", FragmentMyActivity.class));
        items.add(new ListItem("Raybo", FragmentMyActivity.class));
        items.add(new ListItem("Recco", FragmentMyActivity.class));
        items.add(new ListItem("Reetech", FragmentMyActivity.class));
        items.add(new ListItem("Risuo", FragmentMyActivity.class));
        items.add(new ListItem("Rlabs", FragmentMyActivity.class));
        items.add(new ListItem("Rolsen", FragmentMyActivity.class));
        items.add(new ListItem("Rowa", FragmentMyActivity.class));
        items.add(new ListItem("Royal Soveriegn", FragmentMyActivity.class));
        items.add(new ListItem("Sabro", FragmentMyActivity.class));
        items.add(new ListItem("Sacon", FragmentMyActivity.class));
        items.add(new ListItem("Saga", FragmentMyActivity.class));
        items.add(new ListItem("Saijo", FragmentMyActivity.class));
        items.add(new ListItem("Sampo", FragmentMyActivity.class));
        items.add(new ListItem("Sanken", FragmentMyActivity.class));
        items.add(new ListItem("Sanzuan", FragmentMyActivity.class));
        items.add(new ListItem("SAST", FragmentMyActivity.class));
        items.add(new ListItem("Sasuki", FragmentMyActivity.class));
        items.add(new ListItem("SASY", FragmentMyActivity.class));
        items.add(new ListItem("Saunier Duval", FragmentMyActivity.class));
        items.add(new ListItem("Senville", FragmentMyActivity.class));
        items.add(new ListItem("Shamei", FragmentMyActivity.class));
        items.add(new ListItem("Shangling", FragmentMyActivity.class));
        items.add(new ListItem("Shanxing", FragmentMyActivity.class));
        items.add(new ListItem("Shava", FragmentMyActivity.class));
        items.add(new ListItem("Shenbao", FragmentMyActivity.class));
        items.add(new ListItem("Shengfeng", FragmentMyActivity.class));
        items.add(new ListItem("Shengfengfellu", FragmentMyActivity.class));
        items.add(new ListItem("Shinco", FragmentMyActivity.class));
        items.add(new ListItem("Shuanglu", FragmentMyActivity.class));
        items.add(new ListItem("Sogo", FragmentMyActivity.class));
        items.add(new ListItem("Soleus Air", FragmentMyActivity.class));
        items.add(new ListItem("Sova", FragmentMyActivity.class));
        items.add(new ListItem("Sowa", FragmentMyActivity.class));
        items.add(new ListItem("Sony", FragmentMyActivity.class));
        items.add(new ListItem("Springer", FragmentMyActivity.class));
        items.add(new ListItem("SPT", FragmentMyActivity.class));
        items.add(new ListItem("Straaight-Aircon", FragmentMyActivity.class));
        items.add(new ListItem("Starlight", FragmentMyActivity.class));
        items.add(new ListItem("Starway", FragmentMyActivity.class));
        items.add(new ListItem("Sunny", FragmentMyActivity.class));
        items.add(new ListItem("Sunpentown", FragmentMyActivity.class));
        items.add(new ListItem("Super General", FragmentMyActivity.class));
        items.add(new ListItem("Surrey", FragmentMyActivity.class));
        items.add(new ListItem("Sustainable", FragmentMyActivity.class));
        items.add(new ListItem("Tadiran", FragmentMyActivity.class));
        items.add(new ListItem("Tatung", FragmentMyActivity.class));
        items.add(new ListItem("Teco", FragmentMyActivity.class));
        items.add(new ListItem("Tgm", FragmentMyActivity.class));
        items.add(new ListItem("Tiabjinkongtiao", FragmentMyActivity.class));
        items.add(new ListItem("Tobo", FragmentMyActivity.class));
        items.add(new ListItem("Tongli", FragmentMyActivity.class));
        items.add(new ListItem("Toyotomi", FragmentMyActivity.class));
        items.add(new ListItem("Unionaire", FragmentMyActivity.class));
        items.add(new ListItem("Vaillant", FragmentMyActivity.class));
        items.add(new ListItem("Vestar", FragmentMyActivity.class));
        items.add(new ListItem("Vortex", FragmentMyActivity.class));
        items.add(new ListItem("Walton", FragmentMyActivity.class));
        items.add(new ListItem("Wangzi", FragmentMyActivity.class));
        items.add(new ListItem("Weili", FragmentMyActivity.class));
        items.add(new ListItem("Westpoint", FragmentMyActivity.class));
        items.add(new ListItem("Whisper Aire", FragmentMyActivity.class));
        items.add(new ListItem("Xiaoya", FragmentMyActivity.class));
        items.add(new ListItem("Xileng", FragmentMyActivity.class));
        items.add(new ListItem("Xindongbao", FragmentMyActivity.class));
        items.add(new ListItem("Xinfei", FragmentMyActivity.class));
        items.add(new ListItem("Xiongdi", FragmentMyActivity.class));
        items.add(new ListItem("Yair", FragmentMyActivity.class));
        items.add(new ListItem("Yangzi", FragmentMyActivity.class));
        items.add(new ListItem("Yingyan", FragmentMyActivity.class));
        items.add(new ListItem("Yorkyork", FragmentMyActivity.class));
        items.add(new ListItem("Yuesheng", FragmentMyActivity.class));
        items.add(new ListItem("Yuetu", FragmentMyActivity.class));
        items.add(new ListItem("Zamil", FragmentMyActivity.class));
        items.add(new ListItem("Zanussi", FragmentMyActivity.class));
        items.add(new ListItem("Zapaozuzhuabgji", FragmentMyActivity.class));
        items.add(new ListItem("Zhengzhoujinda", FragmentMyActivity.class));
        items.add(new ListItem("Zhongyi", FragmentMyActivity.class));


        // Called last because the adapter is built from items, which must already hold every entry
        // when it is created.
        setupList();
    }

    private void setupList() {
        // The adapter receives the same items instance that the click handler later searches,
        // together with the row layout that holds the txt_pdt_name title view.
        adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);

        ListView listView = (ListView) findViewById(R.id.list_product);
        // Declared final so the anonymous text watcher below can capture it.
        final EditText editText = (EditText) findViewById(R.id.etSearch);

        listView.setAdapter(adapter);

        // Every edit in the search box re-filters the adapter, which changes which rows are
        // visible and at what positions.
        editText.addTextChangedListener(new TextWatcher() {

            // Only onTextChanged does any work; the other two callbacks are required by
            // TextWatcher and are left empty.
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is used as the filter constraint on each change, so
                // deleting characters widens the list again rather than keeping the earlier
                // result.
                adapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The position received here is a row index in the possibly filtered view, not an
            // index into items, which is why the title is compared below.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before launching so the provider receives true for every tap that reaches
                // this handler.
                itemSelected = true;
                // The brand is read from the tapped row's own text view, since it is the only
                // reliable link between a filtered row and its entry in the full list.
                TextView t = (TextView) view.findViewById(R.id.txt_pdt_name);
                String brandName = t.getText().toString();
                Class<?> clazz = null;

                // Fast path: with no filter active, or when filtering leaves the row at the same
                // index, the title at this position already matches and its target class is used
                // directly.
                if (t.getText().toString().equals(items.get(position).getTitle())) {
                    clazz = items.get(position).getTargetClass();
                } else {
                    // The list may be filtered: walk forward to the matching entry in the full list
                    while (!t.getText().toString().equals(items.get(position).getTitle())) {
                        // The filtered rows keep the order of items, so a row's full-list index is
                        // never smaller than its filtered index; walking forward must reach it.
                        // position is incremented before the lookup, so clazz always belongs to
                        // the entry whose title the loop then tests, and the loop ends holding the
                        // matching entry's class. Example: if the filter shows Samsung in row 0,
                        // items[0] is Panasonic, so position becomes 1, clazz becomes
                        // LocalPowerActivity, and Samsung matches, ending the loop. This relies on
                        // the tapped title being present in items at or after the tapped position.
                        clazz = items.get(++position).getTargetClass();
                    }
                }

                // Uses the same adMode value that setupAds used to build a provider, so the object
                // called here is the one that was constructed. If adMode is outside 1 to 3, no
                // case matches and the tap opens nothing.
                switch (adMode) {
                    case 1:
                        // Each provider receives the same four values: the class to open, the
                        // selection flag, the brand title read from the row, and the device type
                        // "AC".
                        googleAds.startAfterAdWithDevice(clazz, itemSelected, brandName, "AC");
                        break;
                    case 2:
                        facebookAds.launchWithDevice(clazz, itemSelected, brandName, "AC");
                        break;
                    case 3:
                        mopubAds.showInterstitialThenLaunch(clazz, itemSelected, brandName, "AC");
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity first; MainActivity is then started
        // explicitly, so back always leads to it regardless of how this screen was reached.
        super.onBackPressed();
        startActivity(new Intent(RemoteACList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Only the Facebook banner is torn down here, and only when mode 2 was chosen; in the
        // other modes facebookAds was never created and is null.
        if (facebookAds != null && adMode == 2) {
            facebookAds.destroyBanner();
        }
        // The banner is destroyed before the superclass call, while the activity is still in its
        // destroy callback.
        super.onDestroy();
    }

    public void setupAds() {
        // The container that each provider's banner method receives; it is looked up here, which
        // works only because onCreate calls this after setContentView.
        View rootView = findViewById(R.id.getView);

        SharedPreferences sharedPreferences = getSharedPreferences("Ads", 0);
        // Missing values come back as 0 from getInt, which the next check treats the same as a
        // stored 0.
        adPreference = sharedPreferences.getInt("nmmber", 0);

        // Maps the "nothing chosen" value to Google: no stored value gives 0, which becomes 1 and
        // selects AdMob. A stored 3 passes through unchanged and selects MopubAds.
        if (adPreference == 0) {
            adPreference = 1;
        }
        adMode = adPreference;

        // Exactly one case runs and constructs its provider, so the later click switch and
        // onDestroy can rely on that field being non-null for the same mode. Any other value
        // leaves all three provider fields null.
        switch (adMode) {

            case 1:
                googleAds = new GoogleAdMob(this);
                // The banner is attached to rootView and the interstitial is prepared at setup, so
                // an interstitial can be ready by the time a brand is clicked.
                googleAds.loadBannerAd(rootView);
                googleAds.loadInterstitialAd();
                break;

            case 2:
                facebookAds = new FaceBookAds(this);
                facebookAds.showBanner(rootView);
                // Unlike the Google and MoPub branches, which call load methods, the Facebook
                // branch calls showBanner and showInterstitial at setup time.
                facebookAds.showInterstitial();
                break;

            case 3:
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(rootView);
                // MopubAds receives the activity again in loadInterstitial, in addition to the
                // activity passed to its constructor.
                mopubAds.loadInterstitial(this);
                break;
        }
    }

}

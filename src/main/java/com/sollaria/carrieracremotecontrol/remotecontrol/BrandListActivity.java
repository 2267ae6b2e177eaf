/*
 * Shows a searchable list of brand names and, when a row is tapped, hands that row's name and its
 * target activity class to whichever ad helper was set up for the stored network number. onCreate
 * inflates the layout, then setupAds reads that number from the "Ads" preferences and creates at
 * most one of three helpers, then the brand list is built and passed to setupListView. Typing in
 * the search field filters the adapter, and a tap maps the shown row back to an entry of the full
 * list before routing through the helper. The fields adNetwork and the helper references are
 * shared state read later by the click listener and onDestroy.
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
 * Activity whose working state lives in instance fields filled during onCreate; the click listener
 * and onDestroy read adNetwork and the helper fields afterwards, so they depend on setupAds having
 * run first, which onCreate ensures by calling it before setupListView.
 */
public class BrandListActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Full, unfiltered list in insertion order; the click handler indexes into it with adapter
     * positions, so its order has to match the order the adapter was given.
     */
    ArrayList<ProductItem> brandItems;
    /**
     * Built once in setupListView over brandItems; the search watcher calls its filter, which is
     * safe because the watcher is attached only after the adapter exists.
     */
    ItemListAdapter adapter;
    /**
     * Holds the flag read from the "IrC" preferences under the key "nmmber"; getBoolean returns a
     * primitive, so this boxed value is never null once onCreate has run.
     */
    Boolean isAdsEnabled;

    /**
     * Static, so one value is shared by every instance of this activity in the process, starting
     * at 0 when the class is loaded.
     */
    public static int sharedCount = 0;

    /**
     * At most one of these three helper fields is assigned, by setupAds, according to adNetwork;
     * the other two stay null, and code that uses a helper checks adNetwork first so it only
     * touches the one that was created.
     */
    GoogleAdMob googleAds;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;

    /**
     * adNetworkId is the raw number read from preferences and adNetwork is the copy the rest of
     * the class switches on; 1 selects googleAds, 2 faceBookAds and 3 mopubAds, while any other
     * value selects no helper at all.
     */
    int adNetworkId, adNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate before the activity sets its content or touches its
        // window.
        super.onCreate(savedInstanceState);

        // Must come before setupAds and setupListView, since both look views up by id and
        // findViewById returns null until a layout is set.
        setContentView(R.layout.remote_list_view);

        // Reads from the private "IrC" preferences file, which is separate from the "Ads" file
        // setupAds reads even though both use the same key name.
        SharedPreferences prefadds = getSharedPreferences("IrC", MODE_PRIVATE);
        // Falls back to false when the key has never been written.
        isAdsEnabled = prefadds.getBoolean("nmmber", false);
        // Runs after setContentView so the ad container view can be found, and before
        // setupListView so adNetwork is already set by the time any row can be tapped.
        setupAds();

        // A fresh list on every onCreate, so when the activity is recreated all entries are
        // rebuilt rather than carried over.
        brandItems = new ArrayList<>();

        // Each of the 410 entries pairs a display name with RemoteTabActivity.class, so every tap
        // resolves to the same target class and only the name passed onward differs; the first
        // thirteen entries sit ahead of the near-alphabetical run that starts further down.
        brandItems.add(new ProductItem("Panasonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Samsung", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("RCA", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sony", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Philips", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sanyo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Bose", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vizio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sharp", RemoteTabActivity.class));
        brandItems.add(new ProductItem("LG", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Haier", RemoteTabActivity.class));
        brandItems.add(new ProductItem("TCL", RemoteTabActivity.class));
        // From here to the end the names run in near-alphabetical order, with a few
        // lowercase-first names mixed in.
        brandItems.add(new ProductItem("3D Lab", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Accurian", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Acesonic", RemoteTabActivity.class));
        // Same name as the entry above, so two identical rows appear; an unfiltered tap matches
        // its own index directly, and a filtered tap resolves to the first entry with that name at
        // or after the row's position.
        brandItems.add(new ProductItem("Acesonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("ACL", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Acnos", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aconatic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Acoustic Research", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Acoustic Solutions", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Adcom", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Admiral", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Advent", RemoteTabActivity.class));
        brandItems.add(new ProductItem("AEG", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aierwangzi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aim", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aiwa", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aiyun", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aj", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Akai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Akira", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Akishi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Alba", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Allergro", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Alllikeo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Amoi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Amstrad", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Amvox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("AMW", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Anthem", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aodelong", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Apex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Arcam", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Arirang", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Arrgo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Atvio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Aucma", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Audia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Audiola", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Audionic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Audiophase", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Audiosonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Audiovox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("AWA", RemoteTabActivity.class));
        brandItems.add(new ProductItem("BBK", RemoteTabActivity.class));
        brandItems.add(new ProductItem("BenQ", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Beston", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Biostek", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Blaupunkt", RemoteTabActivity.class));
        brandItems.add(new ProductItem("BLUEsky", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Britania", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Broksonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Bulante", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Bush", RemoteTabActivity.class));
        brandItems.add(new ProductItem("California Audio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("California Audio Labs", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Calypso", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Cambridge Audio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Cambridge Soundworks", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Capello", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Cary Audio Design", RemoteTabActivity.class));
        brandItems.add(new ProductItem("CCE", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Cemex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Centrios", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Changhong", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Chuangwei", RemoteTabActivity.class));
        brandItems.add(new ProductItem("CineVision", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Citizen", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Classe", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Classic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Clearplay", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Coby", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Cocktail Audio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Cougar", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Craig", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Crystal", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Curtis", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Curtis_Mathis", RemoteTabActivity.class));
        brandItems.add(new ProductItem("CyberHome", RemoteTabActivity.class));
        brandItems.add(new ProductItem("D032", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Daewoo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dalco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Daytek", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dayu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Denon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Densay", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Denver", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Desai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Desay", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Diamond Vision", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Diggio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Digixmedia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dihe", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dingtian", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Divx", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dixon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("DK Digital", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dolby", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dopod", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Durabrand", RemoteTabActivity.class));
        brandItems.add(new ProductItem("DVD", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dynex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Dyon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ecco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Elektra", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Element", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Elenberg", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Elta", RemoteTabActivity.class));
        brandItems.add(new ProductItem("eMax", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Emerson", RemoteTabActivity.class));
        brandItems.add(new ProductItem("ESA", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Eterny", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Evd2", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Excess", RemoteTabActivity.class));
        brandItems.add(new ProductItem("F&D", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Farenheit", RemoteTabActivity.class));
        // Differs from the entry above only by a trailing space, so String.equals treats the two
        // as different names; each row appears separately and each matches only itself in the
        // click lookup.
        brandItems.add(new ProductItem("Farenheit ", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Faroudja", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Feilipu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Funai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Gateway", RemoteTabActivity.class));
        brandItems.add(new ProductItem("GE", RemoteTabActivity.class));
        brandItems.add(new ProductItem("GoVideo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Grundig", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Hewlett Packard", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Hisense", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Hitachi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("HKV", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Hometech", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Huabao", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Huajia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Hualu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Hyundai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("iBall", RemoteTabActivity.class));
        brandItems.add(new ProductItem("ICHIKO", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Idall", RemoteTabActivity.class));
        brandItems.add(new ProductItem("iLive", RemoteTabActivity.class));
        brandItems.add(new ProductItem("ILO", RemoteTabActivity.class));
        brandItems.add(new ProductItem("INOi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Inovox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Insignia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Instant Replay", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Integra", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Intex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("IRT", RemoteTabActivity.class));
        brandItems.add(new ProductItem("iView", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jensen", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jianwu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jieke", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jingewangpai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jinweige", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jinzheng", RemoteTabActivity.class));
        brandItems.add(new ProductItem("JNC", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jsw", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jugao", RemoteTabActivity.class));
        brandItems.add(new ProductItem("JVC", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jwin", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jx8504", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Jx8602", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Kaleidascape", RemoteTabActivity.class));
        brandItems.add(new ProductItem("kamosonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Kangjia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Kenmark", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Keyplug", RemoteTabActivity.class));
        brandItems.add(new ProductItem("KLH", RemoteTabActivity.class));
        brandItems.add(new ProductItem("KLH Audio Systems", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Km", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Km-122", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Konka", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Koss", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ky", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ky-1215", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Laser", RemoteTabActivity.class));
        brandItems.add(new ProductItem("LaSonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Legacy", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lenco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lenox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lenoxx", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lepon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lexicon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("LG Zenith", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Light On", RemoteTabActivity.class));
        brandItems.add(new ProductItem("LightOn", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lingshuma", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Linn", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Lloyd", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Loewe", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Logik", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Longzhipai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Magnasonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Magnavox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Majestic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Malanshi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Manta", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Marantz", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Marshal", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Master", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Master G", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Matsui", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Matsushita", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Max Play", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Maxell", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mazal Electric", RemoteTabActivity.class));
        brandItems.add(new ProductItem("MBL", RemoteTabActivity.class));
        brandItems.add(new ProductItem("MECK", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Medion", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mega", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Memorex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Memorex-GPX", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Meridian", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Midas", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Midi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Millenium", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mingtian", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mintek", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Minton", RemoteTabActivity.class));
        // Repeats the name stored at index 2; when a filter is active and this name is shown at
        // position 2 or lower, the forward scan stops at index 2 first, which yields the same
        // target class since all entries share one.
        brandItems.add(new ProductItem("Mitsubishi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mitsui", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mitzu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Momitsu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mondial", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Moserbaer", RemoteTabActivity.class));
        brandItems.add(new ProductItem("MP Man", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mtb", RemoteTabActivity.class));
        brandItems.add(new ProductItem("MTC", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Multitoc", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Mustek", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Muvid", RemoteTabActivity.class));
        brandItems.add(new ProductItem("MXT", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Myryad", RemoteTabActivity.class));
        brandItems.add(new ProductItem("NAD", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Naim", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Nakamichi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Naxa", RemoteTabActivity.class));
        brandItems.add(new ProductItem("NEC", RemoteTabActivity.class));
        brandItems.add(new ProductItem("NEO", RemoteTabActivity.class));
        brandItems.add(new ProductItem("NexxTech", RemoteTabActivity.class));
        brandItems.add(new ProductItem("NexxTech-Yahoo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Nickelodeon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ninco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Nintaus", RemoteTabActivity.class));
        brandItems.add(new ProductItem("NitinSonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Nks", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Noblex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Norcent", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Nortek", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Nu-Tec", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Okon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Omega", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Onida", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Onkyo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Oppo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Optimus", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Orion", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Oritron", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Pacific", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Paigao", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Panavox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Panda", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Parasound", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Parker", RemoteTabActivity.class));
        brandItems.add(new ProductItem("peekTON", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Pensonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Philco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Pioneer", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Polaroid", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Polytron", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Positron", RemoteTabActivity.class));
        brandItems.add(new ProductItem("PowerAcoustik", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Premier", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Primare", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Proscan", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Prosonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Protron", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Proview", RemoteTabActivity.class));
        brandItems.add(new ProductItem("PS Audio", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Pyle", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Qfx", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Qinghuatongfang", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Qisheng", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Quandra", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Qwestar", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ranser", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Recco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Red Star", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ricson", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Rilo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Riviera", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Roadstar", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Rotel", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Rowa", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Royal", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Runco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Samsonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sankey", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sansui", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sanxing", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sanyang", RemoteTabActivity.class));
        brandItems.add(new ProductItem("SAST", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sceptre", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Scott", RemoteTabActivity.class));
        brandItems.add(new ProductItem("SEG", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Semp", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sensory Science", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Shanshui", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Shengli", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sherwood", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Shida", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Shihua", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Shinco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Silvercrest", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sima", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Singer", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Singsung", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sinotec", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Skyworth", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Smc", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Soken", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sonashi", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Songxia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sound", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Speler", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sungale", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sunny", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sunstech", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Suohua", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Suoni", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Supersonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Supra", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sylvania", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Sylvania-DVR90DEA", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Symphonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Syntax", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Takara", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Target", RemoteTabActivity.class));
        brandItems.add(new ProductItem("TCM", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Teac", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Technics", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Technika", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Techwood", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Tectoy", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Tedelex", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Tekno", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Telefunken", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Tesco", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Teufel", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Tevion", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Thomson", RemoteTabActivity.class));
        brandItems.add(new ProductItem("TMSON", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Toshiba", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Tp", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Trutech", RemoteTabActivity.class));
        brandItems.add(new ProductItem("UBX", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Ultronic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Unikon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Unison Research", RemoteTabActivity.class));
        brandItems.add(new ProductItem("United", RemoteTabActivity.class));
        brandItems.add(new ProductItem("V Inc", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vestel", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vicini", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Victor", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Videocon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vinverth", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Viore", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vivax", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vivo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("VocoPro", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Vsonic", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Wanbao", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Wanlida", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Wanyan", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Weifa", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Welkin", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Wharfedale", RemoteTabActivity.class));
        brandItems.add(new ProductItem("XBox", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xenon", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xiandai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xianke", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xianpai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xiapu", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xiaxin", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xintianli", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xiongmao", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xiron", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xoro", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Xwave", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Yahoo", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Yajia", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Yamaha", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Yamakawa", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Yishang", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Youbisheng", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Yuxing", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Zapai", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Zec", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Zenith", RemoteTabActivity.class));
        brandItems.add(new ProductItem("Zhongxing", RemoteTabActivity.class));
        // Called only once the list is complete, because the adapter receives brandItems by
        // reference and the click handler reads entries from it.
        setupListView();
    }

    /**
     * Wires the adapter, the search field and the row click handler together; it depends on the
     * layout already being set and on brandItems being fully populated.
     */
    private void setupListView() {
        // The click handler later reads R.id.txt_pdt_name from each row view, so rows built from
        // remote_list_item must contain that TextView for the lookup to work.
        adapter = new ItemListAdapter(BrandListActivity.this, brandItems, R.layout.remote_list_item);
        ListView lvProducts = (ListView) findViewById(R.id.list_product);
        EditText searchView = (EditText) findViewById(R.id.etSearch);

        // Attaching the adapter before the watcher is registered means the list is visible and
        // unfiltered until the first keystroke.
        lvProducts.setAdapter(adapter);

        // Only onTextChanged does any work; the other two callbacks are empty because the
        // TextWatcher interface requires all three.
        searchView.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                  // Every text change starts a new filter pass with
                                                  // the whole current text; android.widget.Filter
                                                  // performs the filtering off the UI thread and
                                                  // publishes results back on it, so the visible rows
                                                  // update shortly after the keystroke rather than
                                                  // during it.
                                                  adapter.getFilter().filter(s.toString());
                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {
                                              }
                                          }
        );

        // Turns the tapped row back into a class and a display name, then hands both to the helper
        // chosen by adNetwork.
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the switch below so every launch call receives true.
                itemClicked = true;

                // Starts as null and is assigned either by the direct match or inside the scan
                // loop.
                Class clz = null;
                TextView myTextView = (TextView) view.findViewById(R.id.txt_pdt_name);
                // Taken from the row as displayed, not from brandItems, so the name passed onward
                // is whatever the adapter shows for that row.
                String value = myTextView.getText().toString();

                // Without an active filter the adapter position equals the brandItems index, so
                // the row text equals that entry's name; for example tapping the sixth row
                // unfiltered reads brandItems.get(5) directly.
                if (myTextView.getText().toString().equals(brandItems.get(position).getName())) {
                    clz = brandItems.get(position).getTargetActivity();
                } else {
                    // The position is from the filtered list; scan forward in the full list for the clicked name
                    while (!myTextView.getText().toString().equals(brandItems.get(position).getName())) {
                        // The pre-increment moves the position before reading, and the loop
                        // re-checks the new position, so on exit clz belongs to the matching
                        // entry. Example: a filtered row at position 1 whose name is stored at
                        // index 7 checks 1, takes the class at 2, checks 2, and so on until it
                        // takes the class at 7, checks 7, matches and stops. The scan only goes
                        // forward, so it finds the entry only when its index is at or after the
                        // row position, which holds while the filtered rows keep brandItems'
                        // order.
                        clz = brandItems.get(++position).getTargetActivity();
                    }
                }
                // Each case calls the helper that setupAds created for the same number, so the
                // helper used is non-null here; the fourth argument is the fixed label
                // "DVDPlayers" for every brand, and any adNetwork value other than 1, 2 or 3
                // matches no case, so the tap ends here.
                switch (adNetwork) {
                    case 1:
                        googleAds.launchActivity(clz, itemClicked, value,"DVDPlayers");
                        break;
                    case 2:
                        faceBookAds.launchActivity(clz, itemClicked, value,"DVDPlayers");
                        break;
                    case 3:
                        // This helper exposes launchWithAd rather than launchActivity but receives
                        // the same four arguments in the same order.
                        mopubAds.launchWithAd(clz, itemClicked, value,"DVDPlayers");
                        break;
                }
            }
        });
    }

    /**
     * Declared below the listener that assigns it, which Java permits for fields; it starts false
     * and the click handler sets it to true before each launch call.
     */
    Boolean itemClicked = false;

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity.
        super.onBackPressed();
        // Then starts MainActivity explicitly with a plain intent and no flags, so how that
        // activity joins the task depends on its declared launch mode.
        Intent backIntent = new Intent(BrandListActivity.this, MainActivity.class);
        startActivity(backIntent);
    }

    @Override
    protected void onDestroy() {
        // The null check covers networks 1 and 3, where faceBookAds is never assigned, and the
        // adNetwork check restricts teardown to the case that created that helper.
        if (faceBookAds != null) {
            if (adNetwork == 2) {
                // The banner from faceBookAds is released here, while the activity it was created
                // with is still alive.
                faceBookAds.destroyBannerAd();
            }
        }
        // Called last so the helper teardown above runs before the platform finishes destroying
        // the activity.
        super.onDestroy();
    }

    /**
     * Reads the stored network number, creates the matching helper, loads its banner into the
     * getView container and then triggers its interstitial; it expects setContentView to have run,
     * which onCreate does before calling it.
     */
    public void setupAds() {

        // The container every helper receives for its banner; if the layout had no view with this
        // id the helpers would receive null.
        View adView = (View) findViewById(R.id.getView);

        // The "Ads" file is independent of the "IrC" file read in onCreate, even though both store
        // a value under "nmmber".
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adNetworkId = prefs.getInt("nmmber", 0);
        // Distinguishes a missing key from a stored one: when the key is absent the first read
        // returns 0 and the second returns its default 1, so adNetwork becomes 1; when 0 is
        // actually stored both reads return 0, and no helper is created below.
        if (adNetworkId == 0) {
            adNetworkId = prefs.getInt("nmmber", 1);

        }
        // adNetwork is the value every later switch uses, so whatever number ends up here decides
        // which helper field is non-null for the rest of this activity's life.
        adNetwork = adNetworkId;

        // Each case builds one helper with this activity, loads its banner into adView, then
        // handles the interstitial; values outside 1 to 3 leave all three helper fields null.
        switch (adNetwork) {
            case 1:
                googleAds = new GoogleAdMob(BrandListActivity.this);
                googleAds.loadBannerAd(adView);
                // Called right after construction, so networks 1 and 2 both request their
                // interstitial while the activity is still starting up.
                googleAds.showInterstitial();
                break;
            case 2:
                faceBookAds = new FaceBookAds(BrandListActivity.this);
                faceBookAds.loadBannerAd(adView);
                faceBookAds.showInterstitial();
                break;
            case 3:
                // Passing this is equivalent to the BrandListActivity.this used in the other
                // cases, because this code is not inside an anonymous class.
                mopubAds = new MopubAds(this);
                mopubAds.loadBanner(adView);
                // Unlike the other two cases, network 3 calls loadInterstitial and passes the
                // activity again instead of calling showInterstitial.
                mopubAds.loadInterstitial(this);
                break;

        }

    }


}

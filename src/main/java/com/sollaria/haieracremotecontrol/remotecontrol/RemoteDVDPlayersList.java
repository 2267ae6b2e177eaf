/*
 * Shows a searchable list of DVD player brand names and, when a row is tapped, passes the chosen
 * brand and its target screen to one of three ad wrappers. onCreate reads two stored preferences,
 * builds the ad objects through setupAds, fills the items list in a fixed order and then calls
 * setupList to bind it to the ListView and the search box. The adType chosen in setupAds is shared
 * state: it decides which ad object is built, and later which one the click handler and onDestroy
 * use. setupAds must run after setContentView, because it looks up the ad container view in the
 * inflated layout.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

/**
 * Activity holding the full brand list in items, while the adapter shows a view of it that may be
 * filtered, so an adapter position and an items index can differ while a search is active.
 */
public class RemoteDVDPlayersList extends AppCompatActivity {
    /**
     * Master list kept in insertion order and never filtered itself, which is why the click
     * handler can walk it by index to recover the entry behind a filtered row.
     */
    ArrayList<MenuEntry> items;
    /**
     * Created in setupList over items; its filter is driven by every change in the search box.
     */
    MenuEntryAdapter adapter;
    /**
     * Starts false and is set true on each row tap, then passed to the ad launcher; nothing in
     * this class sets it back to false.
     */
    Boolean itemClicked = false;
    /**
     * Only the wrapper that matches adType is created in setupAds, so at most one of these three
     * fields is non-null and the other two stay null.
     */
    GoogleAdMob googleAds;
    FaceBookAds faceBookAds;
    MopubAds mopubAds;
    /**
     * Filled in onCreate from the "IrC" preferences file; it is false when the key has never been
     * written.
     */
    Boolean prefFlag;
    /**
     * Static, so one value is shared by every instance of this activity for the life of the
     * process.
     */
    public static int listCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, since setupAds and setupList both look up views by id
        // inside it.
        setContentView(R.layout.remote_list_view);
        // The key "nmmber" here lives in the "IrC" file; setupAds reads a key with the same name
        // from the separate "Ads" file, so the two stored values are independent of each other.
        SharedPreferences nm = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        prefFlag = nm.getBoolean("nmmber", false);
        // Ads are set up before the list exists, so adType is fixed before the click handler can
        // ever read it.
        setupAds();
        // While the search box is empty, each row position equals the index in this list, and the
        // click handler's fast path relies on that order staying as written here.
        items = new ArrayList<MenuEntry>();
        // Every entry pairs a display title with LocalPowerActivity, so each brand opens the same
        // screen and only the title passed along with it differs.
        items.add(new MenuEntry("Panasonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Samsung", LocalPowerActivity.class));
        items.add(new MenuEntry("Mitsubishi", LocalPowerActivity.class));
        items.add(new MenuEntry("RCA", LocalPowerActivity.class));
        items.add(new MenuEntry("Sony", LocalPowerActivity.class));
        items.add(new MenuEntry("Philips", LocalPowerActivity.class));
        items.add(new MenuEntry("Sanyo", LocalPowerActivity.class));
        items.add(new MenuEntry("Bose", LocalPowerActivity.class));
        items.add(new MenuEntry("Vizio", LocalPowerActivity.class));
        items.add(new MenuEntry("Sharp", LocalPowerActivity.class));
        items.add(new MenuEntry("LG", LocalPowerActivity.class));
        items.add(new MenuEntry("Haier", LocalPowerActivity.class));
        items.add(new MenuEntry("TCL", LocalPowerActivity.class));
        // The thirteen entries above hold indexes 0 to 12; from this entry at index 13 the titles
        // run roughly alphabetically.
        items.add(new MenuEntry("3D Lab", LocalPowerActivity.class));
        items.add(new MenuEntry("Accurian", LocalPowerActivity.class));
        items.add(new MenuEntry("Acesonic", LocalPowerActivity.class));
        // Same title as the entry at index 15. The click scan stops at the first equal title at or
        // after the tapped position, and both entries share the same target, so either row
        // produces the same launch arguments.
        items.add(new MenuEntry("Acesonic", LocalPowerActivity.class));
        items.add(new MenuEntry("ACL", LocalPowerActivity.class));
        items.add(new MenuEntry("Acnos", LocalPowerActivity.class));
        items.add(new MenuEntry("Aconatic", LocalPowerActivity.class));
        items.add(new MenuEntry("Acoustic Research", LocalPowerActivity.class));
        items.add(new MenuEntry("Acoustic Solutions", LocalPowerActivity.class));
        items.add(new MenuEntry("Adcom", LocalPowerActivity.class));
        items.add(new MenuEntry("Admiral", LocalPowerActivity.class));
        items.add(new MenuEntry("Advent", LocalPowerActivity.class));
        items.add(new MenuEntry("AEG", LocalPowerActivity.class));
        items.add(new MenuEntry("Aierwangzi", LocalPowerActivity.class));
        items.add(new MenuEntry("Aim", LocalPowerActivity.class));
        items.add(new MenuEntry("Aiwa", LocalPowerActivity.class));
        items.add(new MenuEntry("Aiyun", LocalPowerActivity.class));
        items.add(new MenuEntry("Aj", LocalPowerActivity.class));
        items.add(new MenuEntry("Akai", LocalPowerActivity.class));
        items.add(new MenuEntry("Akira", LocalPowerActivity.class));
        items.add(new MenuEntry("Akishi", LocalPowerActivity.class));
        items.add(new MenuEntry("Alba", LocalPowerActivity.class));
        items.add(new MenuEntry("Allergro", LocalPowerActivity.class));
        items.add(new MenuEntry("Alllikeo", LocalPowerActivity.class));
        items.add(new MenuEntry("Amoi", LocalPowerActivity.class));
        items.add(new MenuEntry("Amstrad", LocalPowerActivity.class));
        items.add(new MenuEntry("Amvox", LocalPowerActivity.class));
        items.add(new MenuEntry("AMW", LocalPowerActivity.class));
        items.add(new MenuEntry("Anthem", LocalPowerActivity.class));
        items.add(new MenuEntry("Aodelong", LocalPowerActivity.class));
        items.add(new MenuEntry("Apex", LocalPowerActivity.class));
        items.add(new MenuEntry("Arcam", LocalPowerActivity.class));
        items.add(new MenuEntry("Arirang", LocalPowerActivity.class));
        items.add(new MenuEntry("Arrgo", LocalPowerActivity.class));
        items.add(new MenuEntry("Atvio", LocalPowerActivity.class));
        items.add(new MenuEntry("Aucma", LocalPowerActivity.class));
        items.add(new MenuEntry("Audia", LocalPowerActivity.class));
        items.add(new MenuEntry("Audiola", LocalPowerActivity.class));
        items.add(new MenuEntry("Audionic", LocalPowerActivity.class));
        items.add(new MenuEntry("Audiophase", LocalPowerActivity.class));
        items.add(new MenuEntry("Audiosonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Audiovox", LocalPowerActivity.class));
        items.add(new MenuEntry("AWA", LocalPowerActivity.class));
        items.add(new MenuEntry("BBK", LocalPowerActivity.class));
        items.add(new MenuEntry("BenQ", LocalPowerActivity.class));
        items.add(new MenuEntry("Beston", LocalPowerActivity.class));
        items.add(new MenuEntry("Biostek", LocalPowerActivity.class));
        items.add(new MenuEntry("Blaupunkt", LocalPowerActivity.class));
        items.add(new MenuEntry("BLUEsky", LocalPowerActivity.class));
        items.add(new MenuEntry("Britania", LocalPowerActivity.class));
        items.add(new MenuEntry("Broksonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Bulante", LocalPowerActivity.class));
        items.add(new MenuEntry("Bush", LocalPowerActivity.class));
        items.add(new MenuEntry("California Audio", LocalPowerActivity.class));
        items.add(new MenuEntry("California Audio Labs", LocalPowerActivity.class));
        items.add(new MenuEntry("Calypso", LocalPowerActivity.class));
        items.add(new MenuEntry("Cambridge Audio", LocalPowerActivity.class));
        items.add(new MenuEntry("Cambridge Soundworks", LocalPowerActivity.class));
        items.add(new MenuEntry("Capello", LocalPowerActivity.class));
        items.add(new MenuEntry("Cary Audio Design", LocalPowerActivity.class));
        items.add(new MenuEntry("CCE", LocalPowerActivity.class));
        items.add(new MenuEntry("Cemex", LocalPowerActivity.class));
        items.add(new MenuEntry("Centrios", LocalPowerActivity.class));
        items.add(new MenuEntry("Changhong", LocalPowerActivity.class));
        items.add(new MenuEntry("Chuangwei", LocalPowerActivity.class));
        items.add(new MenuEntry("CineVision", LocalPowerActivity.class));
        items.add(new MenuEntry("Citizen", LocalPowerActivity.class));
        items.add(new MenuEntry("Classe", LocalPowerActivity.class));
        items.add(new MenuEntry("Classic", LocalPowerActivity.class));
        items.add(new MenuEntry("Clearplay", LocalPowerActivity.class));
        items.add(new MenuEntry("Coby", LocalPowerActivity.class));
        items.add(new MenuEntry("Cocktail Audio", LocalPowerActivity.class));
        items.add(new MenuEntry("Cougar", LocalPowerActivity.class));
        items.add(new MenuEntry("Craig", LocalPowerActivity.class));
        items.add(new MenuEntry("Crystal", LocalPowerActivity.class));
        items.add(new MenuEntry("Curtis", LocalPowerActivity.class));
        items.add(new MenuEntry("Curtis_Mathis", LocalPowerActivity.class));
        items.add(new MenuEntry("CyberHome", LocalPowerActivity.class));
        items.add(new MenuEntry("D032", LocalPowerActivity.class));
        items.add(new MenuEntry("Daewoo", LocalPowerActivity.class));
        items.add(new MenuEntry("Dalco", LocalPowerActivity.class));
        items.add(new MenuEntry("Daytek", LocalPowerActivity.class));
        items.add(new MenuEntry("Dayu", LocalPowerActivity.class));
        items.add(new MenuEntry("Denon", LocalPowerActivity.class));
        items.add(new MenuEntry("Densay", LocalPowerActivity.class));
        items.add(new MenuEntry("Denver", LocalPowerActivity.class));
        items.add(new MenuEntry("Desai", LocalPowerActivity.class));
        items.add(new MenuEntry("Desay", LocalPowerActivity.class));
        items.add(new MenuEntry("Diamond Vision", LocalPowerActivity.class));
        items.add(new MenuEntry("Diggio", LocalPowerActivity.class));
        items.add(new MenuEntry("Digixmedia", LocalPowerActivity.class));
        items.add(new MenuEntry("Dihe", LocalPowerActivity.class));
        items.add(new MenuEntry("Dingtian", LocalPowerActivity.class));
        items.add(new MenuEntry("Divx", LocalPowerActivity.class));
        items.add(new MenuEntry("Dixon", LocalPowerActivity.class));
        items.add(new MenuEntry("DK Digital", LocalPowerActivity.class));
        items.add(new MenuEntry("Dolby", LocalPowerActivity.class));
        items.add(new MenuEntry("Dopod", LocalPowerActivity.class));
        items.add(new MenuEntry("Durabrand", LocalPowerActivity.class));
        items.add(new MenuEntry("DVD", LocalPowerActivity.class));
        items.add(new MenuEntry("Dynex", LocalPowerActivity.class));
        items.add(new MenuEntry("Dyon", LocalPowerActivity.class));
        items.add(new MenuEntry("Ecco", LocalPowerActivity.class));
        items.add(new MenuEntry("Elektra", LocalPowerActivity.class));
        items.add(new MenuEntry("Element", LocalPowerActivity.class));
        items.add(new MenuEntry("Elenberg", LocalPowerActivity.class));
        items.add(new MenuEntry("Elta", LocalPowerActivity.class));
        items.add(new MenuEntry("eMax", LocalPowerActivity.class));
        items.add(new MenuEntry("Emerson", LocalPowerActivity.class));
        items.add(new MenuEntry("ESA", LocalPowerActivity.class));
        items.add(new MenuEntry("Eterny", LocalPowerActivity.class));
        items.add(new MenuEntry("Evd2", LocalPowerActivity.class));
        items.add(new MenuEntry("Excess", LocalPowerActivity.class));
        items.add(new MenuEntry("F&D", LocalPowerActivity.class));
        items.add(new MenuEntry("Farenheit", LocalPowerActivity.class));
        // Titles are compared with equals in the click handler, so this title with its trailing
        // space and the one above it are distinct entries, each matched only by its exact text.
        items.add(new MenuEntry("Farenheit ", LocalPowerActivity.class));
        items.add(new MenuEntry("Faroudja", LocalPowerActivity.class));
        items.add(new MenuEntry("Feilipu", LocalPowerActivity.class));
        items.add(new MenuEntry("Funai", LocalPowerActivity.class));
        items.add(new MenuEntry("Gateway", LocalPowerActivity.class));
        items.add(new MenuEntry("GE", LocalPowerActivity.class));
        items.add(new MenuEntry("GoVideo", LocalPowerActivity.class));
        items.add(new MenuEntry("Grundig", LocalPowerActivity.class));
        items.add(new MenuEntry("Hewlett Packard", LocalPowerActivity.class));
        items.add(new MenuEntry("Hisense", LocalPowerActivity.class));
        items.add(new MenuEntry("Hitachi", LocalPowerActivity.class));
        items.add(new MenuEntry("HKV", LocalPowerActivity.class));
        items.add(new MenuEntry("Hometech", LocalPowerActivity.class));
        items.add(new MenuEntry("Huabao", LocalPowerActivity.class));
        items.add(new MenuEntry("Huajia", LocalPowerActivity.class));
        items.add(new MenuEntry("Hualu", LocalPowerActivity.class));
        items.add(new MenuEntry("Hyundai", LocalPowerActivity.class));
        items.add(new MenuEntry("iBall", LocalPowerActivity.class));
        items.add(new MenuEntry("ICHIKO", LocalPowerActivity.class));
        items.add(new MenuEntry("Idall", LocalPowerActivity.class));
        items.add(new MenuEntry("iLive", LocalPowerActivity.class));
        items.add(new MenuEntry("ILO", LocalPowerActivity.class));
        items.add(new MenuEntry("INOi", LocalPowerActivity.class));
        items.add(new MenuEntry("Inovox", LocalPowerActivity.class));
        items.add(new MenuEntry("Insignia", LocalPowerActivity.class));
        items.add(new MenuEntry("Instant Replay", LocalPowerActivity.class));
        items.add(new MenuEntry("Integra", LocalPowerActivity.class));
        items.add(new MenuEntry("Intex", LocalPowerActivity.class));
        items.add(new MenuEntry("IRT", LocalPowerActivity.class));
        items.add(new MenuEntry("iView", LocalPowerActivity.class));
        items.add(new MenuEntry("Jensen", LocalPowerActivity.class));
        items.add(new MenuEntry("Jianwu", LocalPowerActivity.class));
        items.add(new MenuEntry("Jieke", LocalPowerActivity.class));
        items.add(new MenuEntry("Jingewangpai", LocalPowerActivity.class));
        items.add(new MenuEntry("Jinweige", LocalPowerActivity.class));
        items.add(new MenuEntry("Jinzheng", LocalPowerActivity.class));
        items.add(new MenuEntry("JNC", LocalPowerActivity.class));
        items.add(new MenuEntry("Jsw", LocalPowerActivity.class));
        items.add(new MenuEntry("Jugao", LocalPowerActivity.class));
        items.add(new MenuEntry("JVC", LocalPowerActivity.class));
        items.add(new MenuEntry("Jwin", LocalPowerActivity.class));
        items.add(new MenuEntry("Jx8504", LocalPowerActivity.class));
        items.add(new MenuEntry("Jx8602", LocalPowerActivity.class));
        items.add(new MenuEntry("Kaleidascape", LocalPowerActivity.class));
        items.add(new MenuEntry("kamosonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Kangjia", LocalPowerActivity.class));
        items.add(new MenuEntry("Kenmark", LocalPowerActivity.class));
        items.add(new MenuEntry("Keyplug", LocalPowerActivity.class));
        items.add(new MenuEntry("KLH", LocalPowerActivity.class));
        items.add(new MenuEntry("KLH Audio Systems", LocalPowerActivity.class));
        items.add(new MenuEntry("Km", LocalPowerActivity.class));
        items.add(new MenuEntry("Km-122", LocalPowerActivity.class));
        items.add(new MenuEntry("Konka", LocalPowerActivity.class));
        items.add(new MenuEntry("Koss", LocalPowerActivity.class));
        items.add(new MenuEntry("Ky", LocalPowerActivity.class));
        items.add(new MenuEntry("Ky-1215", LocalPowerActivity.class));
        items.add(new MenuEntry("Laser", LocalPowerActivity.class));
        items.add(new MenuEntry("LaSonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Legacy", LocalPowerActivity.class));
        items.add(new MenuEntry("Lenco", LocalPowerActivity.class));
        items.add(new MenuEntry("Lenox", LocalPowerActivity.class));
        items.add(new MenuEntry("Lenoxx", LocalPowerActivity.class));
        items.add(new MenuEntry("Lepon", LocalPowerActivity.class));
        items.add(new MenuEntry("Lexicon", LocalPowerActivity.class));
        items.add(new MenuEntry("LG Zenith", LocalPowerActivity.class));
        items.add(new MenuEntry("Light On", LocalPowerActivity.class));
        items.add(new MenuEntry("LightOn", LocalPowerActivity.class));
        items.add(new MenuEntry("Lingshuma", LocalPowerActivity.class));
        items.add(new MenuEntry("Linn", LocalPowerActivity.class));
        items.add(new MenuEntry("Lloyd", LocalPowerActivity.class));
        items.add(new MenuEntry("Loewe", LocalPowerActivity.class));
        items.add(new MenuEntry("Logik", LocalPowerActivity.class));
        items.add(new MenuEntry("Longzhipai", LocalPowerActivity.class));
        items.add(new MenuEntry("Magnasonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Magnavox", LocalPowerActivity.class));
        items.add(new MenuEntry("Majestic", LocalPowerActivity.class));
        items.add(new MenuEntry("Malanshi", LocalPowerActivity.class));
        items.add(new MenuEntry("Manta", LocalPowerActivity.class));
        items.add(new MenuEntry("Marantz", LocalPowerActivity.class));
        items.add(new MenuEntry("Marshal", LocalPowerActivity.class));
        items.add(new MenuEntry("Master", LocalPowerActivity.class));
        items.add(new MenuEntry("Master G", LocalPowerActivity.class));
        items.add(new MenuEntry("Matsui", LocalPowerActivity.class));
        items.add(new MenuEntry("Matsushita", LocalPowerActivity.class));
        items.add(new MenuEntry("Max Play", LocalPowerActivity.class));
        items.add(new MenuEntry("Maxell", LocalPowerActivity.class));
        items.add(new MenuEntry("Mazal Electric", LocalPowerActivity.class));
        items.add(new MenuEntry("MBL", LocalPowerActivity.class));
        items.add(new MenuEntry("MECK", LocalPowerActivity.class));
        items.add(new MenuEntry("Medion", LocalPowerActivity.class));
        items.add(new MenuEntry("Mega", LocalPowerActivity.class));
        items.add(new MenuEntry("Memorex", LocalPowerActivity.class));
        items.add(new MenuEntry("Memorex-GPX", LocalPowerActivity.class));
        items.add(new MenuEntry("Meridian", LocalPowerActivity.class));
        items.add(new MenuEntry("Midas", LocalPowerActivity.class));
        items.add(new MenuEntry("Midi", LocalPowerActivity.class));
        items.add(new MenuEntry("Millenium", LocalPowerActivity.class));
        items.add(new MenuEntry("Mingtian", LocalPowerActivity.class));
        items.add(new MenuEntry("Mintek", LocalPowerActivity.class));
        items.add(new MenuEntry("Minton", LocalPowerActivity.class));
        // Same title as the entry at index 2; both carry LocalPowerActivity, so a tap on either
        // row forwards the name "Mitsubishi" with the same target class.
        items.add(new MenuEntry("Mitsubishi", LocalPowerActivity.class));
        items.add(new MenuEntry("Mitsui", LocalPowerActivity.class));
        items.add(new MenuEntry("Mitzu", LocalPowerActivity.class));
        items.add(new MenuEntry("Momitsu", LocalPowerActivity.class));
        items.add(new MenuEntry("Mondial", LocalPowerActivity.class));
        items.add(new MenuEntry("Moserbaer", LocalPowerActivity.class));
        items.add(new MenuEntry("MP Man", LocalPowerActivity.class));
        items.add(new MenuEntry("Mtb", LocalPowerActivity.class));
        items.add(new MenuEntry("MTC", LocalPowerActivity.class));
        items.add(new MenuEntry("Multitoc", LocalPowerActivity.class));
        items.add(new MenuEntry("Mustek", LocalPowerActivity.class));
        items.add(new MenuEntry("Muvid", LocalPowerActivity.class));
        items.add(new MenuEntry("MXT", LocalPowerActivity.class));
        items.add(new MenuEntry("Myryad", LocalPowerActivity.class));
        items.add(new MenuEntry("NAD", LocalPowerActivity.class));
        items.add(new MenuEntry("Naim", LocalPowerActivity.class));
        items.add(new MenuEntry("Nakamichi", LocalPowerActivity.class));
        items.add(new MenuEntry("Naxa", LocalPowerActivity.class));
        items.add(new MenuEntry("NEC", LocalPowerActivity.class));
        items.add(new MenuEntry("NEO", LocalPowerActivity.class));
        items.add(new MenuEntry("NexxTech", LocalPowerActivity.class));
        items.add(new MenuEntry("NexxTech-Yahoo", LocalPowerActivity.class));
        items.add(new MenuEntry("Nickelodeon", LocalPowerActivity.class));
        items.add(new MenuEntry("Ninco", LocalPowerActivity.class));
        items.add(new MenuEntry("Nintaus", LocalPowerActivity.class));
        items.add(new MenuEntry("NitinSonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Nks", LocalPowerActivity.class));
        items.add(new MenuEntry("Noblex", LocalPowerActivity.class));
        items.add(new MenuEntry("Norcent", LocalPowerActivity.class));
        items.add(new MenuEntry("Nortek", LocalPowerActivity.class));
        items.add(new MenuEntry("Nu-Tec", LocalPowerActivity.class));
        items.add(new MenuEntry("Okon", LocalPowerActivity.class));
        items.add(new MenuEntry("Omega", LocalPowerActivity.class));
        items.add(new MenuEntry("Onida", LocalPowerActivity.class));
        items.add(new MenuEntry("Onkyo", LocalPowerActivity.class));
        items.add(new MenuEntry("Oppo", LocalPowerActivity.class));
        items.add(new MenuEntry("Optimus", LocalPowerActivity.class));
        items.add(new MenuEntry("Orion", LocalPowerActivity.class));
        items.add(new MenuEntry("Oritron", LocalPowerActivity.class));
        items.add(new MenuEntry("Pacific", LocalPowerActivity.class));
        items.add(new MenuEntry("Paigao", LocalPowerActivity.class));
        items.add(new MenuEntry("Panavox", LocalPowerActivity.class));
        items.add(new MenuEntry("Panda", LocalPowerActivity.class));
        items.add(new MenuEntry("Parasound", LocalPowerActivity.class));
        items.add(new MenuEntry("Parker", LocalPowerActivity.class));
        items.add(new MenuEntry("peekTON", LocalPowerActivity.class));
        items.add(new MenuEntry("Pensonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Philco", LocalPowerActivity.class));
        items.add(new MenuEntry("Pioneer", LocalPowerActivity.class));
        items.add(new MenuEntry("Polaroid", LocalPowerActivity.class));
        items.add(new MenuEntry("Polytron", LocalPowerActivity.class));
        items.add(new MenuEntry("Positron", LocalPowerActivity.class));
        items.add(new MenuEntry("PowerAcoustik", LocalPowerActivity.class));
        items.add(new MenuEntry("Premier", LocalPowerActivity.class));
        items.add(new MenuEntry("Primare", LocalPowerActivity.class));
        items.add(new MenuEntry("Proscan", LocalPowerActivity.class));
        items.add(new MenuEntry("Prosonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Protron", LocalPowerActivity.class));
        items.add(new MenuEntry("Proview", LocalPowerActivity.class));
        items.add(new MenuEntry("PS Audio", LocalPowerActivity.class));
        items.add(new MenuEntry("Pyle", LocalPowerActivity.class));
        items.add(new MenuEntry("Qfx", LocalPowerActivity.class));
        items.add(new MenuEntry("Qinghuatongfang", LocalPowerActivity.class));
        items.add(new MenuEntry("Qisheng", LocalPowerActivity.class));
        items.add(new MenuEntry("Quandra", LocalPowerActivity.class));
        items.add(new MenuEntry("Qwestar", LocalPowerActivity.class));
        items.add(new MenuEntry("Ranser", LocalPowerActivity.class));
        items.add(new MenuEntry("Recco", LocalPowerActivity.class));
        items.add(new MenuEntry("Red Star", LocalPowerActivity.class));
        items.add(new MenuEntry("Ricson", LocalPowerActivity.class));
        items.add(new MenuEntry("Rilo", LocalPowerActivity.class));
        items.add(new MenuEntry("Riviera", LocalPowerActivity.class));
        items.add(new MenuEntry("Roadstar", LocalPowerActivity.class));
        items.add(new MenuEntry("Rotel", LocalPowerActivity.class));
        items.add(new MenuEntry("Rowa", LocalPowerActivity.class));
        items.add(new MenuEntry("Royal", LocalPowerActivity.class));
        items.add(new MenuEntry("Runco", LocalPowerActivity.class));
        items.add(new MenuEntry("Samsonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Sankey", LocalPowerActivity.class));
        items.add(new MenuEntry("Sansui", LocalPowerActivity.class));
        items.add(new MenuEntry("Sanxing", LocalPowerActivity.class));
        items.add(new MenuEntry("Sanyang", LocalPowerActivity.class));
        items.add(new MenuEntry("SAST", LocalPowerActivity.class));
        items.add(new MenuEntry("Sceptre", LocalPowerActivity.class));
        items.add(new MenuEntry("Scott", LocalPowerActivity.class));
        items.add(new MenuEntry("SEG", LocalPowerActivity.class));
        items.add(new MenuEntry("Semp", LocalPowerActivity.class));
        items.add(new MenuEntry("Sensory Science", LocalPowerActivity.class));
        items.add(new MenuEntry("Shanshui", LocalPowerActivity.class));
        items.add(new MenuEntry("Shengli", LocalPowerActivity.class));
        items.add(new MenuEntry("Sherwood", LocalPowerActivity.class));
        items.add(new MenuEntry("Shida", LocalPowerActivity.class));
        items.add(new MenuEntry("Shihua", LocalPowerActivity.class));
        items.add(new MenuEntry("Shinco", LocalPowerActivity.class));
        items.add(new MenuEntry("Silvercrest", LocalPowerActivity.class));
        items.add(new MenuEntry("Sima", LocalPowerActivity.class));
        items.add(new MenuEntry("Singer", LocalPowerActivity.class));
        items.add(new MenuEntry("Singsung", LocalPowerActivity.class));
        items.add(new MenuEntry("Sinotec", LocalPowerActivity.class));
        items.add(new MenuEntry("Skyworth", LocalPowerActivity.class));
        items.add(new MenuEntry("Smc", LocalPowerActivity.class));
        items.add(new MenuEntry("Soken", LocalPowerActivity.class));
        items.add(new MenuEntry("Sonashi", LocalPowerActivity.class));
        items.add(new MenuEntry("Songxia", LocalPowerActivity.class));
        items.add(new MenuEntry("Sound", LocalPowerActivity.class));
        items.add(new MenuEntry("Speler", LocalPowerActivity.class));
        items.add(new MenuEntry("Sungale", LocalPowerActivity.class));
        items.add(new MenuEntry("Sunny", LocalPowerActivity.class));
        items.add(new MenuEntry("Sunstech", LocalPowerActivity.class));
        items.add(new MenuEntry("Suohua", LocalPowerActivity.class));
        items.add(new MenuEntry("Suoni", LocalPowerActivity.class));
        items.add(new MenuEntry("Supersonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Supra", LocalPowerActivity.class));
        items.add(new MenuEntry("Sylvania", LocalPowerActivity.class));
        items.add(new MenuEntry("Sylvania-DVR90DEA", LocalPowerActivity.class));
        items.add(new MenuEntry("Symphonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Syntax", LocalPowerActivity.class));
        items.add(new MenuEntry("Takara", LocalPowerActivity.class));
        items.add(new MenuEntry("Target", LocalPowerActivity.class));
        items.add(new MenuEntry("TCM", LocalPowerActivity.class));
        items.add(new MenuEntry("Teac", LocalPowerActivity.class));
        items.add(new MenuEntry("Technics", LocalPowerActivity.class));
        items.add(new MenuEntry("Technika", LocalPowerActivity.class));
        items.add(new MenuEntry("Techwood", LocalPowerActivity.class));
        items.add(new MenuEntry("Tectoy", LocalPowerActivity.class));
        items.add(new MenuEntry("Tedelex", LocalPowerActivity.class));
        items.add(new MenuEntry("Tekno", LocalPowerActivity.class));
        items.add(new MenuEntry("Telefunken", LocalPowerActivity.class));
        items.add(new MenuEntry("Tesco", LocalPowerActivity.class));
        items.add(new MenuEntry("Teufel", LocalPowerActivity.class));
        items.add(new MenuEntry("Tevion", LocalPowerActivity.class));
        items.add(new MenuEntry("Thomson", LocalPowerActivity.class));
        items.add(new MenuEntry("TMSON", LocalPowerActivity.class));
        items.add(new MenuEntry("Toshiba", LocalPowerActivity.class));
        items.add(new MenuEntry("Tp", LocalPowerActivity.class));
        items.add(new MenuEntry("Trutech", LocalPowerActivity.class));
        items.add(new MenuEntry("UBX", LocalPowerActivity.class));
        items.add(new MenuEntry("Ultronic", LocalPowerActivity.class));
        items.add(new MenuEntry("Unikon", LocalPowerActivity.class));
        items.add(new MenuEntry("Unison Research", LocalPowerActivity.class));
        items.add(new MenuEntry("United", LocalPowerActivity.class));
        items.add(new MenuEntry("V Inc", LocalPowerActivity.class));
        items.add(new MenuEntry("Vestel", LocalPowerActivity.class));
        items.add(new MenuEntry("Vicini", LocalPowerActivity.class));
        items.add(new MenuEntry("Victor", LocalPowerActivity.class));
        items.add(new MenuEntry("Videocon", LocalPowerActivity.class));
        items.add(new MenuEntry("Vinverth", LocalPowerActivity.class));
        items.add(new MenuEntry("Viore", LocalPowerActivity.class));
        items.add(new MenuEntry("Vivax", LocalPowerActivity.class));
        items.add(new MenuEntry("Vivo", LocalPowerActivity.class));
        items.add(new MenuEntry("VocoPro", LocalPowerActivity.class));
        items.add(new MenuEntry("Vox", LocalPowerActivity.class));
        items.add(new MenuEntry("Vsonic", LocalPowerActivity.class));
        items.add(new MenuEntry("Wanbao", LocalPowerActivity.class));
        items.add(new MenuEntry("Wanlida", LocalPowerActivity.class));
        items.add(new MenuEntry("Wanyan", LocalPowerActivity.class));
        items.add(new MenuEntry("Weifa", LocalPowerActivity.class));
        items.add(new MenuEntry("Welkin", LocalPowerActivity.class));
        items.add(new MenuEntry("Wharfedale", LocalPowerActivity.class));
        items.add(new MenuEntry("XBox", LocalPowerActivity.class));
        items.add(new MenuEntry("Xenon", LocalPowerActivity.class));
        items.add(new MenuEntry("Xiandai", LocalPowerActivity.class));
        items.add(new MenuEntry("Xianke", LocalPowerActivity.class));
        items.add(new MenuEntry("Xianpai", LocalPowerActivity.class));
        items.add(new MenuEntry("Xiapu", LocalPowerActivity.class));
        items.add(new MenuEntry("Xiaxin", LocalPowerActivity.class));
        items.add(new MenuEntry("Xintianli", LocalPowerActivity.class));
        items.add(new MenuEntry("Xiongmao", LocalPowerActivity.class));
        items.add(new MenuEntry("Xiron", LocalPowerActivity.class));
        items.add(new MenuEntry("Xoro", LocalPowerActivity.class));
        items.add(new MenuEntry("Xwave", LocalPowerActivity.class));
        items.add(new MenuEntry("Yahoo", LocalPowerActivity.class));
        items.add(new MenuEntry("Yajia", LocalPowerActivity.class));
        items.add(new MenuEntry("Yamaha", LocalPowerActivity.class));
        items.add(new MenuEntry("Yamakawa", LocalPowerActivity.class));
        items.add(new MenuEntry("Yishang", LocalPowerActivity.class));
        items.add(new MenuEntry("Youbisheng", LocalPowerActivity.class));
        items.add(new MenuEntry("Yuxing", LocalPowerActivity.class));
        items.add(new MenuEntry("Zapai", LocalPowerActivity.class));
        items.add(new MenuEntry("Zec", LocalPowerActivity.class));
        items.add(new MenuEntry("Zenith", LocalPowerActivity.class));
        // Last entry, at index 409, so the list holds 410 entries and the click handler's forward
        // scan cannot go past this index without running off the end of items.
        items.add(new MenuEntry("Zhongxing", LocalPowerActivity.class));
        // Called only after the list is fully populated, so the adapter is built over all 410
        // entries.
        setupList();
    }

    /**
     * Binds the adapter to the ListView, connects the search box to the adapter's filter and
     * installs the tap handler that maps a visible row back to its entry in items.
     */
    private void setupList() {
        // The adapter receives the items list itself, plus the row layout whose txt_pdt_name view
        // the click handler later reads back.
        adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);
        // Both lookups depend on remote_list_view having been set in onCreate; with another layout
        // they would return null and the calls below would fail.
        ListView listView = (ListView) findViewById(R.id.list_product);
        EditText editText = (EditText) findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Every change re-filters with the whole current text, not just the typed
                // characters; clearing the box passes an empty string.
                adapter.getFilter().filter(cs.toString());
            }

            // The other two TextWatcher callbacks exist only to satisfy the interface, since
            // filtering needs nothing but onTextChanged.
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Runs on each tap; position counts rows in what the adapter currently shows, which may be
        // a filtered subset of items rather than the whole list.
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                // Set before the lookup so the value handed to the ad launcher below is always
                // true.
                itemClicked = true;
                // Assigned by whichever branch below finds the entry whose title matches the
                // tapped row.
                Class targetClass = null;
                // The title comes from the tapped row's own view, so it names the correct brand
                // even when position no longer indexes items directly.
                TextView textView = (TextView) v.findViewById(R.id.txt_pdt_name);
                // This is the name forwarded to the ad launcher, taken from the view rather than
                // from items.
                final String name = textView.getText().toString();
                // Fast path: with no filter active, or when this entry kept its index under the
                // filter, the row text already equals the title at items[position].
                if (textView.getText().toString().equals(items.get(position).getTitle())) {
                    targetClass = items.get(position).getTargetClass();
                } else {
                    // A filtered list shifts positions; scan forward to the entry with this title.
                    while (!textView.getText().toString().equals(items.get(position).getTitle())) {
                        // Example: if a search leaves "Sony" as the only row, the tap arrives with
                        // position 0, where items holds "Panasonic"; the loop then steps through
                        // 1, 2 and 3 and stops at 4, where "Sony" is stored.
                        position++;
                        // Assigned after the increment, so when the loop exits targetClass belongs
                        // to the entry whose title just matched, not to the one before it.
                        targetClass = items.get(position).getTargetClass();
                    }
                }

                // The same adType that chose which wrapper setupAds built now chooses which one
                // launches, so the object used in each case is the one that was created.
                switch (adType) {
                    case 1:
                        // Each of the three calls passes the target class, the click flag, the
                        // brand name and the fixed category "DVDPlayers" naming this list.
                        googleAds.startAfterAdWithDevice(targetClass, itemClicked, name, "DVDPlayers");
                        break;
                    case 2:
                        // Reached only when adType is 2, the same value for which setupAds created
                        // faceBookAds.
                        faceBookAds.launchWithDevice(targetClass, itemClicked, name, "DVDPlayers");
                        break;
                    case 3:
                        // Reached only when adType is 3, the same value for which setupAds created
                        // mopubAds.
                        mopubAds.showInterstitialThenLaunch(targetClass, itemClicked, name, "DVDPlayers");
                        break;
                }
            }
        });
    }

    /**
     * Back goes to MainActivity instead of only closing this list.
     */
    @Override
    public void onBackPressed() {
        // Default handling runs first and finishes this activity; the start below then opens
        // MainActivity with a plain intent and no flags.
        super.onBackPressed();
        startActivity(new Intent(RemoteDVDPlayersList.this, MainActivity.class));
    }

    /**
     * Releases the Facebook banner before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        // Both checks are needed: faceBookAds is created only when adType is 2, so the null test
        // guards the other ad types, and the adType test matches the case that built it.
        if (faceBookAds != null && adType == 2) {
            faceBookAds.destroyBanner();
        }
        // Called after the banner cleanup, so the ad object is released while the activity still
        // exists.
        super.onDestroy();
    }

    /**
     * Raw value read from the "Ads" preferences; adType is copied from it and is the value every
     * other method reads.
     */
    int savedAdType;
    /**
     * 1 selects GoogleAdMob, 2 FaceBookAds and 3 MopubAds, both when building the objects here and
     * when launching in the click handler.
     */
    int adType;

    /**
     * Reads the stored ad type, copies it into adType and creates only the matching ad wrapper,
     * pointing its banner at the layout's ad container; onCreate calls it after setContentView.
     */
    public void setupAds() {
        // The same container view is handed to whichever banner loader runs below, so R.id.getView
        // must be present in remote_list_view.
        View adView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // Returns the stored value, or 0 when the key "nmmber" has never been written to the "Ads"
        // file.
        savedAdType = prefs.getInt("nmmber", 0);

        // Example: with no stored key the first read gives 0, the second read below gives its
        // default 1, and Google ads are used; with a stored 2 this block is skipped and adType
        // becomes 2.
        if (savedAdType == 0) {
            // If the key exists and holds 0, this second read returns that stored 0 again, not the
            // default 1.
            savedAdType = prefs.getInt("nmmber", 1);
        }
        adType = savedAdType;
        // For a value other than 1, 2 or 3, no wrapper is built, and the click switch has no
        // matching case either.
        switch (adType) {
            case 1:
                // Each case builds its wrapper with this activity and calls its banner and
                // interstitial methods at once, before any tap can reach the click handler.
                googleAds = new GoogleAdMob(RemoteDVDPlayersList.this);
                googleAds.loadBannerAd(adView);
                googleAds.loadInterstitialAd();
                break;
            case 2:
                // This is the only place faceBookAds is assigned, which is what onDestroy's null
                // check relies on.
                faceBookAds = new FaceBookAds(RemoteDVDPlayersList.this);
                faceBookAds.showBanner(adView);
                faceBookAds.showInterstitial();
                break;
            case 3:
                mopubAds = new MopubAds(RemoteDVDPlayersList.this);
                mopubAds.loadBanner(adView);
                // Unlike the other two interstitial calls, this one is given the activity as an
                // argument.
                mopubAds.loadInterstitial(RemoteDVDPlayersList.this);
                break;
        }
    }
}

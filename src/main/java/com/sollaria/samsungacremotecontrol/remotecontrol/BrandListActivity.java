/*
 * Shows a searchable list of several hundred brand names and, when a name is tapped, hands that
 * name and its target screen to one of three interchangeable ad helpers, which open the next
 * screen. onCreate sets the layout, lets setupAds pick the helper from a stored integer, fills the
 * brand list and then calls setupViews to bind it to the ListView and the search box. The helper
 * index chosen in setupAds is kept in adType, and the click handler and onDestroy both branch on
 * it, so setupAds must run before any click or teardown. The full brands list stays unfiltered and
 * is used to map a tapped row back to its entry when the search has narrowed the visible rows.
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

public class BrandListActivity extends android.support.v7.app.AppCompatActivity{
	/**
	 * Full, unfiltered list in insertion order; the click handler indexes into it and walks
	 * forward through it to resolve a tapped row.
	 */
	ArrayList<BrandItem> brands;
	/**
	 * Static, so one value is shared by every instance and reachable from other classes without a
	 * reference to this activity.
	 */
	public static int selectedIndex=0;
	/**
	 * Built once in setupViews from brands; its filter narrows what the ListView shows while
	 * brands itself stays whole.
	 */
	DeviceListAdapter brandAdapter;
	Boolean adsDisabled;
	/**
	 * savedAdType is the value read from preferences and adType is the working copy; adType is
	 * assigned only in setupAds, so it stays fixed for the life of the activity.
	 */
	int adType,savedAdType;
	/**
	 * At most one of these three helpers is created, the one matching adType in setupAds; the
	 * other two stay null.
	 */
	MopubAds mopubAds;
	GoogleAdMob googleAds;
	FaceBookAds facebookAds;
	/**
	 * Set to true on every tap before it is passed to a helper, so the helpers always receive true
	 * from this screen.
	 */
	Boolean itemClicked=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout must be set before setupAds runs, because setupAds looks up its container
		// view with findViewById, which finds nothing until the layout is in place.
		setContentView(R.layout.remote_list_view);
		
		// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
		SharedPreferences sharedPref = getSharedPreferences("IrC", 0);
		// Defaults to false when the key has never been written.
		adsDisabled = sharedPref.getBoolean("nmmber",false);
		
		
	
		
		// Runs before the list is built, so adType and the matching helper already exist by the
		// time any row can be tapped.
		setupAds();
		
		// Every entry pairs a display name with the same target class, so the screen opened never
		// varies by brand; only the name passed along to the helper differs.
		brands = new ArrayList<BrandItem>();
		// The first twelve entries form a leading group ahead of the alphabetical run that starts
		// a little further down; the list is handed to the adapter in exactly this order.
		brands.add(new BrandItem("Panasonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Samsung",PowerPagerActivity.class));
		brands.add(new BrandItem("Mitsubishi", PowerPagerActivity.class));
		brands.add(new BrandItem("RCA",PowerPagerActivity.class));

		brands.add(new BrandItem("Sony", PowerPagerActivity.class));
		brands.add(new BrandItem("Philips", PowerPagerActivity.class));
		brands.add(new BrandItem("Sanyo", PowerPagerActivity.class));
		brands.add(new BrandItem("Bose", PowerPagerActivity.class));

		brands.add(new BrandItem("Vizio", PowerPagerActivity.class));
		brands.add(new BrandItem("Sharp", PowerPagerActivity.class));
		brands.add(new BrandItem("LG", PowerPagerActivity.class));
		brands.add(new BrandItem("Haier", PowerPagerActivity.class));
		brands.add(new BrandItem("TCL", PowerPagerActivity.class));
		// From here the names run roughly alphabetically, which also sets the order the forward
		// search in the click handler walks through.
		brands.add(new BrandItem("3D Lab", PowerPagerActivity.class));
		brands.add(new BrandItem("Accurian",PowerPagerActivity.class));	
		brands.add(new BrandItem("Acesonic", PowerPagerActivity.class));
		// This name repeats the entry just above; the click search stops at the first equal name
		// at or after the tapped position, and since both share a target, either match gives the
		// same screen and the same name string.
		brands.add(new BrandItem("Acesonic",PowerPagerActivity.class));
		brands.add(new BrandItem("ACL", PowerPagerActivity.class));
		brands.add(new BrandItem("Acnos",PowerPagerActivity.class));
		brands.add(new BrandItem("Aconatic",PowerPagerActivity.class));
		brands.add(new BrandItem("Acoustic Research", PowerPagerActivity.class));
		brands.add(new BrandItem("Acoustic Solutions", PowerPagerActivity.class));
		brands.add(new BrandItem("Adcom", PowerPagerActivity.class));
		brands.add(new BrandItem("Admiral", PowerPagerActivity.class));
		brands.add(new BrandItem("Advent", PowerPagerActivity.class));
		brands.add(new BrandItem("AEG", PowerPagerActivity.class));
		brands.add(new BrandItem("Aierwangzi", PowerPagerActivity.class));
		brands.add(new BrandItem("Aim", PowerPagerActivity.class));
		brands.add(new BrandItem("Aiwa", PowerPagerActivity.class));
		brands.add(new BrandItem("Aiyun", PowerPagerActivity.class));
		brands.add(new BrandItem("Aj", PowerPagerActivity.class));
		brands.add(new BrandItem("Akai", PowerPagerActivity.class));
		brands.add(new BrandItem("Akira", PowerPagerActivity.class));
		brands.add(new BrandItem("Akishi", PowerPagerActivity.class));
		brands.add(new BrandItem("Alba",PowerPagerActivity.class));
		brands.add(new BrandItem("Allergro", PowerPagerActivity.class));
		brands.add(new BrandItem("Alllikeo",PowerPagerActivity.class));
		brands.add(new BrandItem("Amoi", PowerPagerActivity.class));
		brands.add(new BrandItem("Amstrad", PowerPagerActivity.class));
		brands.add(new BrandItem("Amvox", PowerPagerActivity.class));
		brands.add(new BrandItem("AMW",PowerPagerActivity.class));
		brands.add(new BrandItem("Anthem", PowerPagerActivity.class));
		brands.add(new BrandItem("Aodelong", PowerPagerActivity.class));
		brands.add(new BrandItem("Apex", PowerPagerActivity.class));
		brands.add(new BrandItem("Arcam",PowerPagerActivity.class));
		brands.add(new BrandItem("Arirang", PowerPagerActivity.class));
		brands.add(new BrandItem("Arrgo",PowerPagerActivity.class));
		brands.add(new BrandItem("Atvio", PowerPagerActivity.class));
		brands.add(new BrandItem("Aucma",PowerPagerActivity.class));
		brands.add(new BrandItem("Audia",PowerPagerActivity.class));
		brands.add(new BrandItem("Audiola", PowerPagerActivity.class));
		brands.add(new BrandItem("Audionic", PowerPagerActivity.class));
		brands.add(new BrandItem("Audiophase", PowerPagerActivity.class));
		brands.add(new BrandItem("Audiosonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Audiovox", PowerPagerActivity.class));
		brands.add(new BrandItem("AWA", PowerPagerActivity.class));
		brands.add(new BrandItem("BBK", PowerPagerActivity.class));
		brands.add(new BrandItem("BenQ",PowerPagerActivity.class));
		brands.add(new BrandItem("Beston",PowerPagerActivity.class));
		brands.add(new BrandItem("Biostek",PowerPagerActivity.class));
		brands.add(new BrandItem("Blaupunkt", PowerPagerActivity.class));
		brands.add(new BrandItem("BLUEsky",PowerPagerActivity.class));
		brands.add(new BrandItem("Britania", PowerPagerActivity.class));
		brands.add(new BrandItem("Broksonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Bulante",PowerPagerActivity.class));
		brands.add(new BrandItem("Bush",PowerPagerActivity.class));
		brands.add(new BrandItem("California Audio",PowerPagerActivity.class));
		brands.add(new BrandItem("California Audio Labs",PowerPagerActivity.class));
		brands.add(new BrandItem("Calypso", PowerPagerActivity.class));
		brands.add(new BrandItem("Cambridge Audio",PowerPagerActivity.class));
		brands.add(new BrandItem("Cambridge Soundworks", PowerPagerActivity.class));
		brands.add(new BrandItem("Capello", PowerPagerActivity.class));		
		brands.add(new BrandItem("Cary Audio Design", PowerPagerActivity.class));	
		brands.add(new BrandItem("CCE",PowerPagerActivity.class));
		brands.add(new BrandItem("Cemex",PowerPagerActivity.class));
		brands.add(new BrandItem("Centrios",PowerPagerActivity.class));
		brands.add(new BrandItem("Changhong",PowerPagerActivity.class));
		brands.add(new BrandItem("Chuangwei",PowerPagerActivity.class));
		brands.add(new BrandItem("CineVision", PowerPagerActivity.class));
		brands.add(new BrandItem("Citizen",PowerPagerActivity.class));
		brands.add(new BrandItem("Classe",PowerPagerActivity.class));
		brands.add(new BrandItem("Classic", PowerPagerActivity.class));
		brands.add(new BrandItem("Clearplay", PowerPagerActivity.class));
		brands.add(new BrandItem("Coby",PowerPagerActivity.class));
		brands.add(new BrandItem("Cocktail Audio",PowerPagerActivity.class));
		brands.add(new BrandItem("Cougar", PowerPagerActivity.class));
		brands.add(new BrandItem("Craig",PowerPagerActivity.class));
		brands.add(new BrandItem("Crystal", PowerPagerActivity.class));
		brands.add(new BrandItem("Curtis",PowerPagerActivity.class));
		brands.add(new BrandItem("Curtis_Mathis", PowerPagerActivity.class));
		brands.add(new BrandItem("CyberHome", PowerPagerActivity.class));
		brands.add(new BrandItem("D032",PowerPagerActivity.class));
		brands.add(new BrandItem("Daewoo", PowerPagerActivity.class));
		brands.add(new BrandItem("Dalco", PowerPagerActivity.class));
		brands.add(new BrandItem("Daytek",PowerPagerActivity.class));
		brands.add(new BrandItem("Dayu",PowerPagerActivity.class));
		brands.add(new BrandItem("Denon",PowerPagerActivity.class));
		brands.add(new BrandItem("Densay",PowerPagerActivity.class));
		brands.add(new BrandItem("Denver", PowerPagerActivity.class));
		brands.add(new BrandItem("Desai", PowerPagerActivity.class));
		brands.add(new BrandItem("Desay", PowerPagerActivity.class));
		brands.add(new BrandItem("Diamond Vision",PowerPagerActivity.class));
		brands.add(new BrandItem("Diggio", PowerPagerActivity.class));
		brands.add(new BrandItem("Digixmedia", PowerPagerActivity.class));
		brands.add(new BrandItem("Dihe",PowerPagerActivity.class));
		brands.add(new BrandItem("Dingtian",PowerPagerActivity.class));
		brands.add(new BrandItem("Divx", PowerPagerActivity.class));
		brands.add(new BrandItem("Dixon",PowerPagerActivity.class));
		brands.add(new BrandItem("DK Digital", PowerPagerActivity.class));
		brands.add(new BrandItem("Dolby", PowerPagerActivity.class));
		brands.add(new BrandItem("Dopod",PowerPagerActivity.class));
		brands.add(new BrandItem("Durabrand",PowerPagerActivity.class));
		brands.add(new BrandItem("DVD", PowerPagerActivity.class));
		brands.add(new BrandItem("Dynex", PowerPagerActivity.class));
		brands.add(new BrandItem("Dyon",PowerPagerActivity.class));
		brands.add(new BrandItem("Ecco", PowerPagerActivity.class));
		brands.add(new BrandItem("Elektra",PowerPagerActivity.class));
		brands.add(new BrandItem("Element", PowerPagerActivity.class));
		brands.add(new BrandItem("Elenberg", PowerPagerActivity.class));
		brands.add(new BrandItem("Elta", PowerPagerActivity.class));
		brands.add(new BrandItem("eMax", PowerPagerActivity.class));
		brands.add(new BrandItem("Emerson",PowerPagerActivity.class));
		brands.add(new BrandItem("ESA", PowerPagerActivity.class));
		brands.add(new BrandItem("Eterny", PowerPagerActivity.class));
		brands.add(new BrandItem("Evd2",PowerPagerActivity.class));
		brands.add(new BrandItem("Excess",PowerPagerActivity.class));
		brands.add(new BrandItem("F&D", PowerPagerActivity.class));
		brands.add(new BrandItem("Farenheit",PowerPagerActivity.class));
		// This name carries a trailing space, so String.equals treats it as different from the
		// entry above; a tap on either row resolves to its own index.
		brands.add(new BrandItem("Farenheit ", PowerPagerActivity.class));
		brands.add(new BrandItem("Faroudja",PowerPagerActivity.class));
		brands.add(new BrandItem("Feilipu",PowerPagerActivity.class));
		brands.add(new BrandItem("Funai", PowerPagerActivity.class));
		brands.add(new BrandItem("Gateway", PowerPagerActivity.class));
		brands.add(new BrandItem("GE",PowerPagerActivity.class));
		brands.add(new BrandItem("GoVideo", PowerPagerActivity.class));
		brands.add(new BrandItem("Grundig",PowerPagerActivity.class));
		brands.add(new BrandItem("Hewlett Packard", PowerPagerActivity.class));
		brands.add(new BrandItem("Hisense", PowerPagerActivity.class));
		brands.add(new BrandItem("Hitachi", PowerPagerActivity.class));
		brands.add(new BrandItem("HKV", PowerPagerActivity.class));
		brands.add(new BrandItem("Hometech", PowerPagerActivity.class));
		brands.add(new BrandItem("Huabao", PowerPagerActivity.class));
		brands.add(new BrandItem("Huajia", PowerPagerActivity.class));
		brands.add(new BrandItem("Hualu",PowerPagerActivity.class));
		brands.add(new BrandItem("Hyundai",PowerPagerActivity.class));
		brands.add(new BrandItem("iBall",PowerPagerActivity.class));
		brands.add(new BrandItem("ICHIKO",PowerPagerActivity.class));
		brands.add(new BrandItem("Idall",PowerPagerActivity.class));
		brands.add(new BrandItem("iLive", PowerPagerActivity.class));
		brands.add(new BrandItem("ILO",PowerPagerActivity.class));
		brands.add(new BrandItem("INOi",PowerPagerActivity.class));
		brands.add(new BrandItem("Inovox", PowerPagerActivity.class));
		brands.add(new BrandItem("Insignia", PowerPagerActivity.class));
		brands.add(new BrandItem("Instant Replay", PowerPagerActivity.class));
		brands.add(new BrandItem("Integra",PowerPagerActivity.class));
		brands.add(new BrandItem("Intex", PowerPagerActivity.class));
		brands.add(new BrandItem("IRT",PowerPagerActivity.class));
		brands.add(new BrandItem("iView", PowerPagerActivity.class));
		brands.add(new BrandItem("Jensen", PowerPagerActivity.class));
		brands.add(new BrandItem("Jianwu", PowerPagerActivity.class));
		brands.add(new BrandItem("Jieke",PowerPagerActivity.class));
		brands.add(new BrandItem("Jingewangpai", PowerPagerActivity.class));
		brands.add(new BrandItem("Jinweige",PowerPagerActivity.class));
		brands.add(new BrandItem("Jinzheng",PowerPagerActivity.class));
		brands.add(new BrandItem("JNC", PowerPagerActivity.class));
		brands.add(new BrandItem("Jsw", PowerPagerActivity.class));
		brands.add(new BrandItem("Jugao",PowerPagerActivity.class));
		brands.add(new BrandItem("JVC", PowerPagerActivity.class));
		brands.add(new BrandItem("Jwin", PowerPagerActivity.class));
		brands.add(new BrandItem("Jx8504",PowerPagerActivity.class));
		brands.add(new BrandItem("Jx8602",PowerPagerActivity.class));
		brands.add(new BrandItem("Kaleidascape",PowerPagerActivity.class));
		brands.add(new BrandItem("kamosonic",PowerPagerActivity.class));
		brands.add(new BrandItem("Kangjia",PowerPagerActivity.class));
		brands.add(new BrandItem("Kenmark", PowerPagerActivity.class));
		brands.add(new BrandItem("Keyplug",PowerPagerActivity.class));
		brands.add(new BrandItem("KLH", PowerPagerActivity.class));
		brands.add(new BrandItem("KLH Audio Systems", PowerPagerActivity.class));
		brands.add(new BrandItem("Km", PowerPagerActivity.class));
		brands.add(new BrandItem("Km-122", PowerPagerActivity.class));
		brands.add(new BrandItem("Konka",PowerPagerActivity.class));
		brands.add(new BrandItem("Koss", PowerPagerActivity.class));
		brands.add(new BrandItem("Ky",PowerPagerActivity.class));
		brands.add(new BrandItem("Ky-1215",PowerPagerActivity.class));
		brands.add(new BrandItem("Laser",PowerPagerActivity.class));
		brands.add(new BrandItem("LaSonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Legacy", PowerPagerActivity.class));
		brands.add(new BrandItem("Lenco", PowerPagerActivity.class));
		brands.add(new BrandItem("Lenox", PowerPagerActivity.class));
		brands.add(new BrandItem("Lenoxx",PowerPagerActivity.class));
		brands.add(new BrandItem("Lepon",PowerPagerActivity.class));	
		brands.add(new BrandItem("Lexicon", PowerPagerActivity.class));
		brands.add(new BrandItem("LG Zenith", PowerPagerActivity.class));
		brands.add(new BrandItem("Light On", PowerPagerActivity.class));
		brands.add(new BrandItem("LightOn", PowerPagerActivity.class));
		brands.add(new BrandItem("Lingshuma",PowerPagerActivity.class));
		brands.add(new BrandItem("Linn",PowerPagerActivity.class));
		brands.add(new BrandItem("Lloyd",PowerPagerActivity.class));
		brands.add(new BrandItem("Loewe", PowerPagerActivity.class));
		brands.add(new BrandItem("Logik", PowerPagerActivity.class));
		brands.add(new BrandItem("Longzhipai", PowerPagerActivity.class));
		brands.add(new BrandItem("Magnasonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Magnavox",PowerPagerActivity.class));
		brands.add(new BrandItem("Majestic", PowerPagerActivity.class));
		brands.add(new BrandItem("Malanshi",PowerPagerActivity.class));
		brands.add(new BrandItem("Manta",PowerPagerActivity.class));
		brands.add(new BrandItem("Marantz", PowerPagerActivity.class));
		brands.add(new BrandItem("Marshal",PowerPagerActivity.class));
		brands.add(new BrandItem("Master", PowerPagerActivity.class));
		brands.add(new BrandItem("Master G", PowerPagerActivity.class));
		brands.add(new BrandItem("Matsui", PowerPagerActivity.class));
		brands.add(new BrandItem("Matsushita", PowerPagerActivity.class));
		brands.add(new BrandItem("Max Play", PowerPagerActivity.class));
		brands.add(new BrandItem("Maxell", PowerPagerActivity.class));
		brands.add(new BrandItem("Mazal Electric", PowerPagerActivity.class));
		brands.add(new BrandItem("MBL", PowerPagerActivity.class));
		brands.add(new BrandItem("MECK",PowerPagerActivity.class));
		brands.add(new BrandItem("Medion",PowerPagerActivity.class));
		brands.add(new BrandItem("Mega",PowerPagerActivity.class));
		brands.add(new BrandItem("Memorex", PowerPagerActivity.class));
		brands.add(new BrandItem("Memorex-GPX",PowerPagerActivity.class));
		brands.add(new BrandItem("Meridian", PowerPagerActivity.class));
		brands.add(new BrandItem("Midas", PowerPagerActivity.class));
		brands.add(new BrandItem("Midi", PowerPagerActivity.class));
		brands.add(new BrandItem("Millenium", PowerPagerActivity.class));
		brands.add(new BrandItem("Mingtian",PowerPagerActivity.class));
		brands.add(new BrandItem("Mintek",PowerPagerActivity.class));
		brands.add(new BrandItem("Minton",PowerPagerActivity.class));
		// This name also appears in the leading group near the top, so after filtering the forward
		// search can meet the earlier copy first; both target the same class.
		brands.add(new BrandItem("Mitsubishi",PowerPagerActivity.class));	
		brands.add(new BrandItem("Mitsui",PowerPagerActivity.class));
		brands.add(new BrandItem("Mitzu", PowerPagerActivity.class));
		brands.add(new BrandItem("Momitsu", PowerPagerActivity.class));
		brands.add(new BrandItem("Mondial", PowerPagerActivity.class));
		brands.add(new BrandItem("Moserbaer",PowerPagerActivity.class));
		brands.add(new BrandItem("MP Man",PowerPagerActivity.class));
		brands.add(new BrandItem("Mtb",PowerPagerActivity.class));
		brands.add(new BrandItem("MTC",PowerPagerActivity.class));
		brands.add(new BrandItem("Multitoc",PowerPagerActivity.class));
		brands.add(new BrandItem("Mustek",PowerPagerActivity.class));
		brands.add(new BrandItem("Muvid", PowerPagerActivity.class));
		brands.add(new BrandItem("MXT", PowerPagerActivity.class));
		brands.add(new BrandItem("Myryad", PowerPagerActivity.class));
		brands.add(new BrandItem("NAD", PowerPagerActivity.class));
		brands.add(new BrandItem("Naim", PowerPagerActivity.class));
		brands.add(new BrandItem("Nakamichi", PowerPagerActivity.class));
		brands.add(new BrandItem("Naxa", PowerPagerActivity.class));
		brands.add(new BrandItem("NEC", PowerPagerActivity.class));
		brands.add(new BrandItem("NEO",PowerPagerActivity.class));
		brands.add(new BrandItem("NexxTech",PowerPagerActivity.class));	
		brands.add(new BrandItem("NexxTech-Yahoo",PowerPagerActivity.class));
		brands.add(new BrandItem("Nickelodeon", PowerPagerActivity.class));
		brands.add(new BrandItem("Ninco", PowerPagerActivity.class));
		brands.add(new BrandItem("Nintaus",PowerPagerActivity.class));		
		brands.add(new BrandItem("NitinSonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Nks",PowerPagerActivity.class));
		brands.add(new BrandItem("Noblex",PowerPagerActivity.class));
		brands.add(new BrandItem("Norcent",PowerPagerActivity.class));
		brands.add(new BrandItem("Nortek",PowerPagerActivity.class));
		brands.add(new BrandItem("Nu-Tec",PowerPagerActivity.class));
		brands.add(new BrandItem("Okon",PowerPagerActivity.class));
		brands.add(new BrandItem("Omega",PowerPagerActivity.class));
		brands.add(new BrandItem("Onida",PowerPagerActivity.class));
		brands.add(new BrandItem("Onkyo",PowerPagerActivity.class));
		brands.add(new BrandItem("Oppo",PowerPagerActivity.class));
		brands.add(new BrandItem("Optimus",PowerPagerActivity.class));
		brands.add(new BrandItem("Orion",PowerPagerActivity.class));
		brands.add(new BrandItem("Oritron",PowerPagerActivity.class));
		brands.add(new BrandItem("Pacific", PowerPagerActivity.class));
		brands.add(new BrandItem("Paigao",PowerPagerActivity.class));
		brands.add(new BrandItem("Panavox",PowerPagerActivity.class));
		brands.add(new BrandItem("Panda",PowerPagerActivity.class));	
		brands.add(new BrandItem("Parasound", PowerPagerActivity.class));
		brands.add(new BrandItem("Parker", PowerPagerActivity.class));			
		brands.add(new BrandItem("peekTON",PowerPagerActivity.class));	
		brands.add(new BrandItem("Pensonic",PowerPagerActivity.class));
		brands.add(new BrandItem("Philco",PowerPagerActivity.class));
		brands.add(new BrandItem("Pioneer", PowerPagerActivity.class));
		brands.add(new BrandItem("Polaroid", PowerPagerActivity.class));
		brands.add(new BrandItem("Polytron", PowerPagerActivity.class));
		brands.add(new BrandItem("Positron",PowerPagerActivity.class));
		brands.add(new BrandItem("PowerAcoustik", PowerPagerActivity.class));
		brands.add(new BrandItem("Premier",PowerPagerActivity.class));
		brands.add(new BrandItem("Primare", PowerPagerActivity.class));
		brands.add(new BrandItem("Proscan",PowerPagerActivity.class));
		brands.add(new BrandItem("Prosonic",PowerPagerActivity.class));
		brands.add(new BrandItem("Protron",PowerPagerActivity.class));
		brands.add(new BrandItem("Proview", PowerPagerActivity.class));
		brands.add(new BrandItem("PS Audio", PowerPagerActivity.class));
		brands.add(new BrandItem("Pyle", PowerPagerActivity.class));
		brands.add(new BrandItem("Qfx", PowerPagerActivity.class));
		brands.add(new BrandItem("Qinghuatongfang",PowerPagerActivity.class));
		brands.add(new BrandItem("Qisheng",PowerPagerActivity.class));
		brands.add(new BrandItem("Quandra",PowerPagerActivity.class));
		brands.add(new BrandItem("Qwestar",PowerPagerActivity.class));
		brands.add(new BrandItem("Ranser",PowerPagerActivity.class));
		brands.add(new BrandItem("Recco",PowerPagerActivity.class));
		brands.add(new BrandItem("Red Star",PowerPagerActivity.class));		
		brands.add(new BrandItem("Ricson",PowerPagerActivity.class));
		brands.add(new BrandItem("Rilo",PowerPagerActivity.class));
		brands.add(new BrandItem("Riviera",PowerPagerActivity.class));
		brands.add(new BrandItem("Roadstar", PowerPagerActivity.class));
		brands.add(new BrandItem("Rotel", PowerPagerActivity.class));
		brands.add(new BrandItem("Rowa",PowerPagerActivity.class));
		brands.add(new BrandItem("Royal",PowerPagerActivity.class));
		brands.add(new BrandItem("Runco",PowerPagerActivity.class));
		brands.add(new BrandItem("Samsonic",PowerPagerActivity.class));
		brands.add(new BrandItem("Sankey",PowerPagerActivity.class));
		brands.add(new BrandItem("Sansui", PowerPagerActivity.class));
		brands.add(new BrandItem("Sanxing", PowerPagerActivity.class));
		brands.add(new BrandItem("Sanyang", PowerPagerActivity.class));
		brands.add(new BrandItem("SAST", PowerPagerActivity.class));
		brands.add(new BrandItem("Sceptre",PowerPagerActivity.class));
		brands.add(new BrandItem("Scott", PowerPagerActivity.class));
		brands.add(new BrandItem("SEG",PowerPagerActivity.class));
		brands.add(new BrandItem("Semp",PowerPagerActivity.class));
		brands.add(new BrandItem("Sensory Science", PowerPagerActivity.class));
		brands.add(new BrandItem("Shanshui",PowerPagerActivity.class));

		
		brands.add(new BrandItem("Shengli",PowerPagerActivity.class));
		brands.add(new BrandItem("Sherwood",PowerPagerActivity.class));
		brands.add(new BrandItem("Shida",PowerPagerActivity.class));
		brands.add(new BrandItem("Shihua",PowerPagerActivity.class));
		brands.add(new BrandItem("Shinco",PowerPagerActivity.class));
		brands.add(new BrandItem("Silvercrest", PowerPagerActivity.class));
		brands.add(new BrandItem("Sima", PowerPagerActivity.class));
		brands.add(new BrandItem("Singer", PowerPagerActivity.class));
		brands.add(new BrandItem("Singsung", PowerPagerActivity.class));
		brands.add(new BrandItem("Sinotec", PowerPagerActivity.class));
		brands.add(new BrandItem("Skyworth", PowerPagerActivity.class));
		brands.add(new BrandItem("Smc", PowerPagerActivity.class));
		brands.add(new BrandItem("Soken",PowerPagerActivity.class));
		brands.add(new BrandItem("Sonashi",PowerPagerActivity.class));	
		brands.add(new BrandItem("Songxia", PowerPagerActivity.class));
		brands.add(new BrandItem("Sound", PowerPagerActivity.class));		
		brands.add(new BrandItem("Speler",PowerPagerActivity.class));
		brands.add(new BrandItem("Sungale",PowerPagerActivity.class));
		brands.add(new BrandItem("Sunny",PowerPagerActivity.class));
		brands.add(new BrandItem("Sunstech", PowerPagerActivity.class));
		brands.add(new BrandItem("Suohua",PowerPagerActivity.class));
		brands.add(new BrandItem("Suoni",PowerPagerActivity.class));
		brands.add(new BrandItem("Supersonic",PowerPagerActivity.class));
		brands.add(new BrandItem("Supra",PowerPagerActivity.class));
		brands.add(new BrandItem("Sylvania", PowerPagerActivity.class));
		brands.add(new BrandItem("Sylvania-DVR90DEA",PowerPagerActivity.class));
		brands.add(new BrandItem("Symphonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Syntax", PowerPagerActivity.class));
		brands.add(new BrandItem("Takara",PowerPagerActivity.class));
		brands.add(new BrandItem("Target",PowerPagerActivity.class));
		brands.add(new BrandItem("TCM",PowerPagerActivity.class));
		brands.add(new BrandItem("Teac", PowerPagerActivity.class));
		brands.add(new BrandItem("Technics", PowerPagerActivity.class));
		brands.add(new BrandItem("Technika",PowerPagerActivity.class));
		brands.add(new BrandItem("Techwood",PowerPagerActivity.class));
		brands.add(new BrandItem("Tectoy",PowerPagerActivity.class));
		brands.add(new BrandItem("Tedelex", PowerPagerActivity.class));
		brands.add(new BrandItem("Tekno",PowerPagerActivity.class));
		brands.add(new BrandItem("Telefunken",PowerPagerActivity.class));
		brands.add(new BrandItem("Tesco",PowerPagerActivity.class));
		brands.add(new BrandItem("Teufel", PowerPagerActivity.class));
		brands.add(new BrandItem("Tevion", PowerPagerActivity.class));
		brands.add(new BrandItem("Thomson", PowerPagerActivity.class));
		brands.add(new BrandItem("TMSON", PowerPagerActivity.class));
		brands.add(new BrandItem("Toshiba",PowerPagerActivity.class));
		brands.add(new BrandItem("Tp",PowerPagerActivity.class));		
		brands.add(new BrandItem("Trutech", PowerPagerActivity.class));
		brands.add(new BrandItem("UBX",PowerPagerActivity.class));		
		brands.add(new BrandItem("Ultronic",PowerPagerActivity.class));
		brands.add(new BrandItem("Unikon",PowerPagerActivity.class));
		brands.add(new BrandItem("Unison Research",PowerPagerActivity.class));
		brands.add(new BrandItem("United", PowerPagerActivity.class));		
		brands.add(new BrandItem("V Inc", PowerPagerActivity.class));		
		brands.add(new BrandItem("Vestel",PowerPagerActivity.class));
		brands.add(new BrandItem("Vicini",PowerPagerActivity.class));
		brands.add(new BrandItem("Victor", PowerPagerActivity.class));
		brands.add(new BrandItem("Videocon",PowerPagerActivity.class));	
		brands.add(new BrandItem("Vinverth",PowerPagerActivity.class));
		brands.add(new BrandItem("Viore", PowerPagerActivity.class));	
		brands.add(new BrandItem("Vivax", PowerPagerActivity.class));
		brands.add(new BrandItem("Vivo",PowerPagerActivity.class));
		brands.add(new BrandItem("VocoPro",PowerPagerActivity.class));
		brands.add(new BrandItem("Vox",PowerPagerActivity.class));
		brands.add(new BrandItem("Vsonic", PowerPagerActivity.class));
		brands.add(new BrandItem("Wanbao",PowerPagerActivity.class));
		brands.add(new BrandItem("Wanlida",PowerPagerActivity.class));
		brands.add(new BrandItem("Wanyan", PowerPagerActivity.class));	
		brands.add(new BrandItem("Weifa", PowerPagerActivity.class));
		brands.add(new BrandItem("Welkin", PowerPagerActivity.class));
		brands.add(new BrandItem("Wharfedale", PowerPagerActivity.class));
		brands.add(new BrandItem("XBox", PowerPagerActivity.class));			
		brands.add(new BrandItem("Xenon",PowerPagerActivity.class));	
		brands.add(new BrandItem("Xiandai",PowerPagerActivity.class));		
		brands.add(new BrandItem("Xianke", PowerPagerActivity.class));	
		brands.add(new BrandItem("Xianpai", PowerPagerActivity.class));			
		brands.add(new BrandItem("Xiapu", PowerPagerActivity.class));	
		brands.add(new BrandItem("Xiaxin", PowerPagerActivity.class));	
		brands.add(new BrandItem("Xintianli", PowerPagerActivity.class));		
		brands.add(new BrandItem("Xiongmao", PowerPagerActivity.class));
		
		brands.add(new BrandItem("Xiron",PowerPagerActivity.class));
		brands.add(new BrandItem("Xoro", PowerPagerActivity.class));
		brands.add(new BrandItem("Xwave", PowerPagerActivity.class));
		brands.add(new BrandItem("Yahoo",PowerPagerActivity.class));
		brands.add(new BrandItem("Yajia",PowerPagerActivity.class));
		brands.add(new BrandItem("Yamaha",PowerPagerActivity.class));	
		brands.add(new BrandItem("Yamakawa",PowerPagerActivity.class));	
		brands.add(new BrandItem("Yishang", PowerPagerActivity.class));			
		brands.add(new BrandItem("Youbisheng",PowerPagerActivity.class));	
		brands.add(new BrandItem("Yuxing", PowerPagerActivity.class));	
		brands.add(new BrandItem("Zapai", PowerPagerActivity.class));
		brands.add(new BrandItem("Zec",PowerPagerActivity.class));
		brands.add(new BrandItem("Zenith", PowerPagerActivity.class));
		brands.add(new BrandItem("Zhongxing",PowerPagerActivity.class));
		// Must come after the list is complete, because the adapter is constructed from brands
		// here and later additions would not be part of the initial binding.
		setupViews();
	}
	/**
	 * Binds the brand list to the ListView, ties the search box to the adapter's filter, and
	 * installs the click handler that resolves a tapped row to its entry in brands.
	 */
	private void setupViews(){
		// Receives the full brands list; what it shows after filtering is a subset of these rows.
		brandAdapter=new DeviceListAdapter(this, brands, R.layout.remote_list_item);
		
		ListView listView = (ListView) findViewById(R.id.list_product);
		EditText keywordEdit= (EditText) findViewById(R.id.etSearch);
			
	    listView.setAdapter(brandAdapter);
	    
		// Only onTextChanged does work; the other two callbacks are required by TextWatcher and
		// left empty.
		keywordEdit.addTextChangedListener(new TextWatcher() {

	        @Override
	        public void afterTextChanged(Editable s) {

	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count) {

	            // Each keystroke re-filters with the whole current text, not just the changed
	            // characters, so deleting back to an empty string passes an empty filter string to
	            // the adapter.
	            brandAdapter.getFilter().filter(s.toString());

	        }
	    });
	    
	
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Set before navigation so the value handed to the helper below is true.
				itemClicked=true;
				// The name is read from the tapped row's own view, so it reflects what the user
				// saw even when the visible list is filtered and positions no longer match indices
				// in brands.
				TextView textView = (TextView) view.findViewById(R.id.txt_pdt_name);
				String namedata=textView.getText().toString();
				
				// Starts null and is filled by one of the two branches below before any helper
				// sees it.
				Class toActivity = null;
				
				// With no filter active, the tapped position equals the index in brands, so the
				// names match and the target is taken directly.
				if(textView.getText().toString().equals(brands.get(position).getName())){
					toActivity = brands.get(position).getTargetClass();
				}else{
					// the list may be filtered: search forward in the full list for the clicked name
					while(!(textView.getText().toString().equals(brands.get(position).getName()))){
						
						// Walks forward through brands from the tapped position until the shown
						// name matches. Example: if the first visible row shows the name stored at
						// index 10, brands.get(0) holds a different name, so position steps 1, 2 …
						// 10 and stops there. This depends on the shown name occurring at or after
						// the tapped position in brands, which holds when filtering keeps the
						// original order.
						position++;
						// Updated on every step, so when the loop exits it holds the class of the
						// matched entry.
						toActivity = brands.get(position).getTargetClass();
						
					}
				}
				
				// Only values 1, 2 and 3 reach a helper; each passes the resolved class, the click
				// flag, the shown name and a fixed category string to the helper created for that
				// same value in setupAds, so the field used here is non-null.
				switch (adType) {
				case 0:
					// With adType 0 no helper exists and this branch starts nothing itself.
					break;
				case 1:
					googleAds.startActivityWithAd(toActivity, itemClicked, namedata, "DVDPlayers");
					break;
				case 2:
					facebookAds.startActivityWithAd(toActivity, itemClicked, namedata, "DVDPlayers");
					break;
					
				case 3:
					// This helper's method name differs from the other two, but it receives the
					// same four arguments in the same order.
					mopubAds.showInterstitialOrStart(toActivity, itemClicked, namedata, "DVDPlayers");
					
					
					break;
	
				default:
					break;
				}
				
			}

		});
		
	}
	
	
	/**
	 * The default back handling runs first, then MainActivity2 is started explicitly, so pressing
	 * back here opens that screen rather than relying only on what sits beneath this one in the
	 * back stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent=new Intent(BrandListActivity.this, MainActivity2.class);
	    startActivity(intent);
	}
	/**
	 * Only the helper for value 2 gets a teardown call here; the null check also guards against
	 * onDestroy running when setupAds did not create that helper.
	 */
	@Override
	protected void onDestroy() {
		
		if (facebookAds != null && adType == 2) {
			facebookAds.destroyBannerAd();
		}

		// Called after the helper's teardown so the banner is released while the activity is still
		// in the middle of being destroyed, not after.
		super.onDestroy();
	}

	
	/**
	 * Reads the stored helper index, copies it into adType, then creates only the matching helper
	 * and starts its banner and full-screen calls against the layout's container view.
	 */
	public void setupAds(){
	

		// Requires setContentView to have run, since this lookup searches the current layout; the
		// same view is handed to whichever helper is created.
		View rellay = findViewById(R.id.getView);
		
		// A separate preference file from the one read in onCreate, though both use the same key
		// name.
		SharedPreferences sharedPref = getSharedPreferences("Ads", 0);
		// Returns 0 both when the key is missing and when 0 was stored, so the next check cannot
		// yet tell those cases apart.
		savedAdType = sharedPref.getInt("nmmber", 0);
		
		// A second read with default 1 separates the cases: a missing key now yields 1, while a
		// stored 0 still yields 0. Example: fresh install gives 0 then 1, so adType becomes 1; a
		// stored 3 skips this branch and adType becomes 3.
		if(savedAdType ==0){
			savedAdType = sharedPref.getInt("nmmber", 1);
		}
		
		adType=savedAdType;
		switch (adType) {
		// Value 0 creates no helper, which is also why the click switch and onDestroy do nothing
		// for it.
		case 0:
			
			break;
		case 1:
			
			// Created with this activity as context; its banner call receives the container view
			// and then its full-screen call is made straight away during onCreate.
			googleAds=new GoogleAdMob(BrandListActivity.this);
			googleAds.loadBannerAd(rellay);
			googleAds.showInterstitial();
			break;
		case 2:
			
			// Same sequence as value 1, but this helper is the one released in onDestroy.
			facebookAds=new FaceBookAds(BrandListActivity.this);
			facebookAds.loadBannerAd(rellay);
			facebookAds.showInterstitial();
			break;
		case 3:
			
			// Unlike the other two, this helper gets a separate load call for its full-screen unit
			// with the activity passed again, and its click-time method decides later whether to
			// show it.
			mopubAds = new MopubAds(BrandListActivity.this);
			mopubAds.loadBanner(rellay);
			mopubAds.loadInterstitial(BrandListActivity.this);
			break;
			

		// Any stored value above 3 or below 0 leaves all three helper fields null, and adType
		// keeps that value, so clicks also match no helper branch.
		default:
			break;
		}
		
		

	}

	
	
	 

}

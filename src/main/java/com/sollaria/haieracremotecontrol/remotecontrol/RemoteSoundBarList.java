/*
 * Shows a searchable list of sound bar brands and opens the remote screen for the chosen one,
 * passing through the ad network the user was assigned. onCreate reads the stored IR flag, sets up
 * ads, fills the brand list and then wires the list. setupAds must run before any click, because
 * the click handler uses the ad object it created. The stored network number picks which object is
 * built and which one the click handler calls to launch the next screen. Typing in the search box
 * filters the adapter. A tap maps the visible row back to an entry in the full list before
 * launching.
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

public class RemoteSoundBarList extends AppCompatActivity {
	
	MenuEntryAdapter adapter;
	ArrayList<MenuEntry> items;
	
	GoogleAdMob googleAds;
	FaceBookAds facebookAds;
	MopubAds mopubAds;
	/**
	 * Set to true on the first tap and never reset here; the ad helpers receive it on each launch
	 * call.
	 */
	Boolean itemClicked = false;	
	public static int count;
	
	Boolean hasIrEmitter;
	/**
	 * adNetwork is copied from savedAdNetwork in setupAds. onCreate, the click handler and
	 * onDestroy all switch on it: 1, 2 or 3 select the matching ad helper.
	 */
	int savedAdNetwork, adNetwork;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_list_view);
		
		// Reads the boolean the splash screen stores under this key in "IrC" preferences; it is
		// false when nothing has been stored yet.
		SharedPreferences pref = getSharedPreferences("IrC", 0);
		hasIrEmitter = pref.getBoolean("nmmber",false);
		
		// Runs before setupList so that the helper matching adNetwork exists before the list can
		// be tapped.
		setupAds();
		
		// Every brand opens LocalPowerActivity, so the title is what tells the screens apart. Some
		// titles appear twice, such as Samsung, Haier, Sharp and Vizio. The click search below
		// stops at the first matching title at or after the tapped position.
		items = new ArrayList<MenuEntry>();
		items.add(new ListItem("Panasonic", LocalPowerActivity.class));
		items.add(new ListItem("Samsung", LocalPowerActivity.class));
		items.add(new ListItem("Sony", LocalPowerActivity.class));
		items.add(new ListItem("Toshiba", LocalPowerActivity.class));
		items.add(new ListItem("Vizio", LocalPowerActivity.class));
		
		items.add(new ListItem("Haier", LocalPowerActivity.class));
		items.add(new ListItem("Sharp", LocalPowerActivity.class));
		items.add(new ListItem("LG", LocalPowerActivity.class));
		items.add(new ListItem("Philips", LocalPowerActivity.class));
		items.add(new ListItem("TCL", LocalPowerActivity.class));
		items.add(new ListItem("Pioneer", LocalPowerActivity.class));
		items.add(new ListItem("Apex", LocalPowerActivity.class));
		items.add(new ListItem("Ar+Sound", LocalPowerActivity.class));
		items.add(new ListItem("Audionic", LocalPowerActivity.class));
		items.add(new ListItem("AudioSource", LocalPowerActivity.class));
		items.add(new ListItem("Aura", LocalPowerActivity.class));
		items.add(new ListItem("Bauhn", LocalPowerActivity.class));
		items.add(new ListItem("Samsung", LocalPowerActivity.class));
		items.add(new ListItem("Bose", LocalPowerActivity.class));
		items.add(new ListItem("Boston Acoustics", LocalPowerActivity.class));
		items.add(new ListItem("Canton", LocalPowerActivity.class));
		items.add(new ListItem("Coby", LocalPowerActivity.class));
		items.add(new ListItem("Definitive", LocalPowerActivity.class));
		items.add(new ListItem("Denon", LocalPowerActivity.class));
		items.add(new ListItem("Edifier", LocalPowerActivity.class));
		items.add(new ListItem("Haier", LocalPowerActivity.class));
		items.add(new ListItem("Harman Kardon", LocalPowerActivity.class));
		items.add(new ListItem("iLive", LocalPowerActivity.class));
		items.add(new ListItem("Insignia", LocalPowerActivity.class));
		items.add(new ListItem("JBL", LocalPowerActivity.class));
		items.add(new ListItem("JVC", LocalPowerActivity.class));
		
		items.add(new ListItem("Magnat", LocalPowerActivity.class));
		items.add(new ListItem("Maxell", LocalPowerActivity.class));
		items.add(new ListItem("Monster", LocalPowerActivity.class));
		items.add(new ListItem("Nakamichi", LocalPowerActivity.class));
		items.add(new ListItem("Onkyo", LocalPowerActivity.class));
		items.add(new ListItem("Orbitsound", LocalPowerActivity.class));
		items.add(new ListItem("Polk", LocalPowerActivity.class));
		items.add(new ListItem("Pure Digital", LocalPowerActivity.class));
		items.add(new ListItem("Pyle", LocalPowerActivity.class));
		items.add(new ListItem("Sceptre", LocalPowerActivity.class));
		items.add(new ListItem("Sharp", LocalPowerActivity.class));
		items.add(new ListItem("Sonos", LocalPowerActivity.class));
		items.add(new ListItem("Sunny", LocalPowerActivity.class));
		items.add(new ListItem("Teufel", LocalPowerActivity.class));
		items.add(new ListItem("Velodyne", LocalPowerActivity.class));
		items.add(new ListItem("Vizio", LocalPowerActivity.class));
		items.add(new ListItem("Yamaha", LocalPowerActivity.class));
		items.add(new ListItem("ZVOX", LocalPowerActivity.class));
		
		setupList();
	}

	private void setupList() {
		
		// The adapter gets the full items list; the filter changes what the ListView shows, but
		// the items list itself keeps every entry.
		adapter = new MenuEntryAdapter(this, items, R.layout.remote_list_item);
		ListView list = (ListView) findViewById(R.id.list_product);
		EditText editsearch = (EditText) findViewById(R.id.etSearch);
		list.setAdapter(adapter);
		
		// Capture Text in EditText
		editsearch.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable arg0) {}			
			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {}

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				// Filters again on every keystroke with the whole current text. An empty string is
				// passed through to the filter unchanged.
				adapter.getFilter().filter(arg0.toString());
			}
		});
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				Class targetClass = null;
				// The flag is sent to the ad helper with every launch.
				itemClicked = true;
				
				// Reads the tapped row's title from its view. Position is an index into the
				// filtered rows, so it can point at a different entry in items.
				TextView tv = view.findViewById(R.id.txt_pdt_name);
				final String SOUNDBAR_NAME = tv.getText().toString();
				
				// The filtered position may lag behind the full list, so walk forward to the matching title
				if(tv.getText().toString().equals(items.get(position).getTitle())){
					targetClass = items.get(position).getTargetClass();
				} else {
					// Example: after typing "JBL" the only row is JBL at position 0. items[0] is
					// "Panasonic", so the loop steps forward until items[position] is "JBL", and
					// targetClass ends up holding that entry's class.
					while(!tv.getText().toString().equals(items.get(position).getTitle())){
						targetClass = items.get(++position).getTargetClass();
					}
				}

				// The brand name and the "SoundBar" category go with the target class to the
				// chosen ad helper, which launches the next screen. Any adNetwork other than 1 to
				// 3 matches no case, so the tap launches nothing.
				switch (adNetwork){
					case 1:
						googleAds.startAfterAdWithDevice(targetClass, itemClicked, SOUNDBAR_NAME, "SoundBar");
						break;
					case 2:
						facebookAds.launchWithDevice(targetClass, itemClicked, SOUNDBAR_NAME, "SoundBar");
						break;
					case 3:
						mopubAds.showInterstitialThenLaunch(targetClass, itemClicked, SOUNDBAR_NAME, "SoundBar");
						break;

				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity, and then MainActivity is started again as a new screen.
		super.onBackPressed();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// The Facebook banner is destroyed only when that helper was built, which setupAds does
		// only for network 2.
		if (facebookAds != null && adNetwork == 2){
			facebookAds.destroyBanner();
		}
		super.onDestroy();
	}
	
	public void setupAds(){
		final View rootView = findViewById(R.id.getView);
		SharedPreferences adSet = getSharedPreferences("Ads", 0);
		
		// Reads the network number the splash screen stored in "Ads" preferences.
		savedAdNetwork = adSet.getInt("nmmber", 0);

		// If the key is missing, the second read returns its default of 1, so adNetwork becomes
		// AdMob. If a 0 was stored, both reads return 0 and no ad helper is built.
		if (savedAdNetwork == 0){
			savedAdNetwork = adSet.getInt("nmmber", 1);
		}
		adNetwork = savedAdNetwork;
		
		// Each case builds one helper, loads its banner into the root view and prepares an
		// interstitial for the next item tap.
		switch (adNetwork){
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

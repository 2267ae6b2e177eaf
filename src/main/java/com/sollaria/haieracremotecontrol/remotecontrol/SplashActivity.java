/*
 * Runs at launch: it opens and closes the database manager, starts the MoPub SDK, and on first
 * detection records whether the phone has an IR emitter and picks an ad network at random. Both
 * values go into preferences ("IrC" and "Ads", key "nmmber"), which the list screens read later.
 * After a one-second splash animation, it opens MainActivity and finishes. If any step throws an
 * exception, it stores false for the IR flag and opens MainActivity at once.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {

	/**
	 * The defaults give the range 1 to 2. The no-emitter branch widens it to 1 to 3.
	 */
	int minAdNetwork = 1, maxAdNetwork = 2, adNetwork;
	static Boolean sdkInitialized = false, irPrefChecked = false;
	ConsumerIrManager irManager;
	SharedPreferences adsPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = getSharedPreferences("IrC", 0);
		Boolean hasIrEmitter = pref.getBoolean("nmmber",false);

		try {
			DatabaseManager dbManager = DatabaseManager.getInstance(this);
			dbManager.open();
			dbManager.close();

			List<String> networksToInit = new ArrayList<>();
			networksToInit.add("com.mopub.mobileads.VungleRewardedVideo");
			SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mopub_Interstitial_id)).withNetworksToInit(networksToInit).build();

			MoPub.initializeSdk(this, sdkConfiguration, createSdkListener());
			adsPrefs = getSharedPreferences("Ads", 0);
			int savedAdNetwork = adsPrefs.getInt("nmmber", 0);

			irManager = (ConsumerIrManager) getSystemService("consumer_ir");

			// Once true has been stored, this whole block is skipped on later launches. When the
			// phone has no emitter, false is stored, so the check runs again each launch.
			if (! hasIrEmitter) {
				assert irManager != null;
				if(irManager != null && irManager.hasIrEmitter()){

					SharedPreferences.Editor editor = getSharedPreferences("IrC", 0).edit();
					editor.putBoolean("nmmber", true);
					editor.apply();

					// nextInt((2 - 1) + 1) returns 0 or 1, and adding 1 gives network 1 or 2.
					adNetwork =  new Random().nextInt((maxAdNetwork - minAdNetwork) + 1) + minAdNetwork;

					// A network is written only when none is stored yet, so it stays the same from
					// one launch to the next.
					if (savedAdNetwork == 0) {
						SharedPreferences.Editor ed = getSharedPreferences("Ads", 0).edit();
						ed.putInt("nmmber", adNetwork);
						ed.apply();
					}
				} else{

					SharedPreferences.Editor editor = getSharedPreferences("IrC", 0).edit();
					editor.putBoolean("nmmber", false);
					editor.apply();

					// Without an IR emitter the MoPub network is also eligible
					maxAdNetwork = 3;
					minAdNetwork = 1;
					// nextInt(3) + 1 gives 1, 2 or 3.
					adNetwork =  new Random().nextInt((maxAdNetwork - minAdNetwork) + 1) + minAdNetwork;

					if (savedAdNetwork == 0) {
						SharedPreferences.Editor ed = getSharedPreferences("Ads", 0).edit();
						ed.putInt("nmmber", adNetwork);
						ed.apply();
					}
				}
			}
			
			// The window background is cast to AnimationDrawable, so the theme's background must
			// be an animation-list for this line to work.
			AnimationDrawable splashAnimation = (AnimationDrawable) getWindow().getDecorView().getBackground();
			splashAnimation.start();
			
			// After 1000 ms, MainActivity is started and the splash screen is finished.
			new Handler().postDelayed(new Runnable() {
			    @Override
			    public void run() {
			    Intent i = new Intent(SplashActivity.this, MainActivity.class);
		        startActivity(i);
		        finish();
			    }
			}, 1000);

		} catch (Exception ex){
			// On any exception, the IR flag is set to false and MainActivity starts immediately,
			// without the delay and without finishing the splash screen.
			SharedPreferences.Editor editor = getSharedPreferences("IrC", 0).edit();
			editor.putBoolean("nmmber", false);
			editor.apply();

			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);
		}
	}

    private SdkInitializationListener createSdkListener() {
        return () -> {
            // Nothing to do once SDK initialization has finished.
        };
    }
}

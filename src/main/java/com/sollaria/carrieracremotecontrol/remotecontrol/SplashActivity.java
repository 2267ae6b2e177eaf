/*
 * On launch, opens and closes the database, starts MoPub SDK initialization, and picks a random ad
 * mode, then opens MainActivity after one second and finishes. The emitter check and mode pick run
 * only while the IrC flag is not true. The IrC flag records whether an IR emitter was found. The
 * Ads value holds the mode that the list activities read in initAds. It is written only while the
 * stored value is 0, so a chosen mode persists across launches. Any exception in this path sets
 * the IrC flag to false and opens MainActivity immediately.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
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

/**
 * Splash screen: initializes MoPub, picks the ad network on first run and opens the main screen.
 */

public class SplashActivity extends AppCompatActivity {
    SharedPreferences adPrefs;
    int randomAdType=0;
    ConsumerIrManager irManager;
    static Boolean isSaved = false;
    static Boolean irManagerChecked = false;
    /**
     * These are inclusive bounds for the random mode; the no-emitter branch raises maxAdType to 3.
     */
    int minAdType = 1, maxAdType = 2;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("IrC",
                Context.MODE_PRIVATE);
        final Boolean ready= prefs.getBoolean("nmmber",false);

        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(SplashActivity.this);
            databaseManager.openDatabase();
            databaseManager.closeDatabase();


            List<String> additionalNetworks = new ArrayList<>();
            additionalNetworks.add("com.mopub.mobileads.VungleRewardedVideo");



            // The builder takes its ad unit id from resources, and withNetworksToInit adds the
            // listed class to SDK initialization.
            SdkConfiguration configuration = new SdkConfiguration.Builder(getString(R.string.mopub_Interstitial_id))
                    .withNetworksToInit(additionalNetworks)
                    .build();
            // The splash timer does not wait for this call to complete; the listener's callback is
            // empty.
            MoPub.initializeSdk(this, configuration, createInitListener());


            adPrefs = getSharedPreferences("Ads",
                    Context.MODE_PRIVATE);
            // 0 means no mode has been stored yet.
            final int nmmber = adPrefs.getInt("nmmber", 0);


            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

            // This block is skipped once the IrC flag is true, that is, after any launch that
            // found an emitter.
            if (!ready) {
                assert irManager != null;
                if (irManager == null || !irManager.hasIrEmitter()) {

                    SharedPreferences.Editor editor = getSharedPreferences("IrC", MODE_PRIVATE).edit();
                    editor.putBoolean("nmmber", false);
                    editor.apply();

                    // without an IR emitter the MoPub network (3) is also allowed
                    maxAdType = 3;
                    minAdType = 1;
                    Random rand = new Random();
                    // nextInt(3) gives 0 to 2, so the mode is 1, 2 or 3.
                    randomAdType = rand.nextInt((maxAdType - minAdType) + 1) + minAdType;
                    // Only a missing or zero value is replaced; a stored mode is kept even when
                    // this launch draws a different number.
                    if (nmmber == 0) {
                        SharedPreferences.Editor editor1 = getSharedPreferences("Ads", MODE_PRIVATE).edit();
                        editor1.putInt("nmmber", randomAdType);
                        editor1.apply();
                    }


                } else {

                    SharedPreferences.Editor editor = getSharedPreferences("IrC", MODE_PRIVATE).edit();
                    editor.putBoolean("nmmber", true);
                    editor.apply();

                    Random rand = new Random();
                    // Here the bounds stay at 1 and 2, so nextInt(2) + 1 gives 1 or 2.
                    randomAdType = rand.nextInt((maxAdType - minAdType) + 1) + minAdType;
                    if (nmmber == 0) {
                        SharedPreferences.Editor editor1 = getSharedPreferences("Ads", MODE_PRIVATE).edit();
                        editor1.putInt("nmmber", randomAdType);
                        editor1.apply();
                    }


                }
            }


            // The window background has to be an AnimationDrawable; otherwise the cast throws and
            // the catch block takes over.
            final AnimationDrawable animationDrawable = (AnimationDrawable) getWindow().getDecorView().getBackground();
            animationDrawable.start();
            Handler h = new Handler();
            // After 1000 ms MainActivity starts, and finish() removes the splash from the back
            // stack.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // start the main activity and finish splash screen

                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }, 1000);
        }catch (Exception e){
            // This fallback leaves the Ads value as it was and opens MainActivity without the
            // delay.
            SharedPreferences.Editor editor = getSharedPreferences("IrC", MODE_PRIVATE).edit();
            editor.putBoolean("nmmber", false);
            editor.apply();

            startActivity(new Intent(SplashActivity.this,MainActivity.class));
        }
    }

    /**
     * Returns a listener whose callback does nothing; no step in the splash depends on
     * initialization finishing.
     */
    private SdkInitializationListener createInitListener() {

        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }
}

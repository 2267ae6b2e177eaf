/*
 * Runs at launch. It opens and closes the DatabaseManager and starts the MoPub SDK. While the
 * "IrC" flag is false (absent or stored false), it records whether the device has an IR emitter
 * and, if no ad type is stored yet, saves a random one. It then starts the window background
 * animation and, after one second, opens MainActivity2 and finishes. Any exception in that block
 * stores false for the IR flag and opens MainActivity2 at once.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

public class SplashActivity extends AppCompatActivity {

    /**
     * This is the inclusive range for the random ad type. onCreate raises maxAdType to 3 on
     * devices without an IR emitter.
     */
    int minAdType = 1;
    int maxAdType = 2;
    SharedPreferences adsPrefs;
    int randomAdType;
    ConsumerIrManager irManager;
    static Boolean isInitialized = false;
    static Boolean isFirstRun = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        SharedPreferences prefS = getSharedPreferences("IrC", 0);
        Boolean irChecked = prefS.getBoolean("nmmber", false);

        try {

            // Opening and closing here touches the database at launch, so any exception it throws
            // lands in the catch below.
            DatabaseManager dbProvider = DatabaseManager.getInstance(SplashActivity.this);
            dbProvider.open();
            dbProvider.close();

            List<String> additionalNetworks = new ArrayList<>();
            additionalNetworks.add("com.mopub.mobileads.VungleRewardedVideo");

            SdkConfiguration sdkConfiguration;
            sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mopub_Interstitial_id))
                    .withNetworksToInit(additionalNetworks)
                    .build();
            MoPub.initializeSdk(this, sdkConfiguration, createSdkListener());

            adsPrefs = getSharedPreferences("Ads", 0);
            // 0 means no ad type has been stored yet, and only then is the random pick saved.
            int adNumber = adsPrefs.getInt("nmmber", 0);

            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

                /* Check if it is the first time launching the app
                   or if there is an Ir present or not */
            if (!irChecked) {
                assert irManager != null;
                // With an emitter, only types 1 and 2 can be picked. The flag is stored as true,
                // so later launches skip this block.
                if (irManager != null && irManager.hasIrEmitter()) {
                    SharedPreferences.Editor editor = getSharedPreferences("IrC", 0).edit();
                    editor.putBoolean("nmmber", true);
                    editor.apply();

                    // nextInt(max - min + 1) returns 0 to max - min. With min 1 and max 2, that is
                    // nextInt(2), plus 1, which gives 1 or 2.
                    randomAdType = new Random().nextInt((maxAdType - minAdType) + 1) + minAdType;
                    if (adNumber == 0) {
                        SharedPreferences.Editor edit = getSharedPreferences("Ads", 0).edit();
                        edit.putInt("nmmber", randomAdType);
                        edit.apply();
                    }
                } else {

                    SharedPreferences.Editor editor = getSharedPreferences("IrC", 0).edit();
                    editor.putBoolean("nmmber", false);
                    editor.apply();

                    // Without an emitter the range becomes 1 to 3: nextInt(3) gives 0 to 2, and
                    // adding 1 gives 1, 2 or 3. Because false is stored, this branch runs again on
                    // later launches, but the pick is saved only while the stored ad number is
                    // still 0.
                    maxAdType = 3;
                    minAdType = 1;
                    randomAdType = new Random().nextInt((maxAdType - minAdType) + 1) + minAdType;
                    if (adNumber == 0) {
                        SharedPreferences.Editor edit = getSharedPreferences("Ads", 0).edit();
                        edit.putInt("nmmber", randomAdType);
                        edit.apply();
                    }

                }
            }

            // The window background must be an AnimationDrawable. Any other type makes the cast
            // throw, and the catch path runs.
            AnimationDrawable animA = (AnimationDrawable) getWindow().getDecorView().getBackground();
            animA.start();


            Handler pause = new Handler();

            // After 1000 ms, MainActivity2 starts and the splash finishes, so back does not return
            // here.
            pause.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }catch (Exception e){

            // On any failure the IR flag is reset to false and MainActivity2 opens without the
            // delay.
            SharedPreferences.Editor editor = getSharedPreferences("IrC", 0).edit();
            editor.putBoolean("nmmber", false);
            editor.apply();
            startActivity(new Intent(SplashActivity.this, MainActivity2.class));
        }
    }

    private SdkInitializationListener createSdkListener()
    {
        // The callback is empty, so nothing here waits for the SDK to finish initializing.
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished()
            {

            }
        };
    }

}

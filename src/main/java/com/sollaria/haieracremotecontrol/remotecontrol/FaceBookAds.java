/*
 * Manages Facebook interstitial and banner ads for a given Context, and opens remote screens
 * either directly or behind a loaded interstitial. showInterstitial must run before any launch
 * method, because those methods read interstitialAd whenever ads are active. Each launch method
 * stores the target in launchIntent and its wait choice in startOnFailure; the interstitial's
 * dismiss and error callbacks later read both to open that screen. When
 * SplashActivity.sdkInitialized and SplashActivity.irPrefChecked are both true, every method skips
 * ad work and launch methods open the screen at once. Any ad click sets irPrefChecked and writes a
 * value under "nmmber" in the "Ads" preferences.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sollaria.haieracremotecontrol.R;

public class FaceBookAds extends Intent {
    /* Interstitial Add */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Read by the interstitial's onError callback: when true, a failed load still opens
     * launchIntent.
     */
    private Boolean startOnFailure = false;
    private Context context;
    /**
     * The screen to open next. Each launch call replaces it, so the dismiss callback opens
     * whatever target was set most recently.
     */
    Intent launchIntent;

    public FaceBookAds(Context context) {
        this.context = context;
    }

    public void showInterstitial() {
        // With both flags set, no ad object is created and interstitialAd stays null. The launch
        // methods test the same flags first, so they skip it in that case.
        if(SplashActivity.sdkInitialized && SplashActivity.irPrefChecked){
            Log.v("Already Clicked",">>>>>>>");
        }else{
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_Interstitial_id));


        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(">>>>", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the ad is what opens the pending screen, followed by a cancelable
                // progress dialog.
                context.startActivity(launchIntent);
                ProgressDialog.show(context, "",
                        "Setting Up Your Remote...", true, true);

                Log.d(">>>>", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Interstitial ad failed to load
                try {


                    // A failed load records 1 under "nmmber" in the "Ads" preferences, whatever
                    // startOnFailure holds.
                    SharedPreferences sharedPreference = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreference.edit();
                    editor.putInt("nmmber", 1);
                    editor.apply();
                    // The screen opens here only if the launch call passed shouldWait as true. The
                    // direct-start branches clear this flag, so a late error does not open the
                    // screen a second time.
                    if (startOnFailure) {
                        context.startActivity(launchIntent);

                        ProgressDialog.show(context, "",
                                "Setting Up Your Remote...", true, true);

                    }
                    Log.d(">>>>", "Interstitial ad failed to load: " + error.getErrorMessage());
                } catch (Exception e) {
                    // If anything in the error handling throws, the pending screen is still
                    // started.
                    context.startActivity(launchIntent);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d(">>>>", "Interstitial ad is loaded and ready to be displayed!" + ad);

            }

            @Override
            public void onAdClicked(Ad ad) {

                // Once SplashActivity.sdkInitialized is also true, this click makes every method
                // of this class skip ads.
                SplashActivity.irPrefChecked=true;
                Boolean irPref = context
                        .getSharedPreferences("IrC",
                                context.MODE_PRIVATE)
                        .getBoolean("nmmber",
                                false);
                // The stored value depends on the "nmmber" boolean in the separate "IrC"
                // preferences: 1 when it is true, 3 when it is false or missing.
                if (irPref) {
                    SharedPreferences sharedPreference = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreference.edit();
                    editor.putInt("nmmber", 1);
                    editor.apply();
                    Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                } else {
                    SharedPreferences sharedPreference = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreference.edit();
                    editor.putInt("nmmber", 3);
                    editor.apply();
                    Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                }
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(">>>>", "Interstitial ad impression logged!");

                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }
    }

    // load specific remote with device
    public void launchWithDevice(Class intentClass, Boolean shouldWait, String remoteName, String deviceName) {
        // Puts remoteName and deviceName under the extra keys CheckIr reads. While ads are active,
        // a loaded interstitial is shown and the screen opens when it is dismissed; otherwise the
        // screen opens at once.
        startOnFailure = shouldWait;
        launchIntent = new Intent(context, intentClass);
        launchIntent.putExtra("STRING_I_NEED", remoteName);
        launchIntent.putExtra("STRING_I_NEED_FOR_DEVICES", deviceName);
        if(SplashActivity.sdkInitialized && SplashActivity.irPrefChecked){
            context.startActivity(launchIntent);
            ProgressDialog.show(context, "",
                    "Setting Up Your Remote...", true, true);
        }else{
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {

                context.startActivity(launchIntent);
                // Clearing the flag after a direct start keeps a later onError from opening the
                // same screen again.
                startOnFailure = false;
                ProgressDialog.show(context, "",
                        "Setting Up Your Remote...", true, true);
            }
        }

    }
    /**
     * Works like launchWithDevice, but a loaded interstitial appears only after a two-second
     * countdown dialog.
     */
    public void launchWithDeviceAndWait(Class intentClass, Boolean shouldWait, String remoteName, String deviceName) {
        startOnFailure = shouldWait;
        launchIntent = new Intent(context, intentClass);
        launchIntent.putExtra("STRING_I_NEED", remoteName);
        launchIntent.putExtra("STRING_I_NEED_FOR_DEVICES", deviceName);
        if(SplashActivity.sdkInitialized && SplashActivity.irPrefChecked){
            context.startActivity(launchIntent);
            ProgressDialog.show(context, "",
                    "Setting Up Your Remote...", true, true);
        }else {
            if (interstitialAd.isAdLoaded()) {
                // Showing a simple wait timer
                final ProgressDialog pd = ProgressDialog.show(context, "", "Please wait loading ads. Seconds remaining: ", true);
                // Ticks about once a second for 2000 ms. Integer division shows whole seconds
                // left, so 1500 ms remaining displays 1.
                new CountDownTimer(2000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        pd.setMessage("Please wait loading ads. Seconds remaining: " + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        // The countdown dialog is closed before the ad is shown, so it does not
                        // stay open behind it.
                        pd.dismiss();
                        interstitialAd.show();
                    }
                }.start();
            } else {

                context.startActivity(launchIntent);
                startOnFailure = false;
                ProgressDialog.show(context, "",
                        "Setting Up Your Remote...", true, true);
            }
        }
    }

    // launch with a remote without device name
    void launchWithRemote(Class ClassActivity,Boolean shouldWait ,String remoteName) {
        startOnFailure = shouldWait;
        launchIntent = new Intent(context, ClassActivity);
        launchIntent.putExtra("STRING_I_NEED", remoteName);
        // Unlike the other launch methods, this direct-start branch shows no progress dialog.
        if(SplashActivity.sdkInitialized && SplashActivity.irPrefChecked){
            context.startActivity(launchIntent);
        }else{
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                context.startActivity(launchIntent);
                startOnFailure = false;
                ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
            }
        }
    }
    /**
     * view must contain a LinearLayout with id facebook_banner_container. The container is made
     * visible and the 50 dp banner is added to it before the banner loads.
     */
    public void showBanner(View view){
        if(SplashActivity.sdkInitialized && SplashActivity.irPrefChecked){
            Log.v("Already Clicked",">>>>>>>");
        }else {
            bannerAd = new AdView(context, context.getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout bannerContainer = (LinearLayout) view.findViewById(R.id.facebook_banner_container);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.addView(bannerAd);
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A banner click always records 1 in the "Ads" preferences, unlike an
                    // interstitial click, which checks "IrC" first.
                    SplashActivity.irPrefChecked=true;

                    SharedPreferences sharedPreference = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreference.edit();
                    editor.putInt("nmmber", 1);
                    editor.apply();
                    Log.d(">>>>", "Interstitial ad clicked! >>>> 1");

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            bannerAd.loadAd();
        }
    }
    /**
     * Releases the banner made by showBanner. Does nothing when both SplashActivity flags are true
     * or when no banner was created.
     */
    public void destroyBanner(){
        if(SplashActivity.sdkInitialized && SplashActivity.irPrefChecked){
            Log.v("Already Clicked",">>>>>>>");
        }else {
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        }
    }



}

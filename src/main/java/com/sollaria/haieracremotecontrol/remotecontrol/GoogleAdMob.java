/*
 * Wraps Google Mobile Ads for the remote screens: it loads a banner into a given view, and an
 * interstitial shown before opening the next activity. Both are skipped when
 * SplashActivity.sdkInitialized and SplashActivity.irPrefChecked are both true, and the target
 * activity then opens directly. The startAfterAd methods store the target as pendingIntent, then
 * either show the loaded interstitial, whose close event starts the target, or start it at once.
 * Ad clicks set SplashActivity.sdkInitialized and write 2 or 3 under nmmber in the Ads
 * preferences, chosen by the IrC flag.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollaria.haieracremotecontrol.R;

/**
 * Extends Intent but is used through its methods, which all rely on the Context held here for ads,
 * preferences and launches.
 */
public class GoogleAdMob extends Intent {

    /**
     * True when the target should still open if the interstitial fails to load; cleared whenever
     * the target is started directly.
     */
    private Boolean startAfterAd = false;
    private InterstitialAd interstitialAd;
    /**
     * Activity opened after the interstitial closes; the startAfterAd methods set it before any ad
     * is shown.
     */
    private Intent pendingIntent;
    private Context context;

    public GoogleAdMob(Context context) {
        this.context = context;
    }

    /**
     * Must run before startAfterAd or startAfterAdWithDevice unless both SplashActivity flags are
     * true, because those methods then call interstitialAd.isLoaded.
     */
    public void loadInterstitialAd() {
        if (SplashActivity.sdkInitialized && SplashActivity.irPrefChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.google_Interstitial_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    Log.d(">>>>>", "The interstitial Loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load records 2 under nmmber in the Ads preferences. When a launch
                    // is waiting, it also opens the target without an ad.
                    SharedPreferences apreferences = context.getSharedPreferences("Ads", 0);
                    SharedPreferences.Editor prefsEditorAd = apreferences.edit();
                    prefsEditorAd.putInt("nmmber", 2);
                    prefsEditorAd.apply();

                    Log.d(">>>>>", "The interstitial Error " + errorCode);
                    if (startAfterAd)
                        context.startActivity(pendingIntent);
                }

                @Override
                public void onAdClicked() {
                    // With irPrefChecked also true, this flag makes later calls in this class skip
                    // ads.
                    SplashActivity.sdkInitialized = true;
                    SharedPreferences sharedPref = context.getSharedPreferences("IrC", 0);
                    // The IrC flag picks the stored value: true writes 2, and false or missing
                    // writes 3.
                    Boolean firstTime = sharedPref.getBoolean("nmmber", false);
                    if (firstTime) {
                        SharedPreferences apreferences = context.getSharedPreferences("Ads", 0);
                        SharedPreferences.Editor prefsEditorAd = apreferences.edit();
                        prefsEditorAd.putInt("nmmber", 2);
                        prefsEditorAd.apply();

                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                    } else {
                        SharedPreferences apreferences = context.getSharedPreferences("Ads", 0);
                        SharedPreferences.Editor prefsEditorAd = apreferences.edit();
                        prefsEditorAd.putInt("nmmber", 3);
                        prefsEditorAd.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");


                    }
                }

                @Override
                public void onAdOpened() {
                    Log.d(">>>>>", "Ad Open ");
                }

                @Override
                public void onAdLeftApplication() {
                    // Same 2-or-3 choice as a click, but without setting the SplashActivity flag.
                    SharedPreferences sharedPref = context.getSharedPreferences("IrC", 0);
                    Boolean firstTime = sharedPref.getBoolean("nmmber", false);
                    if (firstTime) {
                        SharedPreferences apreferences = context.getSharedPreferences("Ads", 0);
                        SharedPreferences.Editor prefsEditorAd = apreferences.edit();
                        prefsEditorAd.putInt("nmmber", 2);
                        prefsEditorAd.apply();

                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                    } else {
                        SharedPreferences apreferences = context.getSharedPreferences("Ads", 0);
                        SharedPreferences.Editor prefsEditorAd = apreferences.edit();
                        prefsEditorAd.putInt("nmmber", 3);
                        prefsEditorAd.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");


                    }
                    Log.d(">>>>>", "ad close");

                }

                @Override
                public void onAdClosed() {
                    // Closing the interstitial is what opens the target, followed by a cancelable
                    // spinner on the current context.
                    context.startActivity(pendingIntent);
                    ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                }
            });

        }
    }


    public void startAfterAdWithDevice(Class cls, Boolean startAfterAd, String model,String device) {
        this.startAfterAd = startAfterAd;
        this.pendingIntent = new Intent(context, cls);
        this.pendingIntent.putExtra("STRING_I_NEED", model);
        this.pendingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        // There are three paths. With ads off, the target opens at once. A loaded interstitial is
        // shown after a 2-second countdown. Otherwise, the target opens immediately.
        if (SplashActivity.sdkInitialized && SplashActivity.irPrefChecked) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
        } else if (interstitialAd.isLoaded()) {
            final ProgressDialog progressDialog = ProgressDialog.show(context, "", "Please wait loading ads. Seconds remaining: ", true);
            // Ticks every second over 2 seconds; integer division turns, for example, 1999 ms left
            // into 1 in the message.
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                    progressDialog.setMessage("Please wait loading ads. Seconds remaining: " + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    progressDialog.dismiss();
                    // The target opens only from onAdClosed, after the user dismisses the ad.
                    interstitialAd.show();
                }
            }.start();
        } else {
            context.startActivity(pendingIntent);
            // Cleared so that a later onAdFailedToLoad does not open the target a second time.
            this.startAfterAd = false;
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Same as startAfterAdWithDevice, but passes only the model extra and shows the interstitial
     * without a countdown.
     */
    void startAfterAd(Class cls, Boolean startAfterAd, String model) {
        this.startAfterAd = startAfterAd;
        pendingIntent = new Intent(context, cls);
        pendingIntent.putExtra("STRING_I_NEED", model);
        if (SplashActivity.sdkInitialized && SplashActivity.irPrefChecked) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(pendingIntent);
            this.startAfterAd = false;
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * root must contain googleAdView. The banner is made visible only when ads are not skipped,
     * and a click sets sdkInitialized and writes 2 to the Ads preferences.
     */
    public void loadBannerAd(View root) {
        if (SplashActivity.sdkInitialized && SplashActivity.irPrefChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {

            AdView googleAdView = (AdView) root.findViewById(R.id.googleAdView);
            googleAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            googleAdView.loadAd(adRequest);

            googleAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    SplashActivity.sdkInitialized = true;
                    SharedPreferences apreferences = context.getSharedPreferences("Ads", 0);
                    SharedPreferences.Editor prefsEditorAd = apreferences.edit();
                    prefsEditorAd.putInt("nmmber", 2);
                    prefsEditorAd.apply();

                    Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                }
            });

        }
    }

}

/*
 * Wraps Google AdMob to show a banner and an interstitial and to launch a chosen activity around
 * the interstitial, in the same pattern as FaceBookAds. showInterstitial must be called before
 * either start method, since it alone assigns interstitialAd and begins its load. The start
 * methods store pendingIntent and startAfterAd, then either launch directly or show the ad, whose
 * close or load-failure callback performs the launch. Clicks set SplashActivity.isInitialized and
 * write 2 or 3 under "nmmber" in the "Ads" preferences. With SplashActivity.isFirstRun also true,
 * every method here skips ads.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

public class GoogleAdMob extends Intent {
    private Context context;
    /**
     * When true, onAdFailedToLoad launches pendingIntent itself.
     */
    private Boolean startAfterAd = false;
    /**
     * Set by each start method before branching. onAdClosed and onAdFailedToLoad read whatever it
     * holds when they fire.
     */
    private Intent pendingIntent;
    private InterstitialAd interstitialAd;
    public GoogleAdMob(Context context){
        this.context = context;
    }

    public void showInterstitial() {
        // Ads are skipped only when both static flags are true. Otherwise a fresh interstitial
        // replaces any earlier one.
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            Log.v("Already Clicked", ">>>>>>>");
        }else {
            // Create interstitial ad.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.google_Interstitial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    Log.d(">>>>>", "The interstitial Loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Called when an ad request failed.
                    SharedPreferences prefs = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Writes 2 to "nmmber" in "Ads" on every failed load, whether or not a launch
                    // follows.
                    editor.putInt("nmmber", 2);
                    editor.apply();
                    Log.d(">>>>>", "The interstitial Error " + errorCode);
                    if (startAfterAd) {
                        // Unlike the Facebook error path, this launch comes without a progress
                        // dialog.
                        context.startActivity(pendingIntent);
                    }
                }

                public void onAdClicked() {
                    // Sets isInitialized, the counterpart of the isFirstRun flag set by Facebook
                    // clicks. Ads stop only once both flags are true.
                    SplashActivity.isInitialized = true;
                    // Ad clicked.
                    SharedPreferences prefs = context.getSharedPreferences("IrC", Context.MODE_PRIVATE);
                    // A true "nmmber" boolean in "IrC" leads to 2 in "Ads"; false or absent leads
                    // to 3.
                    Boolean stringNeeded = prefs.getBoolean("nmmber", false);
                    if (stringNeeded) {
                        SharedPreferences prefs2 = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("nmmber", 2);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                    } else {
                        SharedPreferences prefs2 = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }
                }

                @Override
                public void onAdOpened() {
                    Log.d(">>>>>", "Ad Open ");

                }

                public void onAdLeftApplication() {
                    // Repeats the click bookkeeping, so leaving the app writes the same value
                    // again. It does not touch isInitialized.
                    SharedPreferences prefs = context.getSharedPreferences("IrC", Context.MODE_PRIVATE);
                    Boolean stringNeeded = prefs.getBoolean("nmmber", false);
                    if (stringNeeded) {
                        SharedPreferences prefs2 = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("nmmber", 2);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                    } else {
                        SharedPreferences prefs2 = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }
                    Log.d(">>>>>", "ad close");
                }

                @Override
                public void onAdClosed() {
                    // The normal launch after a shown ad. Any interstitial shown by the start
                    // methods ends here when closed.
                    context.startActivity(pendingIntent);
                    ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                }
            });
        }
    }

    /**
     * Starts the given activity, showing the interstitial first if it is loaded.
     */
    public void startActivityWithAd(Class activityName, Boolean startAfter, String model, String brand) {
        // Both fields are stored first because the ad callbacks read them after this method
        // returns.
        startAfterAd = startAfter;
        pendingIntent = new Intent(context, activityName);
        pendingIntent.putExtra("STRING_I_NEED",model);
        pendingIntent.putExtra("STRING_I_NEED_FOR_DEVICES",brand);
        // If ads are suppressed, it launches at once. A loaded ad waits for the countdown.
        // Otherwise it launches now. The middle check needs interstitialAd already assigned by
        // showInterstitial.
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        }else if (interstitialAd.isLoaded()) {
            final ProgressDialog dialog = ProgressDialog.show(context,"","Please wait loading ads. Seconds remaining: ",true);
            // Ticks every 1000 ms over 2000 ms. The seconds shown use integer division, so 1999 ms
            // displays 1.
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                    dialog.setMessage("Please wait loading ads. Seconds remaining: " + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    dialog.dismiss();
                    // onAdClosed then launches pendingIntent.
                    interstitialAd.show();
                }
            }.start();
        } else {
            context.startActivity(pendingIntent);
            // Cleared so that a failure reported later by the still-loading ad does not launch the
            // activity again.
            startAfterAd = false;
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Puts only the model extra and shows a loaded ad immediately, with no countdown.
     */
    void startActivityWithAdOnly(Class activityName, Boolean startAfter, String model) {
        startAfterAd = startAfter;
        pendingIntent = new Intent(context, activityName);
        pendingIntent.putExtra("STRING_I_NEED",model);
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(pendingIntent);
            startAfterAd = false;
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * The View parameter shadows the context field. It must contain an AdView with id
     * googleAdView, while preferences still come from the field.
     */
    public void loadBannerAd(View context){
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            Log.v("Already Clicked",">>>>>>>");
        }else {
            AdView mAdView = (AdView) context.findViewById(R.id.googleAdView);
            mAdView.setVisibility(View.VISIBLE);
            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            // Only clicks are handled: a click sets isInitialized and writes 2 to "nmmber" in
            // "Ads".
            mAdView.setAdListener(new AdListener() {
                public void onAdClicked() {
                    SplashActivity.isInitialized = true;
                    // Banner ad clicked
                    SharedPreferences prefs2 = GoogleAdMob.this.context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    editor2.putInt("nmmber",2);
                    editor2.apply();

                    Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                }
            });
        }
    }

}

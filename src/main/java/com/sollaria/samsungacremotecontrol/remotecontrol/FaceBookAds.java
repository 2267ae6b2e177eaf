/*
 * Wraps the Facebook Audience Network SDK to show a banner and an interstitial ad, and to start a
 * chosen activity before or after the interstitial. showInterstitial must run first, because it
 * alone assigns the interstitial that the three start methods query, and it begins loading that
 * ad. Each start method builds pendingIntent with the model (and brand) extras, then either
 * launches it at once or shows the ad, whose dismiss or error callback launches it later. Ad
 * clicks set SplashActivity.isFirstRun and write an int under "nmmber" in the "Ads" preferences.
 * Once SplashActivity.isInitialized and isFirstRun are both true, every method here skips ads.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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
    /**
     * This context is used for building ads, reading preferences, launching activities and showing
     * progress dialogs. ProgressDialog.show needs a window, so it must be an Activity context.
     */
    private Context context;
    /**
     * When true, an interstitial load error also launches pendingIntent, so the next screen still
     * opens.
     */
    private Boolean startAfterAd = false;
    /**
     * Each start call overwrites this. The ad callbacks read whatever it holds at the moment they
     * fire.
     */
    Intent pendingIntent;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    public FaceBookAds(Context context){
        this.context = context;
    }

    public void showInterstitial() {
        // Ads are skipped only when both static flags are true. Otherwise a new interstitial is
        // created and loaded, replacing any earlier one.
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            Log.v("Already Clicked", ">>>>>>>");
        }else {
            // Create interstitial ad.
            interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_Interstitial_id));
            // Set listener
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(">>>>", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal is the normal route to the next screen after a start method has
                    // shown the ad.
                    context.startActivity(pendingIntent);
                    ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
                    Log.d(">>>>", "Interstitial ad dismissed.");


                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // Records 1 under "nmmber" in the "Ads" preferences before any launch,
                        // whatever startAfterAd holds.
                        SharedPreferences prefs = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("nmmber", 1);
                        editor.apply();
                        if (startAfterAd) {
                            // Launches only when the caller asked for it. The fallback branches of
                            // the start methods clear startAfterAd after launching directly, so a
                            // late error does not start the activity a second time.
                            context.startActivity(pendingIntent);
                            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                        }
                        // Ad failed to load.
                        Log.d(">>>>", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }catch (Exception e){
                        // Any exception while writing or launching falls back to a plain launch,
                        // without the progress dialog.
                        context.startActivity(pendingIntent);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed.
                    Log.d(">>>>", "Interstitial ad is loaded and ready to be displayed!"+ad);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Together with SplashActivity.isInitialized, this flag makes every later call
                    // in this class skip ads.
                    SplashActivity.isFirstRun = true;
                    // Ad clicked.
                    SharedPreferences prefs = context.getSharedPreferences("IrC",Context.MODE_PRIVATE);
                    // Reads a boolean from the separate "IrC" file. True writes 1 to "Ads"; false,
                    // which is also the default when the key is absent, writes 3.
                    Boolean stringNeeded = prefs.getBoolean("nmmber", false);
                    if (stringNeeded) {
                        SharedPreferences prefs2 = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("nmmber",1);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                    } else {
                        SharedPreferences prefs2 = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("nmmber",3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged.
                    Log.d(">>>>", "Interstitial ad impression logged!");
                }
            });
            // Loading is asynchronous. A start call made before the ad is ready finds isAdLoaded
            // false and takes the direct-launch branch.
            interstitialAd.loadAd();
        }
    }

    /**
     * Starts the given activity, showing the interstitial first if it is loaded.
     */
    public void startActivityWithAd(Class activityName, Boolean startAfter, String model, String brand) {
        // Both fields are stored before branching because the ad callbacks read them after this
        // method returns.
        startAfterAd = startAfter;
        pendingIntent = new Intent(context, activityName);
        pendingIntent.putExtra("STRING_I_NEED",model);
        pendingIntent.putExtra("STRING_I_NEED_FOR_DEVICES",brand);
        // There are three outcomes. If ads are suppressed, it launches now. If the ad is ready, it
        // shows the ad and lets onInterstitialDismissed launch. Otherwise it launches now.
        // interstitialAd is only assigned by showInterstitial, so that call must come first.
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        } else if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(pendingIntent);
            // Cleared so that a load error arriving later does not launch pendingIntent again.
            startAfterAd = false;
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        }
    }

    /**
     * Same three branches as startActivityWithAd, except that a loaded ad is shown only after a
     * two-second countdown dialog.
     */
    public void startActivityWithAdCountdown(Class activityName, Boolean startAfter, String model, String brand) {
        startAfterAd = startAfter;
        pendingIntent = new Intent(context, activityName);
        pendingIntent.putExtra("STRING_I_NEED",model);
        pendingIntent.putExtra("STRING_I_NEED_FOR_DEVICES",brand);
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        } else if (interstitialAd.isAdLoaded()) {
            // This four-argument show is not cancelable, unlike the "Setting Up" dialogs, so it
            // stays until onFinish dismisses it.
            final ProgressDialog dialog = ProgressDialog.show(context,"","Please wait loading ads. Seconds remaining: ",true);
            // Runs 2000 ms with a tick every 1000 ms. The message uses integer division, so a tick
            // at 2000 ms shows 2 and one at 1999 ms shows 1.
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                    dialog.setMessage("Please wait loading ads. Seconds remaining: " + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    dialog.dismiss();
                    // The launch then follows from onInterstitialDismissed.
                    interstitialAd.show();
                }
            }.start();
        } else {
            context.startActivity(pendingIntent);
            startAfterAd = false;
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        }
    }

    /**
     * This variant puts only the model extra. When ads are suppressed it launches without a
     * progress dialog, unlike the other branches.
     */
    void startActivityWithAdOnly(Class activityName, Boolean startAfter, String model) {
        startAfterAd = startAfter;
        pendingIntent = new Intent(context, activityName);
        pendingIntent.putExtra("STRING_I_NEED",model);
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            context.startActivity(pendingIntent);
        } else if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(pendingIntent);
            startAfterAd = false;
            ProgressDialog.show(context,"","Setting Up Your Remote...",true, true);
        }
    }

    /**
     * The View parameter shadows the context field. The view is searched for the container, while
     * this.context builds the AdView and reads the ad unit id.
     */
    public void loadBannerAd(View context){
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            Log.v("Already Clicked", ">>>>>>>");
        }else {
            // Instantiate an AdView.
            bannerAd = new AdView(this.context, this.context.getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
            // The passed view must contain a LinearLayout with id facebook_banner_container for
            // the cast and the calls after it.
            LinearLayout container = (LinearLayout) context.findViewById(R.id.facebook_banner_container);
            // Add the AdView to the app layout
            container.setVisibility(View.VISIBLE);
            container.addView(bannerAd);
            // Only clicks are handled. A click sets isFirstRun and writes 1 to "nmmber" in "Ads",
            // so once isInitialized is also true, later banners and interstitials are skipped.
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    SplashActivity.isFirstRun = true;
                    // Banner ad clicked
                    SharedPreferences prefs2 = FaceBookAds.this.context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    editor2.putInt("nmmber",1);
                    editor2.apply();

                    Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Request an ad
            bannerAd.loadAd();
        }
    }
    /**
     * Does nothing while ads are suppressed. The null check covers a call made before loadBannerAd
     * has created a banner.
     */
    public void destroyBannerAd(){
        if (SplashActivity.isInitialized && SplashActivity.isFirstRun ) {
            Log.v("Already Clicked", ">>>>>>>");
        }else {
            if (bannerAd != null){
                bannerAd.destroy();
            }
        }
    }
}

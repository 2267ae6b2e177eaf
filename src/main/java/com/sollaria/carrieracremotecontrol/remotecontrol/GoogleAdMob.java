/*
 * Same role as FaceBookAds, but built on the Google Mobile Ads SDK. showInterstitial creates and
 * loads an interstitial. The launch methods store a target in pendingIntent and startAfterAd, then
 * either show the ad or open the target directly. The listener opens pendingIntent when the ad
 * closes, or on a load failure when startAfterAd is set. Ad work is skipped when both
 * SplashActivity.isSaved and SplashActivity.irManagerChecked are true, and a click here sets
 * isSaved. showInterstitial must run before any launch method while ads are on, since only it
 * creates interstitialAd.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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
    private InterstitialAd interstitialAd;

    /**
     * Whether a load failure should still open pendingIntent; cleared when a launch method opens
     * the target directly, so a later failure callback cannot open it again.
     */
    private Boolean startAfterAd = false;

    Intent pendingIntent;


    public GoogleAdMob(Context context) {
        this.context = context;
    }

    public void showInterstitial() {
        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {


            // Each call builds a new ad object; the callbacks read pendingIntent and startAfterAd
            // as they stand when they fire, not when the ad was loaded.
            interstitialAd = new InterstitialAd(context);

            interstitialAd.setAdUnitId(context.getString(R.string.google_Interstitial_id));

            interstitialAd.loadAd(new AdRequest.Builder().build());

            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    Log.d(">>>>>", "The interstitial Loaded");
                }

                // e is the SDK error code; this records 2 and, when requested, opens the target
                // without the progress dialog that onAdClosed shows.
                @Override
                public void onAdFailedToLoad(int e) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                    editor.putInt("nmmber", 2);
                    editor.apply();
                    Log.d(">>>>>", "The interstitial Error " + e);
                    if (startAfterAd) {
                        context.startActivity(pendingIntent);
                    }
                }

                // Sets isSaved, so once irManagerChecked is also true the gated methods skip ads;
                // writes 2 to "Ads" when the "IrC" flag is true and 3 otherwise.
                @Override
                public void onAdClicked() {
                    SplashActivity.isSaved = true;
                    boolean Check = Boolean.valueOf(context.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));


                    if (Check) {


                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 2);
                        editor.apply();

                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");

                    } else {


                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");


                    }
                }

                @Override
                public void onAdOpened() {
                    Log.d(">>>>>", "Ad Open ");
                }


                // Repeats the click's preference write, 2 or 3 depending on the "IrC" flag, but
                // leaves isSaved unchanged.
                @Override
                public void onAdLeftApplication() {
                    boolean Check = Boolean.valueOf(context.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));


                    if (Check) {


                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 2);
                        editor.apply();

                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");

                    } else {


                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");


                    }
                    Log.d(">>>>>", "ad close");
                }

                // Closing the shown ad is the normal route to the target; it opens pendingIntent
                // with a cancelable progress dialog.
                @Override
                public void onAdClosed() {
                    context.startActivity(pendingIntent);
                    ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                }
            });

        }

    }

    /**
     * Unlike FaceBookAds.launchActivity, this shows a loaded ad only after a two-second countdown
     * dialog; otherwise the target opens at once and startAfterAd is cleared.
     */
    public void launchActivity(Class<?> cls, Boolean startactivity, String string, String button_name) {
        startAfterAd = startactivity;
        pendingIntent = new Intent(context, cls);
        pendingIntent.putExtra("STRING_I_NEED", string);
        pendingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", button_name);
        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
        } else {
            if (interstitialAd.isLoaded()) {

                final ProgressDialog progressDialog = ProgressDialog.show(context, "", "Please wait loading ads. Seconds remaining: ", true);


                // Counts down 2000 ms in 1000 ms steps; the seconds shown use integer division, so
                // 1990 ms left reads 1.
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        progressDialog.setMessage("Please wait loading ads. Seconds remaining: " + millisUntilFinished / 1000);
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        interstitialAd.show();
                    }
                }.start();

            } else {
                context.startActivity(pendingIntent);
                startAfterAd = false;
                ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);

                Log.d(">>>>>", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * Passes only STRING_I_NEED and shows a loaded ad at once, with no countdown.
     */
    void launchActivitySingleExtra(Class<?> cls, Boolean startactivity, String string) {
        startAfterAd = startactivity;
        pendingIntent = new Intent(context, cls);
        pendingIntent.putExtra("STRING_I_NEED", string);
        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
        } else {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                context.startActivity(pendingIntent);
                startAfterAd = false;
                ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);

                Log.d(">>>>>", "The interstitial wasn't loaded yet.");
            }
        }
    }


    /**
     * Uses the AdView already present in view's layout under googleAdView, makes it visible and
     * requests an ad, without creating a new view.
     */
    public void loadBannerAd(View view) {


        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {

            AdView adView = view.findViewById(R.id.googleAdView);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                // A banner click sets isSaved and records 2 without consulting the "IrC" flag.
                @Override
                public void onAdClicked() {
                    SplashActivity.isSaved = true;
                    SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                    editor.putInt("nmmber", 2);
                    editor.apply();
                    Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                }
            });

        }

    }

}

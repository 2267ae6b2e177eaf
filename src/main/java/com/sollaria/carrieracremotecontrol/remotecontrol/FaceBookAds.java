/*
 * Wraps the Facebook ads SDK: it loads an interstitial and a banner, and sends navigation to a
 * target activity through the interstitial when one is ready. showInterstitial must run before any
 * launch method while ads are on, because interstitialAd is created only there. Each launch method
 * stores its target in pendingIntent and startAfterAd. The ad listener then opens that intent when
 * the ad is dismissed, or on a load error when startAfterAd is set. Ad work is skipped once both
 * SplashActivity.isSaved and SplashActivity.irManagerChecked are true, and ad clicks write an int
 * under "nmmber" in the "Ads" preferences.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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
    private Context context;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Whether a failed interstitial load should still open pendingIntent; launch methods clear it
     * when they open the target directly, so a later error callback does not open it a second
     * time.
     */
    private Boolean startAfterAd = false;

    /**
     * Overwritten by each launch call, so ad callbacks open whichever target was requested most
     * recently.
     */
    Intent pendingIntent;

    public FaceBookAds(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh interstitial and starts loading it unless ads are switched off; calling it
     * again replaces the previous ad object and its listener.
     */
    public void showInterstitial() {
        // Ads are skipped only when both static flags are true; a Facebook ad click sets
        // irManagerChecked, and a Google ad click sets isSaved.
        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {


            interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_Interstitial_id));

            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(">>>>", "Interstitial ad is loaded and ready to be displayed!" + ad);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // Records 1 in the "Ads" preferences, then opens the target only if the launch
                    // call asked for it; if anything in the block throws, the catch still opens
                    // pendingIntent so navigation is not lost.
                    try {

                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 1);
                        editor.apply();


                        if (startAfterAd) {
                            context.startActivity(pendingIntent);
                            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);

                        }

                        Log.d(">>>>", "Interstitial ad failed to load: " + adError.getErrorMessage());


                    } catch (Exception e) {
                        context.startActivity(pendingIntent);
                    }


                }


                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.d(">>>>", "Interstitial ad displayed.");
                }

                // Dismissal is the normal route to the target screen after a shown interstitial,
                // with a cancelable spinner shown over the current context.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    context.startActivity(pendingIntent);
                    ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                    Log.d(">>>>", "Interstitial ad dismissed.");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial ad clicked callback
                    SplashActivity.irManagerChecked = true;
                    // The boolean under "nmmber" in "IrC" (false when absent) chooses what is
                    // written to "Ads": true stores 1, false stores 3.
                    boolean Check = Boolean.valueOf(context.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));


                    if (Check) {


                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 1);
                        editor.apply();

                        Log.d(">>>>", "Interstitial ad clicked! >>>> 1");

                    } else {


                        SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");


                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(">>>>", "Interstitial ad impression logged!");
                }
            });

            // Loading is asynchronous, and isAdLoaded stays false until it completes, so a launch
            // call made before then opens the target directly.
            interstitialAd.loadAd();

        }

    }


    /**
     * Opens cls with the model string and the device name as extras, showing the loaded
     * interstitial first when ads are on. Example: ads on but not loaded yet, so the target opens
     * at once and startAfterAd is cleared.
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
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                context.startActivity(pendingIntent);
                startAfterAd = false;
                ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
            }

        }
    }

    /**
     * Same routing as launchActivity, but a loaded ad is shown only after a two-second,
     * non-cancelable countdown dialog.
     */
    public void launchActivityWithCountdown(Class<?> cls, Boolean startactivity, String string, String button_name) {

        startAfterAd = startactivity;
        pendingIntent = new Intent(context, cls);
        pendingIntent.putExtra("STRING_I_NEED", string);
        pendingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", button_name);

        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            context.startActivity(pendingIntent);
            ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
        } else {
            if (interstitialAd.isAdLoaded()) {

                final ProgressDialog progressDialog = ProgressDialog.show(context, "", "Please wait loading ads. Seconds remaining: ", true);


                // Counts down 2000 ms in 1000 ms steps; the seconds shown use integer division, so
                // 1990 ms left reads 1 and 990 ms reads 0.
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
            }

        }
    }

    /**
     * Variant that passes only STRING_I_NEED and shows a loaded ad at once; when ads are switched
     * off it opens the target without the progress dialog the other launch methods show.
     */
    void launchActivitySingleExtra(Class<?> cls, Boolean startactivity, String string) {
        startAfterAd = startactivity;
        pendingIntent = new Intent(context, cls);
        pendingIntent.putExtra("STRING_I_NEED", string);
        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            context.startActivity(pendingIntent);
        } else {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();

            } else {
                context.startActivity(pendingIntent);
                startAfterAd = false;
                ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
            }
        }
    }


    /**
     * Builds a 50 dp high banner, adds it to the LinearLayout with id facebook_banner_container
     * inside view and reveals that container; view must contain that layout, since the lookup
     * result is used directly.
     */
    public void loadBannerAd(View view) {


        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {


            this.bannerAd = new AdView(this.context, context.getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.facebook_banner_container);
            adContainer.setVisibility(View.VISIBLE);


            adContainer.addView(bannerAd);
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                // A banner click sets irManagerChecked and records 1 without consulting the "IrC"
                // flag that the interstitial click reads.
                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    SplashActivity.irManagerChecked = true;
                    SharedPreferences.Editor editor = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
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
     * Releases the banner when one was created; while both flags are true it does nothing, even if
     * a banner was built before they were set.
     */
    public void destroyBannerAd() {

        if (SplashActivity.isSaved && SplashActivity.irManagerChecked) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {

            if (this.bannerAd != null) {
                this.bannerAd.destroy();
            }

        }


    }

}

/*
 * Wraps a MoPub interstitial and banner so that opening a screen can wait for an interstitial. The
 * caller runs loadInterstitial first and later calls showInterstitialThenLaunch with the target
 * class. The intent built there starts when the ad is dismissed, when loading fails while
 * launchAfterAd is set, or at once when no ad is ready.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.sollaria.haieracremotecontrol.R;

public class MopubAds extends Intent {

    private Context context;
    private Intent targetIntent;
    /**
     * True while a launch is waiting on the interstitial; the load-failure callback starts the
     * target only in that case.
     */
    private Boolean launchAfterAd = false;
    private MoPubInterstitial interstitial;
    private MoPubView bannerView;

    MopubAds(Context c) {
        this.context = c;

    }

    public void loadInterstitial(Activity activity) {

        // The interstitial and its listener are created once per instance; later calls only
        // request a new load.
        if (interstitial == null) {
            interstitial = new MoPubInterstitial(activity, context.getString(R.string.mopub_Interstitial_id));
            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(final MoPubInterstitial interstitial) {
                    // The interstitial has been successfully loaded.
                }

                @Override
                public void onInterstitialFailed(final MoPubInterstitial interstitial, final MoPubErrorCode errorCode) {
                    // The interstitial has failed to load.
                    if (launchAfterAd) {
                        context.startActivity(targetIntent);
                    }
                }

                @Override
                public void onInterstitialShown(final MoPubInterstitial interstitial) {
                    // The interstitial has been shown.
                }

                @Override
                public void onInterstitialClicked(final MoPubInterstitial interstitial) {
                    // The interstitial was clicked.
                    Log.d(">>>>>>>>", "Interstitial ad Clicked.");

                }

                @Override
                public void onInterstitialDismissed(final MoPubInterstitial interstitial) {
                    // The interstitial is being dismissed.

                    try {
                        // The target screen opens when the ad closes, and a cancelable progress
                        // dialog with an indeterminate spinner is shown over the current context.
                        context.startActivity(targetIntent);
                        ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                    } catch (Exception e) {
                        context.startActivity(targetIntent);
                    }
                }
            });
        }

        interstitial.load();
    }

    /**
     * Stores al as launchAfterAd and builds the target intent with brand and device under the keys
     * LocalPowerActivity reads. Requires loadInterstitial to have run first, because interstitial
     * is dereferenced here.
     */
    public void showInterstitialThenLaunch(Class c, Boolean al, String brand, String device) {
        launchAfterAd = al;
        targetIntent = new Intent(context, c);
        targetIntent.putExtra("STRING_I_NEED", brand);
        targetIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        if (interstitial.isReady()) {
            interstitial.show();
        } else {
            context.startActivity(targetIntent);
            // Clearing the flag keeps a later load failure from starting the same screen a second
            // time.
            launchAfterAd = false;
        }
    }

    public void loadBanner(View v) {
        bannerView = (MoPubView) v.findViewById(R.id.adview);
        bannerView.setAdUnitId(context.getString(R.string.mopub_banner_id));
        bannerView.loadAd();
    }

    /**
     * Unlike loadBanner, this also makes the view visible and uses the large banner ad unit id.
     */
    void loadLargeBanner(View v) {
        bannerView = (MoPubView) v.findViewById(R.id.adview);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setAdUnitId(context.getString(R.string.mopub_bannerlarge_id));
        bannerView.loadAd();
    }
}

/*
 * Wraps MoPub interstitial and banner ads around the launch of a target activity. loadInterstitial
 * creates one interstitial with a listener and loads it. showInterstitialOrStart then builds the
 * target intent with two string extras and either shows the ad or starts the target at once. The
 * listener shares targetIntent and startOnFailure with showInterstitialOrStart, so it starts the
 * target when the ad is dismissed or, if asked, when loading fails. The banner methods load an ad
 * into the view with id adview under the given root.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

    /**
     * Used for ad unit id strings, for starting the target activity and for the progress dialog.
     */
    private Context context;

    private MoPubInterstitial interstitial;

    private Intent targetIntent;
    /**
     * Read by the failure callback to decide whether a failed load should still launch
     * targetIntent.
     */
    private Boolean startOnFailure = false;
    private MoPubView bannerView;

    MopubAds(Context ctx) {
        context = ctx;
    }

    /**
     * load interstitial
     */
    public void loadInterstitial(Activity ctx) {
        // The interstitial and its listener are built once; later calls reload the same instance.
        if (interstitial == null) {
            interstitial = new MoPubInterstitial(ctx, context.getString(R.string.mopub_Interstitial_id));
            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    // targetIntent and this flag come from the most recent showInterstitialOrStart
                    // call.
                    if (startOnFailure)
                        context.startActivity(targetIntent);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    Log.d(">>>>>>>>", "Interstitial ad Clicked.");

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    try {
                        // Dismissing the ad is the normal route to the target activity, with a
                        // progress dialog shown over it.
                        context.startActivity(targetIntent);
                        ProgressDialog.show(context, "",
                                "Setting Up Your Remote...", true, true);
                    } catch (Exception e) {
                        context.startActivity(targetIntent);
                    }

                }
            });
        }
        interstitial.load();

    }


    /**
     * @param cls             target class
     * @param startOnFailure  start target intent if ad fail to load
     * @param Name            extra passed as STRING_I_NEED
     * @param ModelForDevices extra passed as STRING_I_NEED_FOR_DEVICES
     */
    public void showInterstitialOrStart(Class cls, Boolean startOnFailure, String Name, String ModelForDevices) {
        this.startOnFailure = startOnFailure;
        targetIntent = new Intent(context, cls);
        targetIntent.putExtra("STRING_I_NEED", Name);
        targetIntent.putExtra("STRING_I_NEED_FOR_DEVICES", ModelForDevices);
        // loadInterstitial must have run first, because interstitial is only created there.
        if (interstitial.isReady())
            interstitial.show();
        else {
            // Cleared because the target is started directly here, so a later failure callback
            // does not start it a second time.
            this.startOnFailure = false;
            context.startActivity(targetIntent);
        }

    }

    public void loadBanner(View root) {
        bannerView = (MoPubView) root.findViewById(R.id.adview);
        bannerView.setAdUnitId(context.getString(R.string.mopub_banner_id));
        bannerView.loadAd();
    }

    /**
     * Like loadBanner, but also makes the view visible and uses the large-banner ad unit id.
     */
    void loadLargeBanner(View root) {
        bannerView = (MoPubView) root.findViewById(R.id.adview);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setAdUnitId(context.getString(R.string.mopub_bannerlarge_id));
        bannerView.loadAd();
    }

}

/*
 * Loads MoPub ads for a screen and opens the next activity around an interstitial.
 * loadInterstitial builds the interstitial once and starts a load. launchWithAd stores the target
 * activity and its two string extras in closeIntent, which the interstitial listener reads later.
 * It then shows the ad or starts the activity at once. loadBanner and loadLargeBanner fill the
 * view's adview with a banner unit. launchWithAd reads the interstitial, so loadInterstitial must
 * be called first.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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
    private MoPubInterstitial interstitial;
    private MoPubView bannerView;
    private Intent closeIntent;
    /**
     * When true, a failed interstitial load still starts closeIntent. launchWithAd sets it from
     * its argument and clears it when it starts the activity itself.
     */
    private Boolean launchNewActivityOnLoadFailed = false;


    MopubAds(Context context) {
        this.context = context;
    }

    public void loadInterstitial(Activity activity) {
        // The interstitial and its listener are built only once, so later calls reload the same
        // object.
        if (interstitial == null) {
            interstitial = new MoPubInterstitial(activity, context.getString(R.string.mopub_Interstitial_id));
            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                    // Starts the activity only if launchWithAd asked to force navigation and has
                    // not already started it directly.
                    if (launchNewActivityOnLoadFailed) {
                        context.startActivity(closeIntent);
                    }
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                    Log.d(">>>>>>>>", "Interstitial ad Clicked.");
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                    // If starting the activity or showing the dialog throws, the catch starts
                    // closeIntent again so the user still moves on.
                    try {
                        context.startActivity(closeIntent);
                        ProgressDialog.show(context, "", "Setting Up Your Remote...", true, true);
                    } catch (Exception e) {
                        context.startActivity(closeIntent);
                    }
                }
            });

        }
        interstitial.load();
    }


    public void launchWithAd(Class klass, Boolean forceNewActivity, String string_i_need, String string_i_need_for_devices) {
        launchNewActivityOnLoadFailed = forceNewActivity;
        closeIntent = new Intent(context, klass);
        closeIntent.putExtra("STRING_I_NEED", string_i_need);
        closeIntent.putExtra("STRING_I_NEED_FOR_DEVICES", string_i_need_for_devices);
        if (interstitial.isReady()) {
            interstitial.show();
        } else {
            // Cleared so that a later load failure does not start the same activity a second time.
            launchNewActivityOnLoadFailed = false;
            context.startActivity(closeIntent);
        }

    }


    public void loadBanner(View view) {
        bannerView = (MoPubView) view.findViewById(R.id.adview);
        bannerView.setAdUnitId(context.getString(R.string.mopub_banner_id));
        bannerView.loadAd();
    }

    void loadLargeBanner(View view) {
        bannerView = (MoPubView) view.findViewById(R.id.adview);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setAdUnitId(context.getString(R.string.mopub_bannerlarge_id));
        bannerView.loadAd();

    }
}

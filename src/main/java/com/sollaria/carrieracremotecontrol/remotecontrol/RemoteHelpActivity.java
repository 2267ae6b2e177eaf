/*
 * Help screen opened when an infrared send finds no emitter or fails. It may load a large banner
 * ad, and its email button sends the typed model number and a readable device name to an address
 * taken from resources. Back needs two presses within 20 seconds. The first shows a toast and sets
 * up the rating prompt; the second finishes and opens MainActivity.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

import java.util.Random;

public class RemoteHelpActivity extends AppCompatActivity {
    Intent nextIntent;

    int minRandom,maxRandom,randomValue;
    public MopubAds ads;
    boolean backPressedOnce;

    {
        // An instance initializer runs before any constructor body; it sets the random range and
        // the back-press flag.
        minRandom =1; maxRandom =1;  backPressedOnce = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir_activity);

        final View nRandomAdsContainer = findViewById(R.id.parent);

        Random rand = new Random();
        // With min and max both 1 this is nextInt(1) + 1 = 0 + 1 = 1, so the banner always loads.
        randomValue = rand.nextInt((maxRandom - minRandom) + 1) + minRandom;

        ads = new MopubAds(this);

        if(randomValue == 1)
            ads.loadLargeBanner(nRandomAdsContainer);

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model number is read when the button is clicked; empty text is sent as-is.
                EditText editText = (EditText)findViewById(R.id.modelNo);
                String modelNumber = editText.getText().toString();


                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",getString(R.string.donothaveiremail), null));

                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                intent.putExtra(Intent.EXTRA_TEXT, "Device Name : "+getDeviceName()+"\n\nTv Model : "+modelNumber);
                // resolveActivity returns null when no installed app handles mailto, so a toast is
                // shown instead of a chooser.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Send email..."));
                } else {
                    Toast.makeText(RemoteHelpActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * The model alone is used when it already begins with the maker name; the check is
     * case-sensitive. For example, maker "acme" and model "acme phone 2" give "Acme Phone 2", but
     * model "Acme X1" gives "Acme Acme X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace character. A non-letter
     * keeps the pending capital for the next letter, so "x 2go" becomes "X 2Go". Other letters
     * keep their case. Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        StringBuilder phrase = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    /**
     * Sets the library's display thresholds (0 install days, 0 events, 2 launches, reset on
     * dismiss) and the texts of its rate, confirm and feedback dialogs. It then asks the library
     * to show the prompt if those conditions hold.
     */
    public void showRatingPrompt() {
        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this)
                .setInstallDays(0)
                .setEventsTimes(0)
                .setLaunchTimes(2);

        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this).resetOnDismiss(true);



        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this).showIfMeetsConditions();
        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this).setFeedbackReceivedListener(new com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String value) {
                // Echoes whatever feedback text the library passes back in a short toast.
                Toast.makeText(RemoteHelpActivity.this, value, Toast.LENGTH_SHORT).show();
            }
        });

        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);

        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this)
                .setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);
        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this)
                .setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);


    }

    @Override
    public void onBackPressed() {

        // The flag is still true only if this press comes within 20 seconds of the first one.
        if (backPressedOnce) {
            super.onBackPressed();
            nextIntent  = new Intent(RemoteHelpActivity.this,MainActivity.class);
            startActivity(nextIntent);
        }
        else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            showRatingPrompt();

            // Clears the flag after 20 seconds. A press at 25 seconds is therefore treated as a
            // first press again and shows the toast and rating prompt once more.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 20000);

        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
}

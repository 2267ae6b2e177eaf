/*
 * Help screen opened when an IR send fails. Its email button builds a support email with the
 * device name and the model number the user typed, and a banner may load through MopubAds. The
 * first back press shows a two-stage rating prompt; a second press within 20 seconds opens
 * MainActivity2.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

@SuppressWarnings("deprecation")
public class SupportActivity extends AppCompatActivity {

    /**
     * With min and max both 1, nextInt(1) + 1 gives randomValue 1 every time, so the banner branch
     * runs.
     */
    int randomMin = 1, randomMax = 1, randomValue;
    Intent intent;
    boolean backPressedOnce = false;
   public MopubAds mopubAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir_activity);
        View view = findViewById(R.id.parent);
        Random rand = new Random();
        randomValue = rand.nextInt((randomMax - randomMin) + 1) + randomMin;

        mopubAds = new MopubAds(SupportActivity.this);
        if(randomValue == 1) {
            mopubAds.loadLargeBanner(view);
        }
findViewById(R.id.email)
        .setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The model number is read when the button is clicked, not when the screen is
                 // created.
                 String modelNo = ((EditText)SupportActivity.this.findViewById(R.id.modelNo)).getText().toString();
                 Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                         Uri.fromParts(
                                 "mailto", getString(R.string.donothaveiremail), null));
                 emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                 // The body looks like "Device Name : Acme X1", a blank line, then "Tv Model : "
                 // followed by the typed text.
                 emailIntent.putExtra(Intent.EXTRA_TEXT, "Device Name : " + getDeviceName() + "\n\n" + "Tv Model : "+modelNo);
                 if (emailIntent.resolveActivity(getPackageManager()) != null) {
                     startActivity(Intent.createChooser(emailIntent, "Send email..."));
                 } else {
                     Toast.makeText(SupportActivity.this, "You do not have any Email Configured",
                             Toast.LENGTH_SHORT).show();
                 }
             }
         });
    }

    /**
     * Avoids repeating the manufacturer: "acme" with model "acme X1" gives "Acme X1", and with
     * model "X1" also gives "Acme X1". startsWith is case-sensitive, so "Acme" with "acme X1"
     * gives "Acme acme X1".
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
     * Uppercases the first letter after the start or after whitespace; other characters do not
     * reset the flag, so "hello 2world" becomes "Hello 2World". Null or empty input comes back
     * unchanged.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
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

    public void showFeedbackPrompt() {
        com.morsebyte.shailesh.twostagerating.TwoStageRate appRater = com.morsebyte.shailesh.twostagerating.TwoStageRate.with(this);

        // Sets install-day and event thresholds of 0 and a launch threshold of 2 on the
        // TwoStageRate instance, then asks it to show if those conditions are met.
        appRater.setInstallDays(0)
                .setEventsTimes(0)
                .setLaunchTimes(2);
        appRater.resetOnDismiss(true);
        appRater.showIfMeetsConditions();

        appRater.setFeedbackReceivedListener(new com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String message) {
                Toast.makeText(SupportActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

        // The prompt, confirm and feedback dialog texts are set on instances from
        // TwoStageRate.with after showIfMeetsConditions has already been called.
        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(SupportActivity.this)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);


        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(SupportActivity.this)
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
        if (backPressedOnce) {
            super.onBackPressed();
            intent = new Intent(SupportActivity.this, MainActivity2.class);
            startActivity(intent);
            return;
        }
        // The first press sets the flag, shows a toast and the rating prompt, and posts a runnable
        // that clears the flag after 20000 ms.
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        showFeedbackPrompt();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 20000L);

    }

    protected void onStart() {
        super.onStart();
    }

}

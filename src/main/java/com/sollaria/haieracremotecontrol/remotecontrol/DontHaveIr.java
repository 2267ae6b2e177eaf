/*
 * Shows a screen where the user types a TV model number and emails it, together with this phone's
 * name, to the address in R.string.donothaveiremail. A large banner ad may load, depending on a
 * random pick. getDeviceName builds a readable maker-and-model string using capitalizeWords. The
 * first back press arms exit for 20 seconds and shows a TwoStageRate rating prompt. A second press
 * within that window leaves and opens MainActivity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

public class DontHaveIr extends AppCompatActivity {
    boolean exitArmed = false;
    Intent mainIntent;
    int minChoice=1;
    int maxChoice=1;
    int randomChoice;
    public MopubAds ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir_activity);

        View view= findViewById(R.id.parent);
        // With minChoice and maxChoice both 1, nextInt(1) returns 0, so randomChoice is 1 and the
        // banner loads every time. A wider range would choose among equally likely values.
        randomChoice=new Random().nextInt(maxChoice - minChoice + 1) + minChoice;

        // initialising Mopub Ads
        ads=new MopubAds(this);
        if(randomChoice==1) {
             ads.loadLargeBanner(view);
        }
        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String modelNo = ((EditText) findViewById(R.id.modelNo)).getText().toString();
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", getString(R.string.donothaveiremail), null));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                intent.putExtra(Intent.EXTRA_TEXT, "Device Name : " + getDeviceName() + "\n\nTv Model : " + modelNo);
                // resolveActivity returns null when no installed app handles the mailto intent; in
                // that case a toast is shown instead of the chooser.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Send email..."));
                } else {
                    Toast.makeText(DontHaveIr.this,"You do not have any Email Configured",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * When the model already begins with the manufacturer, only the model is used, so the maker is
     * not repeated: "google" with "google pixel" gives "Google Pixel". The check is
     * case-sensitive, so "Google" with "google pixel" gives "Google google pixel", and the model
     * is never capitalized in that branch.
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
     * Uppercases the first letter at the start and after each whitespace, leaving every other
     * character as it is. Non-letters do not reset the flag, so "1st floor" becomes "1St Floor".
     * Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    public void showAppRating() {


        com.morsebyte.shailesh.twostagerating.TwoStageRate rateDialog = com.morsebyte.shailesh.twostagerating.TwoStageRate.with(DontHaveIr.this);
        // Allows the prompt from the second launch, with no minimum number of install days or
        // events.
        rateDialog.setInstallDays(0)
                .setEventsTimes(0)
                .setLaunchTimes(2);
        rateDialog.resetOnDismiss(true);
        rateDialog.showIfMeetsConditions();
        // Any feedback text the user submits is shown back as a toast.
        rateDialog.setFeedbackReceivedListener(new com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String s) {
                Toast.makeText(DontHaveIr.this, s, Toast.LENGTH_SHORT).show();
            }
        });
        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(DontHaveIr.this)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);

        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(DontHaveIr.this)
                // Customize congratulation dialog if you want.
                .setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);
        com.morsebyte.shailesh.twostagerating.TwoStageRate.with(DontHaveIr.this)
                // Customize sorry dialog if you want.
                .setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);
    }

    @Override
    public void onBackPressed() {

        // A second press within 20 seconds of the first runs the default back handling, then opens
        // MainActivity.
        if (exitArmed) {
            super.onBackPressed();
            mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            return;

        }


        // The flag is armed before the toast and the rating prompt, so the window starts on this
        // press. The delayed task disarms it after 20000 ms.
        exitArmed = true;

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        showAppRating();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitArmed = false;
            }
        }, 20000);

    }
    @Override
    protected void onStart() {
        super.onStart();


    }


}

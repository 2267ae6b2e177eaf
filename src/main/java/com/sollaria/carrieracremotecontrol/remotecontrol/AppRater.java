/*
 * Decides from a launch count and a first-launch time, both kept in the "apprater" preferences,
 * whether to show a rating dialog, and builds that dialog in code. maybeShowRatePrompt records
 * each call and then hands its pending editor to showRateDialog. The rate button writes the
 * dontshowagain flag through that editor, so every later call returns at once. With both
 * thresholds at zero, the dialog appears on every call until that flag is set.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

class AppRater {

    /**
     * Both thresholds are zero, so the count and time checks in maybeShowRatePrompt always pass.
     * Setting DAYS_UNTIL_PROMPT to 3, for example, would require 3 * 86,400,000 ms to pass after
     * the first recorded launch.
     */
    private final static int DAYS_UNTIL_PROMPT = 0;
    private final static int LAUNCHES_UNTIL_PROMPT = 0;

    private Context context;
    private String appName;
    private String PlayStoreUrl;

    /**
     * The app name and store URL are read once from string resources. The stored context is later
     * used to build the dialog and start activities from it.
     */
    AppRater(Context context) {
        this.context = context;
        this.appName = context.getString(R.string.app_name);
        this.PlayStoreUrl = context.getString(R.string.play_store_url);
    }

    /**
     * Each call counts as one launch. It increments the stored count, records the current time as
     * the first launch if none is stored yet, and may show the dialog. The edits reach storage
     * only through apply at the end, after showRateDialog has returned.
     */
    void maybeShowRatePrompt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);

        // Once the rate button has set this flag, nothing is counted or shown again.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero is the default for a missing key, so it means no first launch has been recorded
        // yet.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The same uncommitted editor is passed to the dialog so its rate button can add
                // the flag later.
                showRateDialog(editor);
            }
        }

        // apply saves the count and the first-launch time even when no dialog is shown.
        editor.apply();
    }

    @SuppressLint("SetTextI18n")
    private void showRateDialog(final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate " + appName);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText("If you enjoyed using " + appName + ", please take a moment to rate it. Thanks for your support!");
        tv.setPadding(70, 60, 50, 30);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText("Rate Us 5 Star!!");
        b1.setBackgroundColor(Color.parseColor("#068404"));
        b1.setTextColor(Color.parseColor("#ffffffff"));
        // commit writes the flag synchronously before the store page opens, so a later
        // maybeShowRatePrompt call stops early.
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PlayStoreUrl)));
                }
                dialog.dismiss();
            }
        });
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Worst, Need Imporvement");
        b2.setBackgroundColor(Color.parseColor("#c60b05"));
        b2.setTextColor(Color.parseColor("#ffffffff"));
        // The feedback button opens an email chooser only if some app resolves the mailto intent;
        // otherwise it shows a toast. It never sets the flag, so the dialog can come back on the
        // next call.
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","help@support.example", null));

                intent.putExtra(Intent.EXTRA_SUBJECT, "Help Needed for Vizio Remote");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(Intent.createChooser(intent, "Send email..."));
                } else {
                    Toast.makeText(context, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("Remind me later");
        b3.setBackgroundColor(Color.parseColor("#455879"));
        b3.setTextColor(Color.parseColor("#ffffffff"));
        // Dismisses without touching preferences, so the next maybeShowRatePrompt call shows the
        // dialog again.
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
    }

}

// Stand-in for TwoStageRate (com.morsebyte.shailesh.twostagerating): a small working two-stage rating prompt.
// A rating of 4-5 stars leads to the confirm dialog (store page), a lower one to the feedback dialog.
package com.morsebyte.shailesh.twostagerating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

/**
 * A single shared instance, whose context each with() call replaces, holds the texts and
 * thresholds that the chained setters set. showIfMeetsConditions stores the first-seen install
 * time and a launch count in the "TwoStageRate" preferences. It then shows nothing if "stopped" is
 * set, or if whole days since install, launches or the stored "events" count fall below their
 * thresholds (2.5 days against setInstallDays(3) gives 2, so no prompt). Any star the user picks
 * sets "stopped" for good, as Never does; Later or cancelling clears the launch count only when
 * resetOnDismiss is on.
 */
public class TwoStageRate {
    private static TwoStageRate instance;
    private Context context;
    private int installDays, launchTimes, eventsTimes;
    private boolean resetOnDismiss, promptDismissible = true, confirmDismissible = true, feedbackDismissible = true;
    private String promptTitle = "How do you like this app?", laterText = "Later", neverText = "Never";
    private String confirmTitle = "Thank you!", confirmDescription = "Rate us?", confirmPositive = "Rate";
    private String confirmNegative = "No thanks", feedbackTitle = "Sorry", feedbackDescription = "What went wrong?";
    private String feedbackPositive = "Submit", feedbackNegative = "Cancel";
    private FeedbackReceivedListener feedbackListener;

    public static synchronized TwoStageRate with(Context context) {
        if (instance == null) instance = new TwoStageRate();
        instance.context = context;
        return instance;
    }

    public TwoStageRate setInstallDays(int days) { installDays = days; return this; }
    public TwoStageRate setLaunchTimes(int times) { launchTimes = times; return this; }
    public TwoStageRate setEventsTimes(int times) { eventsTimes = times; return this; }
    public TwoStageRate resetOnDismiss(boolean reset) { resetOnDismiss = reset; return this; }
    public TwoStageRate setFeedbackReceivedListener(FeedbackReceivedListener l) { feedbackListener = l; return this; }
    public TwoStageRate setRatePromptTitle(String s) { promptTitle = s; return this; }
    public TwoStageRate setRatePromptLaterText(String s) { laterText = s; return this; }
    public TwoStageRate setRatePromptNeverText(String s) { neverText = s; return this; }
    public TwoStageRate setRatePromptDismissible(boolean b) { promptDismissible = b; return this; }
    public TwoStageRate setConfirmRateDialogTitle(String s) { confirmTitle = s; return this; }
    public TwoStageRate setConfirmRateDialogDescription(String s) { confirmDescription = s; return this; }
    public TwoStageRate setConfirmRateDialogPositiveText(String s) { confirmPositive = s; return this; }
    public TwoStageRate setConfirmRateDialogNegativeText(String s) { confirmNegative = s; return this; }
    public TwoStageRate setConfirmRateDialogDismissible(boolean b) { confirmDismissible = b; return this; }
    public TwoStageRate setFeedbackDialogTitle(String s) { feedbackTitle = s; return this; }
    public TwoStageRate setFeedbackDialogDescription(String s) { feedbackDescription = s; return this; }
    public TwoStageRate setFeedbackDialogPositiveText(String s) { feedbackPositive = s; return this; }
    public TwoStageRate setFeedbackDialogNegativeText(String s) { feedbackNegative = s; return this; }
    public TwoStageRate setFeedbackDialogDismissible(boolean b) { feedbackDismissible = b; return this; }

    private static SharedPreferences prefs(Context c) { return c.getSharedPreferences("TwoStageRate", 0); }

    /** Counts this launch; if the conditions are met, posts the rate prompt to the main thread, so the texts
     *  and listener set right after this call are the ones shown. */
    public void showIfMeetsConditions() {
        final Context c = context;
        SharedPreferences p = prefs(c);
        long now = System.currentTimeMillis();
        long installed = p.getLong("installTime", now);
        int launches = p.getInt("launches", 0) + 1;
        p.edit().putLong("installTime", installed).putInt("launches", launches).apply();
        if (p.getBoolean("stopped", false) || (now - installed) / 86400000L < installDays
                || launches < launchTimes || p.getInt("events", 0) < eventsTimes) return;
        new Handler(Looper.getMainLooper()).post(() -> showRatePrompt(c));
    }

    private void showRatePrompt(final Context c) {
        final RatingBar bar = new RatingBar(c);
        bar.setNumStars(5);
        bar.setStepSize(1);
        FrameLayout box = new FrameLayout(c);
        box.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final AlertDialog prompt = new AlertDialog.Builder(c).setTitle(promptTitle).setView(box)
                .setCancelable(promptDismissible)
                .setNegativeButton(laterText, (d, w) -> later(c))
                .setNeutralButton(neverText, (d, w) -> stop(c))
                .setOnCancelListener(d -> later(c))
                .create();
        bar.setOnRatingBarChangeListener((b, rating, fromUser) -> {
            if (!fromUser || rating <= 0) return;
            stop(c);
            prompt.dismiss();
            if (rating >= 4) showConfirm(c); else showFeedback(c);
        });
        prompt.show();
    }

    private void showConfirm(final Context c) {
        new AlertDialog.Builder(c).setTitle(confirmTitle).setMessage(confirmDescription)
                .setCancelable(confirmDismissible)
                .setPositiveButton(confirmPositive, (d, w) -> openStore(c))
                .setNegativeButton(confirmNegative, null)
                .show();
    }

    private void showFeedback(Context c) {
        final EditText input = new EditText(c);
        new AlertDialog.Builder(c).setTitle(feedbackTitle).setMessage(feedbackDescription).setView(input)
                .setCancelable(feedbackDismissible)
                .setPositiveButton(feedbackPositive, (d, w) -> {
                    if (feedbackListener != null) feedbackListener.onFeedbackReceived(input.getText().toString());
                })
                .setNegativeButton(feedbackNegative, null)
                .show();
    }

    private static void openStore(Context c) {
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName())));
        } catch (ActivityNotFoundException e) { // no store app: the web page
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + c.getPackageName())));
        }
    }

    private void later(Context c) { if (resetOnDismiss) prefs(c).edit().putInt("launches", 0).apply(); }

    private static void stop(Context c) { prefs(c).edit().putBoolean("stopped", true).apply(); }
}

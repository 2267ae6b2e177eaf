/*
 * Counts app launches in the "apprater" shared preferences, records the first-launch time, and
 * shows a dialog built in code that asks the user to rate the app. trackLaunch does the
 * bookkeeping and calls showRateDialog with the same preferences editor, so the rate button can
 * set the "dontshowagain" flag that makes later trackLaunch calls return at once. The other two
 * buttons only open an email chooser or close the dialog, so the prompt comes back on a later
 * launch.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

class AppRater {
	
	private String appName;
	private String playStoreUrl;
	
	/**
	 * Used by showRateDialog for views and intents; trackLaunch reads preferences through its own
	 * parameter instead.
	 */
	private Context context;

	/**
	 * Counts this launch and shows the rate dialog when it is due.
	 *
	 * @param context    the context
	 */
	void trackLaunch(final Context context) {

		// Don't show the rating dialog if user said no or already rated 5 stars
		final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) return;

		final Editor editor = prefs.edit();

		//Increment launch counter
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);

		//Get date of first launch
		Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means the key was never written, so the current time is stored only on the first
		// counted launch.
		if (dateFirstLaunch == 0) {
			dateFirstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", dateFirstLaunch);
		}

		// On the first launch launchCount is 1 and dateFirstLaunch was just set to now, so the
		// dialog shows; later launches pass as well while the clock is not earlier than the stored
		// time.
		if (launchCount >= 0 && System.currentTimeMillis() >= dateFirstLaunch) {
				showRateDialog(editor);
		}

		// The dialog does not block, so the counter and first-launch time are saved here before
		// any button is tapped.
		editor.apply();
	}
	
	AppRater(Context context) {
		this.context = context;
		this.appName = context.getString(R.string.app_name);
		this.playStoreUrl = context.getString(R.string.play_store_url);
	}
	
	/**
	 * Shows the rate dialog.
	 *
	 * @param editor the editor of the rater preferences
	 */
	@SuppressLint("SetTextI18n")
	private void showRateDialog(final Editor editor) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate "+ appName);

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

		b1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					// commit writes synchronously on the shared editor, so the flag is stored
					// before the store page opens.
					editor.commit();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
				}		
				dialog.dismiss();
			}
		});		
		ll.addView(b1);

		Button b2 = new Button(context);
		b2.setText("Worst, Need Imporvement");
		b2.setBackgroundColor(Color.parseColor("#c60b05"));
		b2.setTextColor(Color.parseColor("#ffffffff"));
		b2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				String to = "help@mailbox.example";
				String subject = "Help Needed for Vizio Remote";
				String message = "";

				Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", to, null));
				email.putExtra(Intent.EXTRA_SUBJECT, subject);
				email.putExtra(Intent.EXTRA_TEXT, message);

				// resolveActivity returns null when no app handles mailto, so a toast is shown
				// instead of starting the chooser.
				if (email.resolveActivity(context.getPackageManager()) != null) {
					context.startActivity(Intent.createChooser(email, "Send email..."));
				} else {
					Toast.makeText(context,"You do not have any Email Configured",Toast.LENGTH_SHORT).show();
				}

				dialog.dismiss();
			}
		});
		ll.addView(b2);
		
		Button b3 = new Button(context);
		b3.setText("Remind me later");
		b3.setBackgroundColor(Color.parseColor("#455879"));
		b3.setTextColor(Color.parseColor("#ffffffff"));
		b3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {				
				// No flag is written, so the next trackLaunch shows the dialog again.
				dialog.dismiss();				
			}
		});
		ll.addView(b3);
		
		dialog.setContentView(ll);        
		dialog.show();        
	}
}

/*
 * Shows a rate-the-app dialog and keeps a launch count in the "apprater" shared preferences.
 * trackLaunch increments the count, records the first-launch time, then builds the dialog and
 * hands it the same preferences editor. The rate button uses that editor to store the
 * "dontshowagain" flag, and once the flag is stored every later trackLaunch call returns at once.
 * The dialog's three buttons open the store page from the play_store_url string, compose a support
 * email, or simply dismiss.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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

	private final static String APP_TITLE = "Rate ";// Dialog title prefix

	/**
	 * Used to build the dialog and start activities; the context passed to trackLaunch is used
	 * only to reach the preferences.
	 */
	private Context context;
	private String appName, playStoreUrl;
	
	/**
	 * Both strings are read once here, so the app_name and play_store_url resources must exist
	 * before construction.
	 */
	AppRater(Context context) {
		this.context = context;
		this.appName = context.getString(R.string.app_name);
		this.playStoreUrl = context.getString(R.string.play_store_url);
	}

	void trackLaunch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"apprater", 0);
		// Once the rate button has stored this flag, no counting or dialog work happens again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);

		// Get date of first launch
		Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored zero means the time was never recorded, so the first call saves the current
		// time and later calls keep that value.
		if (dateFirstLaunch == 0) {
			dateFirstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", dateFirstLaunch);
		}

		// Show the prompt once the first launch time has been reached
		if (launchCount >= 0) {
			if (System.currentTimeMillis() >= dateFirstLaunch) {
				// The editor is passed on so the rate button can write its flag to the same
				// preferences file.
				showRatingDialog(editor);
			}
		}

		// apply writes the count and first-launch time in the background while the dialog is still
		// open, so the rate button has to commit its flag on its own later.
		editor.apply();
	}

	@SuppressLint("SetTextI18n")
	private void showRatingDialog(final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(APP_TITLE + appName);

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
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					// commit writes the flag synchronously before the store page opens, so the
					// next trackLaunch call returns early.
					editor.putBoolean("dontshowagain", true);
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
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent emailIntent = new Intent(
						Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", "help@support.example", null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help Needed for Vizio Remote");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				// resolveActivity checks that some app can handle the mailto intent before the
				// chooser starts; without one the user gets a toast instead, and the dialog is
				// dismissed in both cases.
				if (emailIntent.resolveActivity(
						context.getPackageManager()) != null) {
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
				} else {
					Toast.makeText(context, "You do not have any Email Configured",
							Toast.LENGTH_SHORT).show();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button btnRemindMeLater = new Button(context);
		btnRemindMeLater.setText("Remind me later");
        btnRemindMeLater.setBackgroundColor(Color.parseColor("#455879"));
        btnRemindMeLater.setTextColor(Color.parseColor("#ffffffff"));
		btnRemindMeLater.setOnClickListener(new View.OnClickListener() {
			// No flag is stored here, so the dialog appears again on a later trackLaunch call.
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(btnRemindMeLater);

		dialog.setContentView(ll);
		dialog.show();
	}
}

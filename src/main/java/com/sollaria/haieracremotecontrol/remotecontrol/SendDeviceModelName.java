/*
 * Collects a TV model number typed by the user and sends it, together with this phone's
 * manufacturer and model, in an email to the address in the app's string resources. The email
 * button builds a mailto intent and opens a chooser. If no app can handle the intent, it shows a
 * toast instead. getDeviceName builds the phone name from Build values, and capitalizeWords
 * upper-cases the first letter of each word.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

public class SendDeviceModelName extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_device_model_name);

		findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText et = findViewById(R.id.modelNo);
				String modelNumber = et.getText().toString();

				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null));
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
				intent.putExtra(Intent.EXTRA_TEXT, "Device Name : " + getDeviceName() + "\n\nTv Model : " + modelNumber);
				// resolveActivity returns null when no installed app accepts mailto intents, and
				// then the toast is shown instead of the chooser.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(intent, "Send email..."));
				} else {
					Toast.makeText(SendDeviceModelName.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Returns the consumer friendly device name
	 */
	public static String getDeviceName() {
		// The startsWith check is case-sensitive. For example, MODEL "Pixel 3" with MANUFACTURER
		// "Google" gives "Google Pixel 3", while a MODEL that already begins with the exact
		// manufacturer string is only capitalized.
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalizeWords(model);
		} else {
			return capitalizeWords(manufacturer) + " " + model;
		}
	}

	private static String capitalizeWords(String s) {
		// A null or empty input is returned unchanged.
		if (TextUtils.isEmpty(s)) {
			return s;
		}
		char[] arr = s.toCharArray();
		boolean capitalizeNext = true;
		StringBuilder phrase = new StringBuilder();
		for (char c : arr) {
			// Example: "samsung sm-x" becomes "Samsung Sm-x". A leading non-letter keeps the flag
			// set, so "1abc" becomes "1Abc". Whitespace sets the flag again for the next letter.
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

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is not finished here; MainActivity is started on top
        // of it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}

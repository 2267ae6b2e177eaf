/*
 * Starts MainActivity straight away with STRING_I_NEED set to "0", so it opens on the first tab.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LauncherActivity extends AppCompatActivity {

	Intent launchIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        launchIntent = new Intent(this, MainActivity.class);
		launchIntent.putExtra("STRING_I_NEED", "0");
		startActivity(launchIntent);
	}
	public void onResume() {
		super.onResume();
	}
}

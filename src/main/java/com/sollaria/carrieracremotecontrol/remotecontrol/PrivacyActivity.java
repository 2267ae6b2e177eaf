/*
 * Shows the privacy content layout, and when leaving via Back it finishes and then starts
 * MainActivity.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;

import com.sollaria.haieracremotecontrol.R;

public class PrivacyActivity extends android.support.v7.app.AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_privacy);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Starts MainActivity after the default back handling has finished this screen.
        Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows the how-to-use layout. Leaving with Back finishes the screen and then opens MainActivity
 * again as a new activity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.haieracremotecontrol.R;

public class Howtouse extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtouse);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This runs after the default back handling, so MainActivity is started on top of whatever
        // the back step leaves.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows the privacy text layout. Back runs the default handling and then starts a fresh
 * MainActivity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.haieracremotecontrol.R;

public class Privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_privacy);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Starting MainActivity after super.onBackPressed() means returning always lands on the
        // main screen.
        Intent intent = new Intent(Privacy.this, MainActivity.class);
        startActivity(intent);
    }
}

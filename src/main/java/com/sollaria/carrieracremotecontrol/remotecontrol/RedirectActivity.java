/*
 * Immediately opens RemoteMainActivity with the STRING_I_NEED extra set to "0", which that
 * activity parses as the first tab to show. This activity does not finish itself, so it stays in
 * the back stack.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class RedirectActivity extends AppCompatActivity {
    Intent nextIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nextIntent  = new Intent(RedirectActivity.this,RemoteMainActivity.class);
        nextIntent.putExtra("STRING_I_NEED", "0");
        startActivity(nextIntent);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}

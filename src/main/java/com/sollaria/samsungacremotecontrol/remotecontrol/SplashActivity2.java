/*
 * Shows a progress dialog over activity_main for about 4 seconds, then opens LauncherActivity.
 * onDestroy dismisses the dialog so its window is released if the activity goes away before the
 * timer ends.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.haieracremotecontrol.R;

public class SplashActivity2 extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressDialog = ProgressDialog.show(this, "", "Setting Up Your Remote...", true);
        // The tick interval equals the duration, so onFinish is the only step that does work.
        new CountDownTimer(4000, 4000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                    // Navigation is skipped if the activity is finishing; the dialog is still
                    // dismissed in onDestroy.
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                        Intent intt = new Intent(SplashActivity2.this, LauncherActivity.class);
                        startActivity(intt);
                    }
            }
        }.start();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}

/*
 * Shows a screen with an indeterminate "Setting Up Your Remote..." dialog, waits four seconds,
 * then opens Check1. The dialog is closed either when the timer finishes or when the activity is
 * destroyed.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.haieracremotecontrol.R;

public class Check extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressDialog = ProgressDialog.show(this, "",
                "Setting Up Your Remote...", true);

        // The interval equals the total, so onTick does no useful work and onFinish fires once,
        // after 4000 ms.
        new CountDownTimer(4000, 4000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // If the user left during the wait, the hand-off is skipped so Check1 is not
                // started from a closing screen.
                if (!Check.this.isFinishing()){
                    progressDialog.dismiss();
                    Intent edit = new Intent(Check.this, Check1.class);
                    startActivity(edit);
                }

            }
        }.start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

}

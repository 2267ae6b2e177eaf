/*
 * Shows an indeterminate progress dialog for four seconds, then opens RedirectActivity unless the
 * activity is already finishing.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.sollaria.haieracremotecontrol.R;

public class SplashActivity2 extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        progressDialog = ProgressDialog.show(SplashActivity2.this, "", "Setting Up Your Remote...", true);


        final long interval = 4000;

        // Total time and interval are both 4000 ms, so onFinish fires after four seconds and
        // onTick does nothing.
        new CountDownTimer(interval, interval) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    Intent intent = new Intent(SplashActivity2.this, RedirectActivity.class);
                    startActivity(intent);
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
        // Dismissing here keeps the dialog from outliving its window if the activity is destroyed
        // before the timer ends.
        progressDialog.dismiss();
        super.onDestroy();
    }

}

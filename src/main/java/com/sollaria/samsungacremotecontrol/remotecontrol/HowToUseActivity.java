/*
 * Shows the howtouse layout; on back press it runs the default back handling and then starts
 * MainActivity2, so leaving this screen always opens that activity.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;

import com.sollaria.haieracremotecontrol.R;

public class HowToUseActivity extends android.support.v7.app.AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtouse);
    }
     public void onBackPressed(){
        super.onBackPressed();
        Intent intent=new Intent(this,MainActivity2.class);
        startActivity(intent);
    }
}

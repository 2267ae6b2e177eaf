/*
 * Has no layout of its own and at once starts FragmentLoadTempleteActivity. It passes "0" under
 * the "STRING_I_NEED" extra, the same key CheckIr reads.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Check1 extends AppCompatActivity {

    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = new Intent(this, FragmentLoadTempleteActivity.class);
        intent.putExtra("STRING_I_NEED", "0");
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

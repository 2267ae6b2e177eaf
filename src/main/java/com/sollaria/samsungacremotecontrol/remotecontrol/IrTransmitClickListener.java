/*
 * Click handler that sends one stored IR pattern at a stored carrier frequency through
 * ConsumerIrManager. After a send, and also when the device has no IR emitter, it makes the
 * working and notworking views visible. When there is no emitter, or the send throws, it opens
 * SupportActivity.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.view.View;

import com.sollaria.haieracremotecontrol.R;

public class IrTransmitClickListener implements android.view.View.OnClickListener {

    private Activity activity;

    private int carrierFrequency;
    /**
     * Alternating on and off durations in the form ConsumerIrManager.transmit takes.
     */
    private int[] pattern;
    /**
     * Must contain views with the ids working and notworking, or findViewById returns null here.
     */
    private View views;

    IrTransmitClickListener(int freq, int[] p, View viewz, android.support.v4.app.FragmentActivity act) {
        carrierFrequency = freq;
        pattern = p;
        activity = act;
        views = viewz;
    }

    @Override
    public void onClick(View v) {
        transmit();
    }

    public void transmit() {
        ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
        try {
            // Assertions are normally off on Android, so a null manager throws inside the try and
            // ends in openHelp.
            assert irManager != null;
            if (irManager.hasIrEmitter()) {
                irManager.transmit(carrierFrequency, pattern);

                views.findViewById(R.id.working).setVisibility(View.VISIBLE);
                views.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
            } else {
                openHelp();
                views.findViewById(R.id.working).setVisibility(View.VISIBLE);
                views.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
           openHelp();
        }
    }

    private void openHelp() {
        Intent intt = new Intent(activity, SupportActivity.class);
        activity.startActivity(intt);
    }
}

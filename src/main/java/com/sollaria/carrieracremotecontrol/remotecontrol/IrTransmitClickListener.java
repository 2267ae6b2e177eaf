/*
 * Sends one infrared signal when its view is clicked, then reveals the working and notworking
 * views inside the given root view. The system consumer IR service is looked up on every send. If
 * the device has no emitter, it opens RemoteHelpActivity and still reveals both views. An
 * exception anywhere in that path opens the help screen only.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.view.View;

import com.sollaria.haieracremotecontrol.R;

public class IrTransmitClickListener implements View.OnClickListener {
    private int irFrequency;
    /**
     * These are the carrier frequency in hertz and the alternating on/off durations that
     * ConsumerIrManager.transmit takes. The array reference is stored exactly as passed.
     */
    private int[] irPattern;
    private Activity activity;
    private View rootView;

    IrTransmitClickListener(int irFrequency, int[] irPattern, View rootView, android.support.v4.app.FragmentActivity activity) {
        this.irFrequency = irFrequency;
        this.irPattern = irPattern;
        this.activity = activity;
        this.rootView = rootView;
    }

    public void onClick(View v) {
        transmitIr();
    }

    /**
     * Transmits specified infrared signal.
     */
    public void transmitIr() {
        ConsumerIrManager irManager =
                (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // Android runs with assertions disabled, so a null irManager is not stopped here. It
        // throws on hasIrEmitter and ends up in the catch, which opens help.
        try {
            //removes  warning
            assert irManager != null;
            if (irManager.hasIrEmitter()) {
                irManager.transmit(irFrequency, irPattern);

                final View textEntryView = rootView.findViewById(R.id.working);
                textEntryView.setVisibility(View.VISIBLE);
                final View textEntryViewq = rootView.findViewById(R.id.notworking);
                textEntryViewq.setVisibility(View.VISIBLE);
            } else {
                openHelpActivity();
                final View textEntryView = rootView.findViewById(R.id.working);
                textEntryView.setVisibility(View.VISIBLE);
                final View textEntryViewq = rootView.findViewById(R.id.notworking);
                textEntryViewq.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {

            openHelpActivity();
        }
    }

    private void openHelpActivity() {

        Intent nextintent = new Intent(activity, RemoteHelpActivity.class);
        activity.startActivity(nextintent);
    }

}

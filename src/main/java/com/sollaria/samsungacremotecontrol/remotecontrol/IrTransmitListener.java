/*
 * Runs one infrared command when a view is clicked. It optionally gives a short vibration, parses
 * the comma-separated pattern text into an int array, and sends it through the consumer IR service
 * at the stored frequency. If the device has no emitter, or the send throws, it opens
 * SupportActivity instead. testRemote follows the same path with a longer vibration, then reveals
 * the working and notworking views inside the held view. Both paths overwrite the shared fields
 * patternText, pattern and irManager on every call.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IrTransmitListener implements View.OnClickListener {
    /**
     * Carrier frequency in hertz, passed unchanged to ConsumerIrManager.transmit.
     */
    private int frequency;
    /**
     * Comma-separated integers; spaces are removed in place before each parse.
     */
    private String patternText;
    private int[] pattern;
    private Activity activity;
    private View view;
    private ConsumerIrManager irManager;

    IrTransmitListener(Activity activity, int frequency, String patternText, View view) {
        this.activity = activity;
        this.frequency = frequency;
        this.patternText = patternText;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        transmitIr();
    }

    void transmitIr() {
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        this.irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        SharedPreferences sharedpreferences = activity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        // The "checkbox" key in the "Vibration" preferences defaults to true, so feedback stays on
        // until false is stored.
        Boolean vibration = sharedpreferences.getBoolean("checkbox", true);

        if (vibration && vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists only from API 26, so older devices use the plain millisecond
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                vibrator.vibrate(20);

            }
        }
        // For example, "9000, 4500, 560" becomes "9000,4500,560" and then [9000, 4500, 560].
        // Parsing runs before the try, so empty text or a non-numeric entry throws
        // NumberFormatException out of this method rather than opening the fallback.
        patternText = patternText.replace(" ", "");
        List<String> elephantList = new ArrayList<String>(Arrays.asList(patternText.split(",")));
        pattern = new int[elephantList.size()];
        for (int i = 0; i < elephantList.size(); i++) {
            pattern[i] = Integer.parseInt(elephantList.get(i));
        }
        try {
            if (this.irManager != null && this.irManager.hasIrEmitter()) {
                // ConsumerIrManager reads the pattern as alternating on/off durations in
                // microseconds.
                this.irManager.transmit(frequency, pattern);
            } else {
                openFallback();
                // With no emitter, the values that would have been sent are logged after the
                // fallback screen is started.
                Log.v("Remote", "frequency: " + frequency);
                Log.v("Remote", "pattern: " + Arrays.toString(pattern));
            }

        } catch (Exception e) {
           // Any exception thrown while checking or transmitting ends in the same fallback screen.
           openFallback();
    }
}


public void testRemote() {
    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    SharedPreferences sharedpreferences = activity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
    Boolean vibration = sharedpreferences.getBoolean("checkbox", true);

    if (vibration && vibrator != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

        } else {
            vibrator.vibrate(100);

        }

    }
    patternText = patternText.replace(" ", "");
    List<String> test = new ArrayList<String>(Arrays.asList(patternText.split(",")));
    pattern = new int[test.size()];
    for (int i = 0; i < test.size(); i++) {
        pattern[i] = Integer.parseInt(test.get(i));
    }
    try {
        // Unlike transmitIr, the IR service is fetched inside the try, so a failure here also
        // reaches the fallback.
        irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(frequency, pattern);
        } else {
            Log.v("Remote", "frequency: " + frequency);
            Log.v("Remote", "pattern: " + Arrays.toString(pattern));
            openFallback();
        }
    } catch (Exception e) {
        openFallback();
    }

    // Reached whether the signal was sent or the fallback opened; both views are looked up in the
    // view given to the constructor.
    view.findViewById(R.id.working).setVisibility(View.VISIBLE);
    view.findViewById(R.id.notworking).setVisibility(View.VISIBLE);

}

    private void openFallback() {
        Intent i = new Intent(activity, SupportActivity.class);
        activity.startActivity(i);
    }
}

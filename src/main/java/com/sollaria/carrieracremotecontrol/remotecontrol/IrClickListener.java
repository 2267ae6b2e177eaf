/*
 * Sends one infrared command per click: the comma-separated pattern text is parsed into an int
 * array and passed with the carrier frequency to the platform ConsumerIrManager. Both send paths
 * follow the same order. They give a short vibration if the stored preference allows it, then
 * parse, then transmit. When there is no IR emitter, or sending throws, RemoteHelpActivity opens
 * instead. transmitAndMark also makes two views visible inside the view given at construction.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class IrClickListener implements View.OnClickListener {

    private Activity activity;
    private View view;
    private ConsumerIrManager irManager;
    private int frequency;
    private int[] pattern;
    /**
     * Raw pattern text as given, for example "9000, 4500, 560", rewritten without spaces on each
     * send.
     */
    private String patternText;



    IrClickListener(Activity activity, int frequency, String patternText, View view) {
        this.activity = activity;
        this.frequency = frequency;
        this.patternText = patternText;
        this.view = view;

    }

    @Override
    public void onClick(View v) {
            transmit();
    }


    void transmit() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

        // Reads key "checkbox" from preferences file "Vibration"; the default of true means it
        // vibrates until false is stored.
        if (activity.getSharedPreferences("Vibration", 0).getBoolean("checkbox", true)) {
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(20);
                }
            }

        }

        // "9000, 4500, 560" becomes "9000,4500,560" and then the array {9000, 4500, 560}, the
        // alternating on/off durations that ConsumerIrManager.transmit expects.
        patternText = patternText.replace(" ", "");
        List<String> myList = new ArrayList<>(Arrays.asList(patternText.split(",")));
        pattern = new int[myList.size()];

        for (int i = 0; i < myList.size(); i++) {
            // A non-numeric or empty token throws NumberFormatException here, outside the try
            // below, so it reaches the caller and nothing is sent. An empty patternText splits
            // into one empty token and fails the same way.
            int value = Integer.parseInt(myList.get(i));
            pattern[i] = value;
        }

        // Any exception from the IR service opens the help screen, just like a missing emitter.
        try {
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(frequency, pattern);
            } else {
                openFallback();
                Log.v("Remote", "frequency: " + frequency);
                Log.v("Remote", "pattern: " + Arrays.toString(pattern));
            }
        } catch (Exception e) {
            openFallback();
        }

    }

    /**
     * Same parse-and-send path as transmit but with a 100 ms vibration. It then reveals
     * R.id.working and R.id.notworking whether the send succeeded or fell back.
     */
    public void transmitAndMark() {

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (activity.getSharedPreferences("Vibration", 0).getBoolean("checkbox", true)) {
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(100);
                }
            }

        }
        patternText = patternText.replace(" ", "");
        List<String> myList = new ArrayList<>(Arrays.asList(patternText.split(",")));
        pattern = new int[myList.size()];

        for (int i = 0; i < myList.size(); i++) {
            int value = Integer.parseInt(myList.get(i));
            pattern[i] = value;
        }

        try {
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
        // Looked up inside the view passed to the constructor, not the clicked view.
        view.findViewById(R.id.working).setVisibility(View.VISIBLE);
        view.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }

    private void openFallback() {
        Intent intent = new Intent(activity, RemoteHelpActivity.class);
        activity.startActivity(intent);
    }

}

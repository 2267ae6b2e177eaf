/*
 * Sends one infrared code through the phone's consumer IR emitter, from a click or a direct call,
 * after an optional short vibration. The code arrives as a comma-separated string of integers plus
 * a carrier frequency, and each send parses the string into the int array that
 * ConsumerIrManager.transmit expects. With no emitter, or when the send throws, the DontHaveIr
 * screen opens instead. transmitAndMarkWorking also reveals the working and notworking buttons in
 * the view given to the constructor.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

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

public class IrSender implements View.OnClickListener {
    private int frequency;
    private String patternText;
    private int pattern[];
    private Activity activity;
    private ConsumerIrManager irManager;
    private View view;

    IrSender(Activity activity, int frequency, String patternText, View view) {
        this.activity = activity;
        this.frequency = frequency;
        this.patternText = patternText;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        transmitIr();
    }

    void transmitIr() {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE); //get consumer service
        // Vibration is on unless the "checkbox" flag in the "Vibration" preferences holds false;
        // the default true applies when the flag was never stored.
        Boolean vib = activity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", true);
        if (vib && (v != null) && v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)); //vibrating in api level 26 or greater
            } else {
                v.vibrate(20);
            }
        }

        // The stripped text is written back to the field, so later sends parse the already cleaned
        // string.
        patternText = patternText.replace(" ",""); // removing all spaces
        // For example "9000, 4500, 560" becomes "9000,4500,560" and then the array {9000, 4500,
        // 560}. Parsing sits outside the try block, so a token that is not an integer throws
        // NumberFormatException to the caller rather than opening the no-IR screen.
        List<String> items = new ArrayList<>(Arrays.asList(patternText.split(",")));
        pattern = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            int value = Integer.parseInt(items.get(i));
            pattern[i] = value;
        }
        //Transmit the pattern through IR based on the carrier frequency.
        try {
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(frequency, pattern);
            } else {
                openNoIrScreen();
                Log.v("Remote", "frequency: " + frequency);
                Log.v("Remote", "pattern: " + Arrays.toString(pattern));
            }
        } catch (Exception e) {
            openNoIrScreen();
        }
    }

    public void transmitAndMarkWorking() {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        Boolean vib = activity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", true);
        // Unlike transmitIr, this 100 ms buzz does not check hasVibrator(), and the if without
        // braces governs the whole version branch.
        if (vib && (v != null))
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        patternText = patternText.replace(" ", ""); // removing all spaces

        List<String> items = new ArrayList<>(Arrays.asList(patternText.split(",")));
        pattern = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            int value = Integer.parseInt(items.get(i));
            pattern[i] = value;
        }
        //Transmit the pattern through IR based on the carrier frequency.
        try {
            irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE); //get consumer service
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(frequency, pattern);
            } else {
                Log.v("Remote", "frequency: " + frequency);
                Log.v("Remote", "pattern: " + Arrays.toString(pattern));
                openNoIrScreen();
            }
        } catch (Exception e) {
            openNoIrScreen();
        }

        // These run after the try block whether the send succeeded, found no emitter or threw, so
        // both buttons appear once parsing succeeds; the view must contain both ids or
        // findViewById returns null.
        view.findViewById(R.id.working).setVisibility(View.VISIBLE);
        view.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }

    private void openNoIrScreen() {
        activity.startActivity(new Intent(activity, DontHaveIr.class));
    }
}

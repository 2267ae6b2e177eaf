/*
 * Replaces ConsumerIrManager so tests choose whether an emitter is reported and read back every
 * transmit in order. Its state is static and shared by all instances, so tests call reset() first.
 */
package com.sollaria.haieracremotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Gives the Robolectric host an IR emitter: it reports one while {@link #emitter} is set and records each transmit. */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIr {
    public static boolean emitter = true;
    public static final List<Integer> frequencies = new ArrayList<>();
    public static final List<int[]> patterns = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return emitter;
    }

    @Implementation
    protected void transmit(int frequency, int[] pattern) {
        // Both lists grow together, so index i in each describes the same transmit.
        frequencies.add(frequency);
        patterns.add(pattern);
    }

    public static void reset(boolean hasEmitter) {
        emitter = hasEmitter;
        frequencies.clear();
        patterns.clear();
    }
}

package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** A phone with no IR service at all (no ConsumerIrManager): the splash still picks an ad network. */
@RunWith(RobolectricTestRunner.class)
public class SplashWithoutIrServiceTest {
    @Test
    public void noIrServiceCountsAsNoEmitter() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // The default true makes this pass only when the splash itself stored false for the
        // missing IR service.
        assertFalse(prefs("IrC").getBoolean("nmmber", true));
        int chosen = prefs("Ads").getInt("nmmber", 0);
        // Without an emitter, any of the three ad networks may be picked.
        assertTrue(chosen >= 1 && chosen <= 3);
        idle(1000);
        assertEquals(MainActivity.class, follow(splash).getClass());
    }
}

/*
 * Runs without the ShadowConsumerIr config, so the IR service is absent. The splash must still
 * store false under "IrC", pick a nonzero ad network, and move on to the grid after one second.
 * With that choice in place, tapping the first brand opens PowerPagerActivity.
 */
package com.sollaria.samsungacremotecontrol;

import android.content.Intent;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.samsungacremotecontrol.remotecontrol.BrandListActivity3;
import com.sollaria.samsungacremotecontrol.remotecontrol.MainActivity2;
import com.sollaria.samsungacremotecontrol.remotecontrol.PowerPagerActivity;
import com.sollaria.samsungacremotecontrol.remotecontrol.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.sollaria.samsungacremotecontrol.SamsungJobsTest.*;
import static org.junit.Assert.*;

/** A phone without an IR service (getSystemService gives null, as under plain Robolectric) counts as one without an emitter. */
@RunWith(RobolectricTestRunner.class)
public class SamsungNoIrServiceTest {
    @Test
    public void splashPicksAnAdNetworkSoBrandTapsStillOpenThePowerTest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.getSharedPreferences("IrC", 0).getBoolean("nmmber", true));
        assertNotEquals(0, splash.getSharedPreferences("Ads", 0).getInt("nmmber", 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity2.class.getName(), nextName(splash));
        BrandListActivity3 list = open(BrandListActivity3.class, (Intent) null);
        click((ListView) list.findViewById(R.id.list_product), 0);
        assertEquals(PowerPagerActivity.class.getName(), nextName(list));
    }
}

/*
 * Drives the brand list screens with the IR shadow reporting an emitter. The first test goes from
 * the main grid to the TV list, narrows it with a search, then taps a filtered row. The second
 * runs the AC list once for each "Ads" setting. Each test commits the "Ads" value before any
 * activity is built. It then reads back the intent the list started to check the power test's
 * target and its brand and device extras.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** A category list, its search box, and the tap that opens the power test through the ad helper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class BrandListTest {
    @Before
    public void emitter() {
        // reset(true) gives the shadow an IR emitter before any activity in the test is built.
        ShadowConsumerIr.reset(true);
    }

    @Test
    public void searchFiltersTheBrandsAndATapOpensThePowerTest() throws Exception {
        // Committed, not applied, so the value is on disk before MainActivity is built and reads
        // it.
        prefs("Ads").edit().putInt("nmmber", 1).commit();
        Activity main = start(MainActivity.class, new Intent());
        // Grid position 1 is the TV tile; MainScreenTest checks that this tap starts RemoteTvList.
        tap((GridView) main.findViewById(R.id.gridview), 1);
        Activity tv = follow(main);
        ListView list = tv.findViewById(R.id.list_product);
        assertTrue(list.getAdapter().getCount() > 10);
        ((EditText) tv.findViewById(R.id.etSearch)).setText("sam");
        // Polls at most 100 times, about a second in all; idle(0) drains the main looper so the
        // filtered result reaches the adapter before the count is read again.
        for (int wait = 0; wait < 100 && list.getAdapter().getCount() != 5; wait++) {
            Thread.sleep(10); // the filter runs on its own thread
            idle(0);
        }
        assertEquals(5, list.getAdapter().getCount()); // Samsung, Sampo, Samsat, Samsui, Samsung(PC)
        // Position 1 of the five filtered rows is Sampo, the second name in the order listed
        // above.
        tap(list, 1);
        Intent power = started(tv);
        assertEquals(LocalPowerActivity.class.getName(), target(power));
        assertEquals("Sampo", power.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", power.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        // The dialog shown on the tap must be one the user can cancel.
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void everyAdNetworkAndNoneChosenYetOpensTheBrand() {
        // Setting 0 removes the key, which covers no network chosen yet; settings 1 to 3 are
        // written as they are.
        for (int network = 0; network <= 3; network++) {
            SharedPreferences.Editor ads = prefs("Ads").edit();
            (network == 0 ? ads.remove("nmmber") : ads.putInt("nmmber", network)).commit();
            Activity ac = start(RemoteACList.class, new Intent());
            // Row 0 of the AC list is Panasonic for every ad setting.
            tap((ListView) ac.findViewById(R.id.list_product), 0);
            Intent power = started(ac);
            assertEquals(LocalPowerActivity.class.getName(), target(power));
            assertEquals("Panasonic", power.getStringExtra("STRING_I_NEED"));
            assertEquals("AC", power.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        }
    }
}

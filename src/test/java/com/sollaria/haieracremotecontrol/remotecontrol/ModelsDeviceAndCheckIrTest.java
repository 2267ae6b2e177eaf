/*
 * Tests ModelsDevice, reached from MainActivity when no remote is saved, and CheckIr built on its
 * own. ModelsDevice's four tiles start the saved list, the Haier AC power test, Privacy and
 * Howtouse, and back from the last two starts MainActivity. CheckIr shows five Haier AC tabs:
 * power reveals the not-working button, not working moves to the next tab, and working starts
 * DontHaveIr.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** Jobs 10 and 11: ModelsDevice's four tiles with Privacy and Howtouse, and CheckIr's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class ModelsDeviceAndCheckIrTest {
    @Before
    public void emitter() {
        ShadowConsumerIr.reset(true);
    }

    @Test
    public void fourTilesAndPrivacyAndHowToUseLeadBackToHaierMain() throws Exception {
        // "IrC" true with the emitter present and "Ads" 1, set before MainActivity is built.
        prefs("IrC").edit().putBoolean("nmmber", true).commit();
        prefs("Ads").edit().putInt("nmmber", 1).commit();
        Activity models = follow(start(MainActivity.class, new Intent())); // no saved remote yet
        GridView tiles = models.findViewById(R.id.gridview);
        assertEquals(4, tiles.getAdapter().getCount());
        tap(tiles, 0);
        assertEquals(SavedRemoteList.class.getName(), target(started(models)));
        tap(tiles, 1);
        Intent ac = started(models);
        assertEquals(LocalPowerActivity.class.getName(), target(ac));
        assertEquals("Haier", ac.getStringExtra("STRING_I_NEED"));
        assertEquals("AC", ac.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        // Tiles 2 and 3 open Privacy and Howtouse; back from each starts MainActivity rather than
        // returning to ModelsDevice.
        for (int tile = 2; tile <= 3; tile++) {
            tap(tiles, tile);
            Activity page = follow(models);
            assertEquals(tile == 2 ? Privacy.class : Howtouse.class, page.getClass());
            page.onBackPressed();
            assertEquals(MainActivity.class.getName(), target(started(page)));
        }
    }

    @Test
    public void checkIrTabsTestThePowerKeyAndEndAtDontHaveIr() {
        CheckIr check = start(CheckIr.class, new Intent()
                .putExtra("STRING_I_NEED", "Haier").putExtra("STRING_I_NEED_FOR_DEVICES", "AC"));
        ViewPager pager = check.findViewById(R.id.viewpager_id);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("HaierAC1", pager.getAdapter().getPageTitle(0));
        // CheckIr's pager has the id viewpager_id, so the form of page that takes a pager id is
        // used.
        View first = page(check, R.id.viewpager_id, 0);
        first.findViewById(R.id.power).performClick();
        // The not-working button is visible after power has been pressed.
        assertEquals(View.VISIBLE, first.findViewById(R.id.notworking).getVisibility());
        first.findViewById(R.id.notworking).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(check, R.id.viewpager_id, 1).findViewById(R.id.working).performClick();
        // Working in CheckIr starts DontHaveIr.
        assertEquals(DontHaveIr.class.getName(), target(started(check)));
    }
}

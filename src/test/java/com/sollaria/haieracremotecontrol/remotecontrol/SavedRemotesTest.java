/*
 * Tests the Haier variant's saved remotes: FragmentLoadTempleteActivity's tabs, key grid, options
 * menu and app-rater dialog, and the SavedRemoteList screen. Before each test, two remotes are
 * seeded into DatabaseHelper's tables. "Haier AC 1" has a Power key and a Temp_up key with an
 * empty frequency. "Haier TV 1" has a Power key at 36000. Screens are opened through the Haier
 * helpers, which idle the main looper after setup, and the IR records are reset so assertions read
 * index 0.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** Jobs 6 and 7: the saved remotes' screen (FragmentLoadTempleteActivity) and the saved remotes list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class SavedRemotesTest {
    /** The intent Check1 sends after a remote is saved. */
    private static final Intent SAVED = new Intent().putExtra("STRING_I_NEED", "0");

    @Before
    public void twoSavedRemotes() {
        ShadowConsumerIr.reset(true);
        // Each remote needs a fragment_menu_name row to show as a tab and remote rows for its
        // keys. Both remotes are written in one connection, closed at the end.
        SQLiteDatabase db = db();
        saveRemote(db, "Haier AC 1", "AC");
        addKey(db, "Haier AC 1", "Power", "Haier", "AC", "38000", POWER);
        addKey(db, "Haier AC 1", "Temp_up", "Haier", "AC", "", "100, 200"); // blank frequency, as the Firebase sync may store
        saveRemote(db, "Haier TV 1", "TV");
        addKey(db, "Haier TV 1", "Power", "Haier", "TV", "36000", "1, 2");
        db.close();
    }

    @Test
    public void oneTabPerSavedRemoteWhoseKeysSendTheirOwnPatternOnceEach() {
        FragmentLoadTempleteActivity saved = start(FragmentLoadTempleteActivity.class, SAVED);
        ViewPager pager = saved.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        // "Haier TV 1" was saved last and is page 0, so "Haier AC 1" is page 1.
        assertEquals("Haier TV 1", pager.getAdapter().getPageTitle(0)); // the newest first
        GridView keys = page(saved, 1).findViewById(R.id.gridview);
        assertEquals(2, keys.getCount());
        // Position 1 is Temp_up. Its frequency is empty, so it is sent at 38000 with pattern {100,
        // 200}.
        tap(keys, 1);
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        assertArrayEquals(new int[]{100, 200}, ShadowConsumerIr.patterns.get(0));
        Fragment tab = saved.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpPager + ":1");
        // Detaching and reattaching rebuilds the page. Its grid must still hold 2 keys, not twice
        // as many.
        saved.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        saved.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(2, ((GridView) page(saved, 1).findViewById(R.id.gridview)).getCount());
    }

    @Test
    public void menuAddsANewRemoteAndTurnsVibrationOff() {
        FragmentLoadTempleteActivity saved = start(FragmentLoadTempleteActivity.class, SAVED);
        // RoboMenu only holds the items that onCreateOptionsMenu inflates.
        Menu menu = new RoboMenu(saved);
        saved.onCreateOptionsMenu(menu);
        saved.onOptionsItemSelected(menu.findItem(R.id.Vibration));
        // Default true is passed, so the test needs a stored false.
        assertFalse(prefs("Vibration").getBoolean("checkbox", true));
        saved.onOptionsItemSelected(menu.findItem(R.id.Add_new_remote));
        assertEquals(MainActivity.class.getName(), target(started(saved)));
    }

    @Test
    public void appRaterAsksForFiveStarsAfterTenSeconds() {
        FragmentLoadTempleteActivity saved = start(FragmentLoadTempleteActivity.class, SAVED);
        // The rate dialog is shown after 10 seconds on this screen.
        idle(10000);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Tapping the five-star text opens the store page and stores dontshowagain, so the dialog
        // is not offered again.
        withText(rate.getWindow().getDecorView(), "Rate Us 5 Star!!").performClick();
        Intent store = started(saved);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(saved.getString(R.string.play_store_url), store.getDataString());
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
    }

    @Test
    public void theListOpensTheChosenRemoteAndOffersAddWhenEmpty() throws Exception {
        prefs("Ads").edit().putInt("nmmber", 1).commit();
        Activity list = start(SavedRemoteList.class, new Intent());
        assertEquals(View.GONE, list.findViewById(R.id.add).getVisibility());
        // Tapping row 1 opens the saved remotes with page 1, "Haier AC 1", selected.
        tap((ListView) list.findViewById(R.id.list_product), 1);
        ViewPager pager = follow(list).findViewById(R.id.vpPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Haier AC 1", pager.getAdapter().getPageTitle(1));
        // Only the name rows are deleted and the key rows stay. The list and the saved screen must
        // still treat this as having no remotes.
        db().execSQL("DELETE FROM fragment_menu_name");
        Activity empty = start(SavedRemoteList.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text).getVisibility());
        empty.findViewById(R.id.add).performClick();
        assertEquals(MainActivity.class.getName(), target(started(empty)));
        Activity noRemote = start(FragmentLoadTempleteActivity.class, SAVED);
        // With no remote listed, the saved screen starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), target(started(noRemote)));
        assertTrue(noRemote.isFinishing());
    }
}

/*
 * Tests the Haier variant's power-code test, reached the way the app reaches it:
 * LocalPowerActivity for Haier AC has no local codes and hands over to FragmentMyActivity. The
 * tests check the pages and the IR pattern sent, and Not working leading to the model form. They
 * also check Working saving keys and opening the saved remotes through Check, numeric frequencies,
 * skipping a frame that fails to parse, and defaults when the fragment gets no frequency or
 * pattern. Screens are walked with the Haier helpers, whose follow builds the activity the
 * previous one started last.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** The power-code test from Firebase (the stand-in's AC/Haier data), and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class FirebasePowerTest {
    @Before
    public void emitter() {
        // Clears the IR records before each test so index 0 is this test's first send.
        ShadowConsumerIr.reset(true);
    }

    /** Haier AC from the list: no local codes, so LocalPowerActivity hands over to FragmentMyActivity. */
    private FragmentMyActivity haierAc() throws Exception {
        // Builds LocalPowerActivity, then the activity it started last. The cast fails if that is
        // not FragmentMyActivity.
        return (FragmentMyActivity) follow(start(LocalPowerActivity.class, new Intent()
                .putExtra("STRING_I_NEED", "Haier").putExtra("STRING_I_NEED_FOR_DEVICES", "AC")));
    }

    @Test
    public void oneTabPerCodePowerSendsItAndNotWorkingWalksOnToTheModelForm() throws Exception {
        FragmentMyActivity test = haierAc();
        ViewPager pager = test.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Haier AC 2", pager.getAdapter().getPageTitle(1));
        page(test, 0).findViewById(R.id.power).performClick();
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        int[] sent = ShadowConsumerIr.patterns.get(0);
        // The full frame has 100 entries. The first four are counts 342, 171, 21 and 64 multiplied
        // by 26.
        assertEquals(100, sent.length);
        assertArrayEquals(new int[]{342 * 26, 171 * 26, 21 * 26, 64 * 26}, java.util.Arrays.copyOf(sent, 4));
        page(test, 0).findViewById(R.id.notworking).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Not working on page 0 only turns the page and starts no activity.
        assertNull(started(test));
        page(test, 1).findViewById(R.id.notworking).performClick();
        Intent form = started(test);
        assertEquals(SendDeviceModelName.class.getName(), target(form));
        assertEquals("Haier", form.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void workingSavesTheRemoteAndItsKeysThenOpensTheSavedRemotes() throws Exception {
        FragmentMyActivity test = haierAc();
        page(test, 0).findViewById(R.id.working).performClick();
        idle(0);
        assertFalse(dialogLeftHidden());
        // Rows are ordered by _id, so the first is the first key saved, Power.
        Cursor keys = db().rawQuery("SELECT button_fragment, frequency, main_frame FROM remote"
                + " WHERE fragment = 'Haier AC 1' AND device = 'AC' AND brand = 'Haier' ORDER BY _id", null);
        assertEquals(4, keys.getCount());
        keys.moveToFirst();
        assertEquals("Power", keys.getString(0));
        assertTrue(keys.getString(2).startsWith((342 * 26) + ", " + (171 * 26) + ", "));
        keys.close();
        android.app.Activity check = follow(test);
        assertEquals(Check.class, check.getClass());
        // Check starts its next screen only after this 4-second delay.
        idle(4000);
        // Two more hops lead to FragmentLoadTempleteActivity, whose first tab is the new remote
        // with its 4 keys.
        android.app.Activity saved = follow(follow(check));
        assertEquals(FragmentLoadTempleteActivity.class, saved.getClass());
        assertEquals("Haier AC 1", ((ViewPager) saved.findViewById(R.id.vpPager)).getAdapter().getPageTitle(0));
        assertEquals(4, ((GridView) page((FragmentActivity) saved, 0).findViewById(R.id.gridview)).getCount());
    }

    @Test
    public void numericFrequenciesAreReadThroughTheIntModel() throws Exception {
        FragmentMyActivity test = haierAc();
        page(test, 1).findViewById(R.id.power).performClick(); // "Haier AC 2" has frequency 38000 as a number
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        page(test, 1).findViewById(R.id.working).performClick();
        idle(0);
        // Temp_up and Mode of "Haier AC 2" carry numeric frequencies in the data. They must be
        // stored as the text "38000".
        Cursor keys = db().rawQuery("SELECT frequency, main_frame FROM remote WHERE fragment = 'Haier AC 2'"
                + " AND button_fragment IN ('Temp_up', 'Mode')", null); // the numeric keys
        assertEquals(2, keys.getCount());
        while (keys.moveToNext()) {
            assertEquals("38000", keys.getString(0));
            assertTrue(keys.getString(1).startsWith((342 * 26) + ", "));
        }
        keys.close();
    }

    @Test
    public void workingSkipsAKeyWhoseFrameDoesNotParseAndSavesTheOthers() throws Exception {
        java.io.File data = java.io.File.createTempFile("firebase", ".json");
        // The list node under AC and Haier names remote "Haier AC 1", and the node of that name
        // holds its keys. Power's main_frame has two spaces between its numbers. Mode's has one.
        java.nio.file.Files.write(data.toPath(), ("{\"AC\": {\"Haier\": {"
                + "\"Power\": {\"1\": {\"fragment\": \"Haier AC 1\", \"frequency\": \"38000\", \"main_frame\": \"1 2\"}},"
                + "\"Haier AC 1\": {\"Power\": {\"fragment\": \"Power\", \"frequency\": \"38000\", \"main_frame\": \"1  2\"},"
                + "\"Mode\": {\"fragment\": \"Mode\", \"frequency\": \"38000\", \"main_frame\": \"3 4\"}}}}}").getBytes());
        // The property is set only around the tap and cleared in finally, so later tests run
        // without it.
        System.setProperty("firebase.database.file", data.getPath());
        try {
            page(haierAc(), 0).findViewById(R.id.working).performClick();
            idle(0);
        } finally {
            System.clearProperty("firebase.database.file");
        }
        Cursor keys = db().rawQuery("SELECT button_fragment FROM remote WHERE fragment = 'Haier AC 1'", null);
        // Only Mode is saved. Power is left out and the save still goes on.
        assertEquals(1, keys.getCount());
        keys.moveToFirst();
        assertEquals("Mode", keys.getString(0));
        keys.close();
    }

    @Test
    public void frequencyAndPatternFallBackToNecAt38kHz() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                RemoteSetupFragment.newInstance(0, "X", "", null, "Haier", "AC", 1)).commitNow();
        host.findViewById(R.id.power).performClick();
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0)); // no frequency: 38 kHz, 26 us a cycle
        // 340*26 = 8840 is the first entry of the NEC frame used when no pattern is given.
        assertEquals(340 * 26, ShadowConsumerIr.patterns.get(0)[0]); // no pattern: the NEC frame
    }
}

/*
 * Tests the Carrier variant's power-code screen, FragmentMyActivity, with remote data for a brand
 * and device. The tests check the tabs, the IR frequency and pattern sent by Power, and what
 * Working stores in SQLite. They also follow the chain of screens Working starts, and check that
 * Not working and an unknown brand lead to the model form. Launch intents, page lookup and
 * database access come from the static helpers of PowerTest, RemoteTest and StartTest.
 * ShadowConsumerIr is reset before each test, and the assertions read its recorded lists from
 * index 0.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;
import com.sollaria.haieracremotecontrol.remotecontrol.Haier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.sollaria.carrieracremotecontrol.remotecontrol.PowerTest.brand;
import static com.sollaria.carrieracremotecontrol.remotecontrol.PowerTest.page;
import static com.sollaria.carrieracremotecontrol.remotecontrol.PowerTest.savedRemotes;
import static com.sollaria.carrieracremotecontrol.remotecontrol.RemoteTest.database;
import static com.sollaria.carrieracremotecontrol.remotecontrol.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The power-code test from the Firebase stand-in's data (FragmentMyActivity + RemoteSetupFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class FirebaseTest {
    @Before
    public void setUp() {
        // Clears what ShadowConsumerIr recorded earlier, so index 0 of its frequency and pattern
        // lists is this test's first send.
        ShadowConsumerIr.reset(true);
    }

    /**
     * Dumps every row of table remote as "fragment|button_fragment|frequency|first 12 chars of
     * main_frame", one line per row. The database is reopened for each call and closed afterwards.
     * A main_frame shorter than 12 characters makes substring throw. Example: a Power row for
     * "Carrier TV 1" gives "Carrier TV 1|Power|38000|8892, 4446, ".
     */
    static String keys() {
        SQLiteDatabase database = database();
        Cursor rows = database.rawQuery("select fragment, button_fragment, frequency, main_frame from remote", null);
        StringBuilder found = new StringBuilder();
        while (rows.moveToNext()) {
            found.append(rows.getString(0)).append('|').append(rows.getString(1)).append('|')
                    .append(rows.getString(2)).append('|').append(rows.getString(3).substring(0, 12)).append('\n');
        }
        rows.close();
        database.close();
        return found.toString();
    }

    @Test
    public void tabsComeFromTheDataAndPowerSendsTheCountsAsMicroseconds() {
        FragmentMyActivity activity = Robolectric.buildActivity(FragmentMyActivity.class, brand("Carrier", "TV")).setup().get();
        // Lets work posted to the main looper finish before the tab count is read.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = activity.findViewById(R.id.pager_header);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Carrier TV 2", tabs.getTabAt(1).getText().toString());
        page(activity, 1).findViewById(R.id.power).performClick();
        // Each count is multiplied by 26 before sending, so 342 becomes 8892 microseconds.
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        assertEquals(342 * 26, ShadowConsumerIr.patterns.get(0)[0]);
    }

    @Test
    public void workingSavesTheRemoteAndItsKeysThenOpensTheMainRemote() {
        FragmentMyActivity activity = Robolectric.buildActivity(FragmentMyActivity.class, brand("Carrier", "TV")).setup().get();
        View page = page(activity, 0);
        page.findViewById(R.id.working).performClick();
        ShadowLooper.idleMainLooper();
        // A dialog that was hidden but never dismissed would make this true.
        assertFalse(Haier.dialogLeftHidden());
        assertEquals("Carrier TV 1", savedRemotes());
        // Four keys are stored, each at 38000. Each frame starts 8892, 4446, which is 342*26 and
        // 171*26.
        assertEquals("Carrier TV 1|Power|38000|8892, 4446, \n"
                + "Carrier TV 1|Volume_up|38000|8892, 4446, \n"
                + "Carrier TV 1|Volume_down|38000|8892, 4446, \n"
                + "Carrier TV 1|Channel_up|38000|8892, 4446, \n", keys());
        // Follows the chain of screens: SplashActivity2, then after 4 seconds RedirectActivity,
        // which opens RemoteMainActivity at remote index "0".
        Intent splash = shadowOf(activity).getNextStartedActivity();
        Activity splash2 = Robolectric.buildActivity(SplashActivity2.class, splash).setup().get();
        // SplashActivity2 starts its next screen only after this 4-second idle.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity redirect = Robolectric.buildActivity(RedirectActivity.class, shadowOf(splash2).getNextStartedActivity()).setup().get();
        Intent remote = shadowOf(redirect).getNextStartedActivity();
        assertEquals(RemoteMainActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("0", remote.getStringExtra("STRING_I_NEED"));

        // A second Working tap must not add another remote or duplicate the four key rows.
        page.findViewById(R.id.working).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Carrier TV 1", savedRemotes());
        assertEquals(4, keys().split("\n").length);
    }

    @Test
    public void notWorkingGoesOnAndAfterTheLastCodeAsksForTheModel() {
        FragmentMyActivity activity = Robolectric.buildActivity(FragmentMyActivity.class, brand("Carrier", "TV")).setup().get();
        // On the first page, Not working only moves the pager to page 1 and starts no activity.
        page(activity, 0).findViewById(R.id.notworking).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpPager)).getCurrentItem());
        assertEquals(null, next(activity));
        // Page 1 is the last one, so Not working there opens SendModelNameActivity with device
        // "TV".
        page(activity, 1).findViewById(R.id.notworking).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendModelNameActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("TV", ask.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void aBrandMissingFromTheDataAsksForTheModel() {
        // "Sony" has no entry in the data, so the screen shows no pages and goes straight to the
        // model form.
        Activity activity = Robolectric.buildActivity(FragmentMyActivity.class, brand("Sony", "TV")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("SendModelNameActivity", next(activity));
        assertTrue(((ViewPager) activity.findViewById(R.id.vpPager)).getAdapter().getCount() == 0);
    }
}

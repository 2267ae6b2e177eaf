/*
 * Checks the branches behind the samsung jobs, using the same static helpers and the same
 * ShadowConsumerIr reset as SamsungJobsTest. The branches covered are the splash's emitter flag
 * and ad choice, the grid's forward to the model screen, and the ad networks that skip the local
 * test. The tests also follow how the local and remote tests step through pages and where they
 * end, storing an already saved remote, the sound bar's volume key, the offline dialog, and
 * saved-tab memory and back navigation in the saved-remote screen. Each test seeds its own rows
 * and preferences before opening screens.
 */
package com.sollaria.samsungacremotecontrol;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;
import com.sollaria.samsungacremotecontrol.remotecontrol.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.sollaria.samsungacremotecontrol.SamsungJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the samsung jobs rest on: branches and fall-backs of the variant's own code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class SamsungRulesTest {
    @Before
    public void emitter() {
        ShadowConsumerIr.reset(true);
    }

    /**
     * Reads "nmmber" from the named preferences file, with 0 meaning the value was never set.
     */
    static int pref(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getInt("nmmber", 0);
    }

    @Test
    public void splashRecordsTheEmitterAndPicksAnAdNetworkOnce() {
        // With an emitter, the first run must store true under "IrC" and an ad value of 1 or 2.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("IrC", 0).getBoolean("nmmber", false));
        int ads = pref("Ads");
        assertTrue(ads == 1 || ads == 2);
        // Ads is preset to 3 and "IrC" is cleared with no emitter present. The second run must
        // write false, yet leave Ads at 3, so an ad network already stored is not picked again.
        grid(3);
        ShadowConsumerIr.reset(false);
        RuntimeEnvironment.getApplication().getSharedPreferences("IrC", 0).edit().clear().commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("IrC", 0).getBoolean("nmmber", true));
        assertEquals(3, pref("Ads"));
    }

    @Test
    public void gridGoesOnToModelScreenOnlyWithoutEmitterOrSavedRemote() {
        // With a listed remote and an emitter, the grid starts nothing. Without an emitter, it
        // forwards to ModelActivity even though a remote is saved.
        saveKey("Samsung AC 1", "Power", true);
        assertNull(next(open(MainActivity2.class, (Intent) null)));
        ShadowConsumerIr.reset(false);
        assertEquals(ModelActivity.class.getName(), nextName(open(MainActivity2.class, (Intent) null)));
    }

    @Test
    public void everyAdNetworkOpensThePowerTestDirectlyWhenNoAdIsLoaded() {
        for (int ads = 2; ads <= 3; ads++) {
            grid(ads);
            BrandListActivity3 list = open(BrandListActivity3.class, (Intent) null);
            // Row 6 is "Sanyo". For networks 2 and 3, where no interstitial ever reports loaded,
            // the tap goes straight to FragmentMyActivity with the brand passed along.
            click((ListView) list.findViewById(R.id.list_product), 6);
            Intent intent = next(list);
            assertEquals(FragmentMyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Sanyo", intent.getStringExtra("STRING_I_NEED"));
        }
    }

    @Test
    public void localTestGoesOnToFirebaseWithNoRowsOrAfterTheLastCode() {
        // With no rows, the local test forwards at once to the remote test. The three rows that
        // follow span two titles, which gives two pages.
        assertEquals(FragmentMyActivity.class.getName(), nextName(open(PowerPagerActivity.class, "Samsung", "AC")));
        saveKey("Samsung AC 1", "Power", false);
        saveKey("Samsung AC 1", "Mode", false);
        saveKey("Samsung AC 2", "PowerOn", false);
        PowerPagerActivity test = open(PowerPagerActivity.class, "Samsung", "AC");
        ViewPager pager = test.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        // notworking on page 0 only moves the pager to page 1 and starts nothing. The same tap on
        // the last page forwards to FragmentMyActivity with the model.
        page(test, 0).findViewById(R.id.notworking).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertNull(next(test));
        page(test, 1).findViewById(R.id.notworking).performClick();
        Intent firebase = next(test);
        assertEquals(FragmentMyActivity.class.getName(), firebase.getComponent().getClassName());
        assertEquals("Samsung", firebase.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void workingOnAStoredRemoteReplacesItInsteadOfAddingIt() {
        saveKey("Samsung AC 1", "Power", true);
        PowerPagerActivity test = open(PowerPagerActivity.class, "Samsung", "AC");
        // The remote is already listed, so working shows this toast, with its leading space, and
        // the menu still holds one row.
        page(test, 0).findViewById(R.id.working).performClick();
        assertEquals(" Already Stored In Device", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("fragment_menu_name"));
        assertEquals(MainActivity.class.getName(), nextName(test));
    }

    @Test
    public void soundBarTestSendsFromTheVolumeKey() {
        saveKey("Samsung AC 1", "Power", false);
        android.database.sqlite.SQLiteDatabase db = new com.sollaria.samsungacremotecontrol.database.RemoteDbHelper(
                RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Moving every row to the "SoundBar" device makes the screen hide power (INVISIBLE) and
        // send from Volume_up instead, exactly once.
        db.execSQL("update remote set device = 'SoundBar'");
        db.close();
        View page = page(open(PowerPagerActivity.class, "Samsung", "SoundBar"), 0);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.power).getVisibility());
        page.findViewById(R.id.Volume_up).performClick();
        assertEquals(1, ShadowConsumerIr.patterns.size());
    }

    @Test
    public void firebaseTestEndsAtSendDeviceModelWhenNoCodeIsFoundOrNoneWorks() {
        // "Sanyo" yields no code, so the screen forwards at once. For Samsung, notworking on both
        // pages ends at the same screen with the device passed along.
        assertEquals(SendDeviceModelActivity.class.getName(), nextName(open(FragmentMyActivity.class, "Sanyo", "AC")));
        FragmentMyActivity test = open(FragmentMyActivity.class, "Samsung", "AC");
        page(test, 0).findViewById(R.id.notworking).performClick();
        assertEquals(1, ((ViewPager) test.findViewById(R.id.vpPager)).getCurrentItem());
        assertNull(next(test));
        page(test, 1).findViewById(R.id.notworking).performClick();
        Intent send = next(test);
        assertEquals(SendDeviceModelActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("AC", send.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void firebaseWorkingReusesSavedKeysAndWithoutNetworkAsksForIt() {
        // A "Samsung AC 1" key row already exists. Working adds the menu row but no new key rows,
        // so "remote" stays at 1, and it opens the saved list at "0".
        saveKey("Samsung AC 1", "Power", false);
        FragmentMyActivity test = open(FragmentMyActivity.class, "Samsung", "AC");
        page(test, 0).findViewById(R.id.working).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("remote"));
        assertEquals(1, count("fragment_menu_name"));
        assertEquals("0", next(test).getStringExtra("STRING_I_NEED"));
        ConnectivityManager cm = (ConnectivityManager) test.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes working on page 1 show the "Network error" dialog. A
        // fresh FragmentMyActivity opened offline shows the same dialog, and its negative button
        // leads to MainActivity2.
        shadowOf(cm).setActiveNetworkInfo(null);
        page(test, 1).findViewById(R.id.working).performClick();
        assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        FragmentMyActivity offline = open(FragmentMyActivity.class, "Samsung", "AC");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity2.class.getName(), nextName(offline));
    }

    @Test
    public void savedRemoteScreenRemembersTheTabAndLeadsBackToTheGrid() {
        // With nothing saved, MainActivity forwards to the grid. With "STRING_I_NEED" set to "1",
        // it opens on tab 1.
        assertEquals(MainActivity2.class.getName(), nextName(open(MainActivity.class, (Intent) null)));
        saveKey("Samsung AC 1", "Power", true);
        saveKey("Samsung AC 2", "Power", true);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("STRING_I_NEED", "1"));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpPager)).getCurrentItem());
        TabLayout tabs = main.findViewById(R.id.pager_header);
        // After switching tabs away and back, the selected index "1" is stored under the empty key
        // of the "Activity" preferences.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        assertEquals("1", main.getSharedPreferences("Activity", 0).getString("", null));
        // The first back press starts nothing; the second one returns to MainActivity2.
        main.onBackPressed();
        assertNull(next(main));
        main.onBackPressed();
        assertEquals(MainActivity2.class.getName(), nextName(main));
    }
}

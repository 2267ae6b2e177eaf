/*
 * Tests the local-database path to a working remote: the TV brand list and its search,
 * RemoteTabActivity's pages built from the remote table, its Power, Working and Not working
 * buttons, and the help screen reached when no emitter is reported. Rows are inserted with
 * RemoteTest.insertKey before the activity is built, so its pages include them. brand(), page()
 * and savedRemotes() are shared with FirebaseTest, which carries on the Not working path where
 * these tests end.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.remotecontrol.Haier;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.sollaria.carrieracremotecontrol.remotecontrol.RemoteTest.database;
import static com.sollaria.carrieracremotecontrol.remotecontrol.RemoteTest.insertKey;
import static com.sollaria.carrieracremotecontrol.remotecontrol.StartTest.next;
import static com.sollaria.carrieracremotecontrol.remotecontrol.StartTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's brand list and the power-code test from the local database (RemoteTabActivity + PowerFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class PowerTest {
    @Before
    public void setUp() {
        // Clears the static IR record and restores the emitter, which the no-emitter test turns
        // off.
        ShadowConsumerIr.reset(true);
    }

    /**
     * Builds the launch intent that both RemoteTabActivity and FragmentMyActivity read: the brand
     * under STRING_I_NEED and the device under STRING_I_NEED_FOR_DEVICES.
     */
    static Intent brand(String brand, String device) {
        return new Intent().putExtra("STRING_I_NEED", brand).putExtra("STRING_I_NEED_FOR_DEVICES", device);
    }

    static View page(android.support.v4.app.FragmentActivity activity, int index) {
        // Runs pending main-looper work first so the pager's fragments are attached and have
        // views.
        ShadowLooper.idleMainLooper();
        // Takes the fragment by its place in the support manager's list; an index past the last
        // one throws IndexOutOfBoundsException, and getView() is null for a fragment whose view
        // was never created.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    @Test
    public void tvListSearchesAndATapOpensThePowerTestThroughTheAdHelper() {
        // Fixes the Ads choice at 1 so the tap follows one known path instead of whatever value
        // SplashActivity would store.
        prefs("Ads").edit().putInt("nmmber", 1).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // MainActivity starts ModelActivity on create when no remote is saved; this drains that
        // intent so the next one read is the grid tap's.
        next(main);
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        // Grid position 1 opens the brand list for the TV device, as the extras asserted below
        // show.
        Activity list = Robolectric.buildActivity(BrandListActivity3.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) list.findViewById(R.id.etSearch)).setText("sony");
        // Lets work posted by the text change run before the filtered list is counted.
        ShadowLooper.idleMainLooper();
        ListView brands = list.findViewById(R.id.list_product);
        // The search ignores case: "sony" leaves one brand, whose extra below is capitalised.
        assertEquals(1, brands.getAdapter().getCount());
        // Passes a real row view built by the adapter, so a listener that reads the clicked view
        // gets one.
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        Intent power = shadowOf(list).getNextStartedActivity();
        assertEquals(RemoteTabActivity.class.getName(), power.getComponent().getClassName());
        assertEquals("Sony", power.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", power.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void powerSendsTheCodeAndWorkingSavesTheRemoteAndOpensIt() {
        insertKey("Carrier TV 1", "Power", "Carrier", "TV", "100, 200");
        RemoteTabActivity activity = Robolectric.buildActivity(RemoteTabActivity.class, brand("Carrier", "TV")).setup().get();
        View page = page(activity, 0);
        page.findViewById(R.id.power).performClick();
        // The frame is sent as written, "100, 200" becoming {100, 200} without scaling, at the
        // 38000 that insertKey stores by default.
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        assertArrayEquals(new int[]{100, 200}, ShadowConsumerIr.patterns.get(0));
        // Working only becomes visible once a code has been sent.
        assertEquals(View.VISIBLE, page.findViewById(R.id.working).getVisibility());
        page.findViewById(R.id.working).performClick();
        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteMainActivity.class.getName(), remote.getComponent().getClassName());
        // The saved remote opens at tab index 0.
        assertEquals("0", remote.getStringExtra("STRING_I_NEED"));
        assertEquals("Carrier TV 1", savedRemotes());

        // A second Working click for a remote already in fragment_menu_name only shows a toast,
        // whose text starts with a space, and adds no name.
        page.findViewById(R.id.working).performClick();
        assertEquals(" Already Stored In Device", ShadowToast.getTextOfLatestToast());
        assertEquals("Carrier TV 1", savedRemotes());
    }

    /**
     * Returns the names in fragment_menu_name joined by commas in query order, or an empty string
     * when there are none; each call opens and closes its own connection.
     */
    static String savedRemotes() {
        SQLiteDatabase database = database();
        Cursor rows = database.rawQuery("select remote_fragment from fragment_menu_name", null);
        StringBuilder names = new StringBuilder();
        while (rows.moveToNext()) {
            names.append(names.length() > 0 ? "," : "").append(rows.getString(0));
        }
        rows.close();
        database.close();
        return names.toString();
    }

    @Test
    public void notWorkingGoesToTheNextCodeThenToFirebase() {
        insertKey("Carrier TV 1", "Power", "Carrier", "TV", "100, 200");
        // The Mute row shares its title with the Power row, so the three rows make only two pages,
        // one per title.
        insertKey("Carrier TV 1", "Mute", "Carrier", "TV", "1, 2");
        insertKey("Carrier TV 2", "PowerOn", "Carrier", "TV", "300, 400");
        RemoteTabActivity activity = Robolectric.buildActivity(RemoteTabActivity.class, brand("Carrier", "TV")).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        // On the first page Not working just advances the pager; nothing is started.
        page(activity, 0).findViewById(R.id.notworking).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(null, next(activity));
        // On the last page it leaves the local data and starts FragmentMyActivity with the same
        // brand and device.
        page(activity, 1).findViewById(R.id.notworking).performClick();
        Intent firebase = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentMyActivity.class.getName(), firebase.getComponent().getClassName());
        assertEquals("Carrier", firebase.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", firebase.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void withNoLocalCodesTheTestGoesOnToFirebase() {
        // No rows exist for the AC device, so the activity moves on to FragmentMyActivity at once.
        Activity activity = Robolectric.buildActivity(RemoteTabActivity.class, brand("Carrier", "AC")).setup().get();
        assertEquals("FragmentMyActivity", next(activity));
    }

    @Test
    public void withoutAnEmitterPowerOpensTheHelpScreenWhichMailsAndAsksForARating() {
        // With no emitter reported, Power transmits nothing and starts RemoteHelpActivity instead.
        ShadowConsumerIr.reset(false);
        insertKey("Carrier TV 1", "Power", "Carrier", "TV", "100, 200");
        RemoteTabActivity tab = Robolectric.buildActivity(RemoteTabActivity.class, brand("Carrier", "TV")).setup().get();
        page(tab, 0).findViewById(R.id.power).performClick();
        assertTrue(ShadowConsumerIr.patterns.isEmpty());
        RemoteHelpActivity help = Robolectric.buildActivity(RemoteHelpActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        // StartTest shows a mail item only toasting until mailApp has been called, so it is called
        // before the click.
        Haier.mailApp(help.getString(R.string.donothaveiremail));
        help.findViewById(R.id.email).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, and that inner intent
        // carries the mailto address.
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        // The mail button starts exactly one activity.
        assertEquals(null, shadowOf(help).getNextStartedActivity());
        // Expected sequence: a back press, twenty seconds of looper time, a second back press that
        // brings up the rating dialog, then a third back press that starts MainActivity.
        help.onBackPressed();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        help.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("How do you like our App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        help.onBackPressed();
        assertEquals("MainActivity", next(help));
    }
}

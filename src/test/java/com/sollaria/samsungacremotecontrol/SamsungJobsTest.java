/*
 * Tests each screen of the Samsung variant by opening it as the app does and following the intents
 * it starts. The steps are: splash and the home grid, its menu, brand search, the local and the
 * Firebase-fed power tests, the saved-remote tabs, menu and list, the model e-mail, support
 * without an IR emitter, and the model screen's tiles. Rows are seeded straight into
 * RemoteDbHelper's tables with saveKey, and the Ads preference is set with grid. next reads the
 * started intents one at a time from the activity's shadow, so each call consumes one. The IR
 * shadow is reset with an emitter before each test, except where a test resets it again without
 * one.
 */
package com.sollaria.samsungacremotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;
import com.sollaria.haieracremotecontrol.remotecontrol.Haier;
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;
import com.sollaria.samsungacremotecontrol.remotecontrol.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the samsung variant, each run the way the app itself reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class SamsungJobsTest {
    /**
     * Every key row saveKey writes carries this pattern, so a key press must send exactly {8990,
     * 4498, 572}.
     */
    static final String PATTERN = "8990, 4498, 572";

    @Before
    public void emitter() {
        // Resets the recorded IR sends, with true for the emitter flag. The no-emitter test resets
        // it again with false.
        ShadowConsumerIr.reset(true);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs posted work so intents and views set up after onCreate exist before the assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static <T extends Activity> T open(Class<T> cls, String model, String device) {
        // The intent names the activity itself and carries the brand or model and the device as
        // extras.
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("STRING_I_NEED", model).putExtra("STRING_I_NEED_FOR_DEVICES", device));
    }

    static Intent next(Activity activity) {
        // Each call takes one started intent from the shadow, so a second call returns the next
        // one, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextName(Activity activity) {
        Intent intent = next(activity);
        // Null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void click(AbsListView list, int position) {
        // Builds the row's view first, so the click listener gets a real view for that position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static View page(FragmentActivity activity, int index) {
        // Picks the fragment by its place in the manager's list, so the index works only while
        // fragments are added in page order.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(index).getView();
    }

    /** Saves remote rows: title, key, frequency, pattern, brand "Samsung", device "AC". */
    static void saveKey(String title, String key, boolean listed) {
        saveKey(title, key, "38000", listed);
    }

    /**
     * Always writes one remote row with brand "Samsung", device "AC" and PATTERN. Only when listed
     * is true does it also add the fragment_menu_name row that makes the remote appear. Listing
     * the same title twice adds two name rows.
     */
    static void saveKey(String title, String key, String frequency, boolean listed) {
        SQLiteDatabase db = new RemoteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("fragment", title);
        row.put("button_fragment", key);
        row.put("device", "AC");
        row.put("brand", "Samsung");
        row.put("frequency", frequency);
        row.put("main_frame", PATTERN);
        db.insert("remote", null, row);
        if (listed) {
            ContentValues menu = new ContentValues();
            menu.put("remote_fragment", title);
            menu.put("device", "AC");
            db.insert("fragment_menu_name", null, menu);
        }
        db.close();
    }

    static int count(String table) {
        SQLiteDatabase db = new RemoteDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Counts all rows of the table, with no filter.
        int n = (int) android.database.DatabaseUtils.queryNumEntries(db, table);
        db.close();
        return n;
    }

    @Test
    public void splashOpensTheGridThenModelScreenWhenNothingIsSaved() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts MainActivity2 after the 1-second wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity2.class.getName(), nextName(splash));
        MainActivity2 grid = open(MainActivity2.class, (Intent) null);
        assertEquals(14, ((AbsListView) grid.findViewById(R.id.gridview)).getAdapter().getCount());
        // With nothing saved, opening the grid starts ModelActivity.
        assertEquals(ModelActivity.class.getName(), nextName(grid));
    }

    @Test
    public void mainMenuSharesContactsAndShowsHowToAndPrivacy() {
        MainActivity2 grid = open(MainActivity2.class, (Intent) null);
        shadowOf(grid).clickMenuItem(R.id.share_us);
        // Share starts a chooser whose inner intent carries the store URL as text.
        Intent share = next(grid).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(grid.getString(R.string.play_store_url), share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(grid).clickMenuItem(R.id.cotect_us);
        // No mail app is registered here, so Contact us only shows this toast.
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        shadowOf(grid).clickMenuItem(R.id.Rate_us);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(grid).clickMenuItem(R.id.Privacy);
        assertEquals("Privacy Policy\n\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void acListSearchesAndOpensThePowerTest() {
        // Sets the Ads counter to 1 before the list opens.
        grid(1);
        BrandListActivity3 list = open(BrandListActivity3.class, (Intent) null);
        ((EditText) list.findViewById(R.id.etSearch)).setText("sams");
        ShadowLooper.idleMainLooper();
        ListView brands = list.findViewById(R.id.list_product);
        // The search filter runs after a delay, so the count is read only after 100 ms of idle
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, brands.getAdapter().getCount());
        // The one match is Samsung. It opens the power test with "Samsung" and "AC".
        click(brands, 0);
        Intent intent = next(list);
        assertEquals(PowerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Samsung", intent.getStringExtra("STRING_I_NEED"));
        assertEquals("AC", intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    static void grid(int ads) {
        // Writes the "nmmber" value of the "Ads" preferences that screens read when they open.
        RuntimeEnvironment.getApplication().getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().putInt("nmmber", ads).commit();
    }

    @Test
    public void localPowerTestSendsAndWorkingSavesTheRemote() {
        // The key row is not listed, so before Working there is no saved remote.
        saveKey("Samsung AC 1", "Power", false);
        PowerPagerActivity pager = open(PowerPagerActivity.class, "Samsung", "AC");
        View page = page(pager, 0);
        page.findViewById(R.id.power).performClick();
        assertEquals(Arrays.toString(new int[]{8990, 4498, 572}), Arrays.toString(ShadowConsumerIr.patterns.get(0)));
        // Working shows once Power has been sent.
        assertEquals(View.VISIBLE, page.findViewById(R.id.working).getVisibility());
        page.findViewById(R.id.working).performClick();
        // Working writes one fragment_menu_name row and opens MainActivity.
        assertEquals(1, count("fragment_menu_name"));
        assertEquals(MainActivity.class.getName(), nextName(pager));
    }

    @Test
    public void firebasePowerTestSavesTheRemoteAndItsKeysThenOpensIt() {
        FragmentMyActivity test = open(FragmentMyActivity.class, "Samsung", "AC");
        ViewPager pager = test.findViewById(R.id.vpPager);
        // Pages are titled by brand, device and number: "Samsung AC 1", "Samsung AC 2".
        assertEquals("Samsung AC 1", pager.getAdapter().getPageTitle(0));
        assertEquals("Samsung AC 2", pager.getAdapter().getPageTitle(1));
        View page = page(test, 0);
        page.findViewById(R.id.power).performClick();
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        page.findViewById(R.id.working).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Haier.dialogLeftHidden());
        assertEquals(1, count("fragment_menu_name"));
        // One remote saved, with its 4 keys from the data.
        assertEquals(4, count("remote"));
        Intent splash2 = next(test);
        assertEquals(SplashActivity2.class.getName(), splash2.getComponent().getClassName());
        SplashActivity2 wait = Robolectric.buildActivity(SplashActivity2.class, splash2).setup().get();
        // SplashActivity2 starts LauncherActivity after the 4-second wait, and LauncherActivity
        // opens MainActivity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent launcher = next(wait);
        assertEquals(MainActivity.class.getName(), nextName(open(LauncherActivity.class, launcher)));
    }

    @Test
    public void savedRemoteTabsShowTheirKeysOnceAndAKeySendsItsOwnPattern() {
        saveKey("Samsung AC 1", "Power", true);
        // Temp_up joins "Samsung AC 1" with an empty frequency and no second name row.
        saveKey("Samsung AC 1", "Temp_up", "", false); // blank frequency, as the Firebase sync may store
        saveKey("Samsung AC 2", "Power", true);
        MainActivity main = open(MainActivity.class, (Intent) null);
        ViewPager pager = main.findViewById(R.id.vpPager);
        // "Samsung AC 2" was listed last and comes first, so "Samsung AC 1" is page 1, with Power
        // and Temp_up.
        assertEquals("Samsung AC 2", pager.getAdapter().getPageTitle(0));
        AbsListView keys = page(main, 1).findViewById(R.id.gridview);
        assertEquals(2, keys.getAdapter().getCount());
        // Position 1 is Temp_up. With an empty stored frequency it is still sent at 38000.
        keys.performItemClick(null, 1, 1);
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(0));
        assertEquals(Arrays.toString(new int[]{8990, 4498, 572}), Arrays.toString(ShadowConsumerIr.patterns.get(0)));
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        // Rebuilding the page's view must keep 2 keys, not append them again.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(2, ((AbsListView) page(main, 1).findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void savedRemoteMenuAddsAndTogglesVibrationAndTheRaterAsks() {
        saveKey("Samsung AC 1", "Power", true);
        MainActivity main = open(MainActivity.class, (Intent) null);
        // The PopupMenu's menu is only a container. No anchor is needed for that.
        android.view.Menu menu = new android.widget.PopupMenu(main, null).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.Vibration));
        // The default passed is true, so the toggle must store false.
        assertFalse(main.getSharedPreferences("Vibration", 0).getBoolean("checkbox", true));
        shadowOf(main).clickMenuItem(R.id.Add_new_remote);
        assertEquals(MainActivity2.class.getName(), nextName(main));
        // The rate dialog comes after 10 seconds on the saved remotes.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedRemoteListOpensARemoteOrOffersToAddOne() {
        // Sets the Ads counter to 2 before the list screens open.
        grid(2);
        SavedRemoteListActivity empty = open(SavedRemoteListActivity.class, (Intent) null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.add).getVisibility());
        empty.findViewById(R.id.add).performClick();
        assertEquals(MainActivity2.class.getName(), nextName(empty));
        // With no remote listed, MainActivity sends the user to the grid and finishes.
        MainActivity noRemote = open(MainActivity.class, (Intent) null);
        assertEquals(MainActivity2.class.getName(), nextName(noRemote));
        assertTrue(noRemote.isFinishing());
        saveKey("Samsung AC 1", "Power", true);
        SavedRemoteListActivity list = open(SavedRemoteListActivity.class, (Intent) null);
        assertEquals(View.GONE, list.findViewById(R.id.add).getVisibility());
        click((ListView) list.findViewById(R.id.list_product), 0);
        Intent intent = next(list);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 opens MainActivity at remote index "0".
        assertEquals("0", intent.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void sendDeviceModelMailsTheModel() {
        SendDeviceModelActivity send = open(SendDeviceModelActivity.class, (Intent) null);
        ((EditText) send.findViewById(R.id.modelNo)).setText("AR12");
        Haier.mailApp(send.getString(R.string.email));
        send.findViewById(R.id.email).performClick();
        // The chooser is the only intent started. The second next returns null.
        Intent mail = next(send).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(null, next(send));
        // The mailto address is the app's e-mail string.
        assertEquals(send.getString(R.string.email), mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Tv Model : AR12"));
    }

    @Test
    public void withoutEmitterThePowerKeyOpensSupportWhichMailsAndAsksForARating() {
        // Resets the IR shadow without an emitter, so pressing Power opens SupportActivity instead
        // of sending.
        ShadowConsumerIr.reset(false);
        saveKey("Samsung AC 1", "Power", false);
        PowerPagerActivity pager = open(PowerPagerActivity.class, "Samsung", "AC");
        page(pager, 0).findViewById(R.id.power).performClick();
        assertEquals(SupportActivity.class.getName(), nextName(pager));
        SupportActivity support = open(SupportActivity.class, (Intent) null);
        // Registers a mail app for this address so the e-mail button finds a handler.
        Haier.mailApp(support.getString(R.string.donothaveiremail));
        support.findViewById(R.id.email).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(support).getAction());
        // Back is pressed, time passes, and back is pressed again. After that the "How do you like
        // our App" dialog is the latest alert.
        support.onBackPressed();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        support.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("How do you like our App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void modelScreenTilesPrivacyAndHowToUse() {
        ModelActivity model = open(ModelActivity.class, (Intent) null);
        AbsListView tiles = model.findViewById(R.id.gridview);
        // Tiles 0 to 3 open these screens in this order.
        Class<?>[] targets = {SavedRemoteListActivity.class, PowerPagerActivity.class, PrivacyActivity.class, HowToUseActivity.class};
        for (int i = 0; i < targets.length; i++) {
            tiles.performItemClick(null, i, i);
            assertEquals(targets[i].getName(), nextName(model));
        }
        PrivacyActivity privacy = open(PrivacyActivity.class, (Intent) null);
        // Back from Privacy or How to use returns to the grid by starting MainActivity2.
        privacy.onBackPressed();
        assertEquals(MainActivity2.class.getName(), nextName(privacy));
        HowToUseActivity howTo = open(HowToUseActivity.class, (Intent) null);
        howTo.onBackPressed();
        assertEquals(MainActivity2.class.getName(), nextName(howTo));
    }
}

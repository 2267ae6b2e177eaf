/*
 * Seeds the Carrier variant's SQLite tables through RemoteDatabaseHelper, then checks the screens
 * that read them. These are RemoteMainActivity's tabs, key grid and options menu, the app-rater
 * dialog, SavedRemoteListActivity, and the e-mail sent by SendModelNameActivity. The static
 * helpers are also used by FirebaseTest. Each helper opens its own database and closes it after
 * one insert. saveRemote writes the name row, which makes a remote appear, and the key rows its
 * tab shows.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;
import com.sollaria.haieracremotecontrol.remotecontrol.Haier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.sollaria.carrieracremotecontrol.remotecontrol.StartTest.next;
import static com.sollaria.carrieracremotecontrol.remotecontrol.StartTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved remotes: RemoteMainActivity and its key screens, the saved-remote list, and the model e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class RemoteTest {
    @Before
    public void setUp() {
        // Clears the IR records so the pattern and frequency assertions start at index 0.
        ShadowConsumerIr.reset(true);
    }

    static void insertKey(String title, String key, String brand, String device, String frame) {
        // Fills in frequency "38000" for callers that give none.
        insertKey(title, key, brand, device, "38000", frame);
    }

    static void insertKey(String title, String key, String brand, String device, String frequency, String frame) {
        // Column names follow table remote: fragment is the remote's title, button_fragment the
        // key name, main_frame the comma-separated pattern.
        ContentValues row = new ContentValues();
        row.put("fragment", title);
        row.put("button_fragment", key);
        row.put("device", device);
        row.put("brand", brand);
        row.put("frequency", frequency);
        row.put("main_frame", frame);
        insert("remote", row);
    }

    /** A saved remote as "Working" leaves it: its name in fragment_menu_name and its keys in remote. */
    static void saveRemote(String title, String device) {
        // A row in fragment_menu_name makes the remote appear as a tab or list entry. The key rows
        // alone do not.
        ContentValues row = new ContentValues();
        row.put("remote_fragment", title);
        row.put("device", device);
        insert("fragment_menu_name", row);
        insertKey(title, "Power", "Carrier", device, "100, 200");
        // The Volume_up pattern starts with the title's length, so each remote's key sends a
        // different pattern. "Carrier AC 10" has 13 characters and gives "13, 300".
        insertKey(title, "Volume_up", "Carrier", device, title.length() + ", 300");
    }

    static SQLiteDatabase database() {
        // Each call opens a new helper and a writable database, and the caller must close it.
        return new RemoteDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static void insert(String table, ContentValues row) {
        // Opens, inserts and closes, so no connection stays open between seeding and the activity
        // under test. The insert result is not checked.
        SQLiteDatabase database = database();
        database.insert(table, null, row);
        database.close();
    }

    @Test
    public void mainRemoteShowsOneTabPerSavedRemoteAndAKeySendsItsPatternOnceEach() {
        saveRemote("Carrier TV 1", "TV");
        saveRemote("Carrier AC 10", "AC");
        // "Carrier AC 10" gets a third key with an empty frequency, to check the fallback to
        // 38000.
        insertKey("Carrier AC 10", "Sleep", "Carrier", "AC", "", "7, 8"); // blank frequency, as the Firebase sync may store
        RemoteMainActivity activity = Robolectric.buildActivity(RemoteMainActivity.class,
                new Intent().putExtra("STRING_I_NEED", "0")).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = activity.findViewById(R.id.pager_header);
        assertEquals(2, tabs.getTabCount());
        // "Carrier AC 10" was saved after "Carrier TV 1" and shows in tab 0, so the newest remote
        // comes first.
        assertEquals("Carrier AC 10", tabs.getTabAt(0).getText().toString());
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        GridView keys = first.getView().findViewById(R.id.gridview);
        // Three keys: Power, Volume_up and the extra Sleep.
        assertEquals(3, keys.getAdapter().getCount());
        // Position 1 is Volume_up, which sends {13, 300}. Position 2 is Sleep, which sends {7, 8}.
        keys.performItemClick(keys.getAdapter().getView(1, null, keys), 1, 1);
        keys.performItemClick(keys.getAdapter().getView(2, null, keys), 2, 2);
        // Sleep's frequency was stored as "" yet is sent at 38000.
        assertEquals(38000, (int) ShadowConsumerIr.frequencies.get(1));
        assertArrayEquals(new int[]{13, 300}, ShadowConsumerIr.patterns.get(0));
        assertArrayEquals(new int[]{7, 8}, ShadowConsumerIr.patterns.get(1));
        // Detaching and reattaching rebuilds the tab's view. The count must stay 3, so keys are
        // not appended to the grid twice.
        activity.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
        assertEquals(3, ((GridView) first.getView().findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void mainRemoteMenuAddsARemoteTogglesVibrationAndTheRaterAsksLater() {
        saveRemote("Carrier TV 1", "TV");
        RemoteMainActivity activity = Robolectric.setupActivity(RemoteMainActivity.class);
        // A PopupMenu's menu serves only as a container that onCreateOptionsMenu can fill.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.Vibration));
        // The default passed is true, so this passes only if the toggle stored false.
        assertFalse(prefs("Vibration").getBoolean("checkbox", true));
        activity.onOptionsItemSelected(menu.findItem(R.id.Add_new_remote));
        assertEquals("MainActivity", next(activity));
        // The rate dialog appears only after 10 seconds on this screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Rate Us 5 Star!!"));
    }

    @Test
    public void savedListOpensTheTappedRemoteAndOffersAddWhenEmpty() {
        // No remote is saved yet, so the add button shows and leads to MainActivity.
        Activity empty = Robolectric.setupActivity(SavedRemoteListActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.add).getVisibility());
        empty.findViewById(R.id.add).performClick();
        assertEquals("MainActivity", next(empty));
        Activity noRemote = Robolectric.setupActivity(RemoteMainActivity.class);
        // With no saved remote, RemoteMainActivity starts MainActivity and finishes itself.
        assertEquals("MainActivity", next(noRemote));
        assertTrue(noRemote.isFinishing());

        prefs("Ads").edit().putInt("nmmber", 2).commit();
        saveRemote("Carrier TV 1", "TV");
        saveRemote("Carrier TV 2", "TV");
        Activity list = Robolectric.setupActivity(SavedRemoteListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.add).getVisibility());
        ListView remotes = list.findViewById(R.id.list_product);
        // Tapping row 1 opens RemoteMainActivity with index "1", which selects pager page 1.
        remotes.performItemClick(null, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        // Strips the package, keeping only the class name.
        assertEquals("RemoteMainActivity", open.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals("1", open.getStringExtra("STRING_I_NEED"));
        Activity remote = Robolectric.buildActivity(RemoteMainActivity.class, open).setup().get();
        assertEquals(1, ((ViewPager) remote.findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void sendModelNameMailsTheModel() {
        Activity activity = Robolectric.setupActivity(SendModelNameActivity.class);
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", activity.getString(R.string.email), null));
        // Registers an app for mailto to this address, so the send intent has somewhere to
        // resolve.
        Haier.mailApp(activity.getString(R.string.email));
        ((EditText) activity.findViewById(R.id.modelNo)).setText("XB-42");
        activity.findViewById(R.id.email).performClick();
        // The started intent is a chooser. The real mail intent sits in its EXTRA_INTENT.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(mail.getData(), sent.getData());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Tv Model : XB-42"));
    }
}

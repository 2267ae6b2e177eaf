/*
 * Checks the app's entry. SplashActivity leads to MainActivity, which starts ModelsDevice unless a
 * remote is saved and an emitter is present. The main grid's tiles and menu items start the
 * screens or dialogs they name. One test covers the first-run choice kept in preferences: "IrC"
 * records whether an emitter was found, and "Ads" keeps a number from 1 to 3 that a later splash
 * leaves as it is. The test expects 3 only when there is no emitter.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: splash, the main grid and its menu; and the rules the splash and main screen rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class MainScreenTest {
    @Before
    public void emitter() {
        // reset(true) before each test; two tests switch it to false partway through.
        ShadowConsumerIr.reset(true);
    }

    @Test
    public void splashOpensTheMainGridWhichSendsANewUserOnToModelsDevice() throws Exception {
        Activity splash = start(SplashActivity.class, new Intent());
        // One second on the looper clock lets the splash start MainActivity.
        idle(1000);
        Activity main = follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        // With no saved remote, MainActivity at once starts ModelsDevice.
        assertEquals(ModelsDevice.class.getName(), target(started(main)));
        GridView grid = main.findViewById(R.id.gridview);
        // Fourteen tiles; tile 1 starts the TV list.
        assertEquals(14, grid.getAdapter().getCount());
        tap(grid, 1);
        assertEquals(RemoteTvList.class.getName(), target(started(main)));
    }

    @Test
    public void mainStaysOnlyWithASavedRemoteAndAnEmitter() {
        // A saved remote plus an emitter: MainActivity starts nothing and stays.
        saveRemote(db(), "Haier AC 1", "AC");
        assertNull(started(start(MainActivity.class, new Intent())));
        // The same saved remote with no emitter: it goes on to ModelsDevice.
        ShadowConsumerIr.reset(false);
        assertEquals(ModelsDevice.class.getName(), target(started(start(MainActivity.class, new Intent()))));
    }

    @Test
    public void adNetworkIsChosenOnceAndMoPubOnlyWithoutAnEmitter() {
        ShadowConsumerIr.reset(false);
        start(SplashActivity.class, new Intent());
        // The read defaults to true, so false must have been written by the splash.
        assertFalse(prefs("IrC").getBoolean("nmmber", true));
        int chosen = prefs("Ads").getInt("nmmber", 0);
        assertTrue(chosen >= 1 && chosen <= 3);
        ShadowConsumerIr.reset(true);
        start(SplashActivity.class, new Intent());
        assertTrue(prefs("IrC").getBoolean("nmmber", false));
        // A second splash keeps the earlier choice and only updates "IrC".
        assertEquals(chosen, prefs("Ads").getInt("nmmber", 0));
        // Clearing both stores makes the next splash choose again, this time with an emitter,
        // which limits it to 1 or 2.
        prefs("Ads").edit().clear().commit();
        prefs("IrC").edit().clear().commit();
        start(SplashActivity.class, new Intent());
        chosen = prefs("Ads").getInt("nmmber", 0);
        assertTrue(chosen == 1 || chosen == 2);
    }

    @Test
    public void menuSharesContactsAndShowsHowToAndPrivacy() {
        Activity main = start(MainActivity.class, new Intent());
        // Each menu action is fed a RoboMenuItem carrying only its id.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.share_us));
        // Share goes out as a chooser whose wrapped send text is the store url.
        Intent send = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.play_store_url), send.getStringExtra(Intent.EXTRA_TEXT));
        // Registered first so contact starts the mail chooser instead of the no-e-mail toast.
        mailApp(main.getString(R.string.email));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.cotect_us));
        Intent mail = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.email), mail.getData().getSchemeSpecificPart());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.Rate_us));
        // Rate_us shows the how-to dialog, found by its text.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "How to Use:"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.Privacy));
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        assertTrue(shadowOf(privacy).getMessage().toString().contains("CONSENT AND MODIFICATION"));
    }
}

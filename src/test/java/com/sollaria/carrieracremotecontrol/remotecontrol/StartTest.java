/*
 * Covers the app's first screens: SplashActivity's choice of the IrC and Ads preferences and its
 * start of MainActivity, MainActivity's grid, options menu and move to ModelActivity, and
 * ModelActivity's four tiles. Methods that need an emitter add ShadowConsumerIr through their own
 * @Config. Navigation is checked through next(), which reads and removes the next intent an
 * activity started, and on-screen text through texts(). prefs() reads the same preference files
 * the app writes, so a test can preset them before an activity starts.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.TextView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.remotecontrol.Haier;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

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

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, main grid and menu, model screen. The class runs without the IR shadow: the phone has no IR service. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Resets the static IR record even here, since the shadowed methods share its fields with
        // other classes' tests.
        ShadowConsumerIr.reset(true);
    }

    /**
     * Opens the named preference file in private mode; activities read and write the same file, so
     * values committed here are seen by activities built afterwards.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call moves on to the next
     * start. Result: null when nothing was started, the action of an intent without a component,
     * otherwise the simple class name; the greedy ".*\\." strips through the last dot, turning
     * a.b.MainActivity into MainActivity.
     */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    @Config(shadows = ShadowConsumerIr.class)
    public void splashOpensTheMainGridThenTheModelScreenWhenNoRemoteIsSaved() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // One second of looper time lets the splash's delayed start of MainActivity fire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(14, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
        // With no remote saved, MainActivity moves on to ModelActivity as soon as it starts.
        assertEquals("ModelActivity", next(activity));
    }

    @Test
    @Config(shadows = ShadowConsumerIr.class)
    public void mainStaysWithAnEmitterAndASavedRemoteAndOpensTheModelScreenWithoutAnEmitter() {
        RemoteTest.saveRemote("Carrier TV 1", "TV");
        // With an emitter and a saved remote MainActivity starts nothing; turning the emitter off
        // alone sends it to ModelActivity.
        assertNull(next(Robolectric.setupActivity(MainActivity.class)));
        ShadowConsumerIr.reset(false);
        assertEquals("ModelActivity", next(Robolectric.setupActivity(MainActivity.class)));
    }

    @Test
    @Config(shadows = ShadowConsumerIr.class)
    public void splashWithAnEmitterPicksGoogleOrFacebookAndKeepsAnEarlierChoice() {
        Robolectric.setupActivity(SplashActivity.class);
        assertTrue(prefs("IrC").getBoolean("nmmber", false));
        int ads = prefs("Ads").getInt("nmmber", 0);
        // With an emitter the splash stores true under IrC and an Ads value of 1 or 2.
        assertTrue(ads == 1 || ads == 2);
        // Clearing IrC while presetting Ads to 3 checks that an Ads value already stored survives
        // a second splash, even one outside the 1 to 2 range picked with an emitter.
        prefs("IrC").edit().clear().commit();
        prefs("Ads").edit().putInt("nmmber", 3).commit();
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(3, prefs("Ads").getInt("nmmber", 0));
    }

    @Test
    public void splashWithoutAnIrServiceCountsAsNoEmitterAndPicksAnyNetwork() {
        // Without the shadow there is no IR service; the splash still stores IrC, as false, and
        // may pick any Ads value from 1 to 3.
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("MainActivity", next(splash));
        assertTrue(prefs("IrC").contains("nmmber"));
        assertTrue(!prefs("IrC").getBoolean("nmmber", true));
        int ads = prefs("Ads").getInt("nmmber", 0);
        assertTrue(ads >= 1 && ads <= 3);
    }

    @Test
    public void mainMenuSharesContactsAndShowsHowToUseAndPrivacy() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.share_us);
        // Share starts a chooser whose wrapped intent carries the store URL as its text.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.play_store_url), share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(main).clickMenuItem(R.id.cotect_us);
        // With no mail app, Contact us starts nothing and shows a toast instead.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        // After mailApp, the same item starts a chooser around a mailto intent, and only one
        // intent is started.
        Haier.mailApp(main.getString(R.string.email));
        shadowOf(main).clickMenuItem(R.id.cotect_us);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(android.net.Uri.fromParts("mailto", main.getString(R.string.email), null), mail.getData());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.Rate_us);
        // Rate us shows the how-to-use dialog, found by searching all text views in its window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("How to Use:"));
        shadowOf(main).clickMenuItem(R.id.Privacy);
        assertEquals("Privacy Policy\n\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    @Config(shadows = ShadowConsumerIr.class)
    public void modelTilesOpenSavedRemotesTheAcPowerTestPrivacyAndHowToUse() {
        // Presets both preferences so ModelActivity runs without the splash having set them.
        prefs("IrC").edit().putBoolean("nmmber", true).commit();
        prefs("Ads").edit().putInt("nmmber", 1).commit();
        ModelActivity model = Robolectric.setupActivity(ModelActivity.class);
        GridView grid = model.findViewById(R.id.gridview);
        // Expected targets of tiles 0 to 3, in grid order.
        String[] targets = {"SavedRemoteListActivity", "RemoteTabActivity", "PrivacyActivity", "HowToUseActivity"};
        assertEquals(4, grid.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
            Intent next = shadowOf(model).getNextStartedActivity();
            assertEquals(targets[i], next.getComponent().getClassName().replaceAll(".*\\.", ""));
            // Tile 1 opens the power test for the AC device with the brand string resource.
            if (i == 1) {
                assertEquals(model.getString(R.string.brand), next.getStringExtra("STRING_I_NEED"));
                assertEquals("AC", next.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
            }
        }
        Activity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        assertTrue(texts(privacy.getWindow().getDecorView()).startsWith(privacy.getString(R.string.privacy_policy)));
        Activity howTo = Robolectric.setupActivity(HowToUseActivity.class);
        assertTrue(texts(howTo.getWindow().getDecorView()).contains(howTo.getString(R.string.how_to_use)));
        // Back from HowToUseActivity starts MainActivity.
        howTo.onBackPressed();
        assertEquals("MainActivity", next(howTo));
    }

    /**
     * Collects the text of every TextView under the view, depth first, each followed by a newline;
     * hidden and empty views are included, so a window's text can be searched with contains().
     */
    static String texts(android.view.View view) {
        StringBuilder found = new StringBuilder();
        if (view instanceof TextView) {
            found.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found.toString();
    }
}

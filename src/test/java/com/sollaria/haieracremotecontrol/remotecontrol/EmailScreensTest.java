/*
 * Covers two screens that end in an e-mail. A brand with no IR codes leads to the model-name form,
 * and a missing emitter turns the power key into a hand-over to DontHaveIr, whose back button
 * leads to the rating prompt. Each test clicks e-mail after registering a mail app through
 * Haier.mailApp; the first test also clicks once before, to see the toast shown when nothing
 * handles mailto. The second test moves the looper clock between back presses and reads each
 * dialog that appears as the latest one.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** Jobs 8 and 9: sending the model name by e-mail, and the no-IR-emitter screen with its rating prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class EmailScreensTest {
    @Test
    public void aBrandWithoutCodesAsksForTheModelByEmail() throws Exception {
        // Set inside the test rather than in a @Before, since the other test needs no emitter.
        ShadowConsumerIr.reset(true);
        // Ad setting 3 is the one this walk runs with.
        prefs("Ads").edit().putInt("nmmber", 3).commit();
        Activity ac = start(RemoteACList.class, new Intent());
        tap((ListView) ac.findViewById(R.id.list_product), 7); // LG: in no table and not in Firebase
        // Two hops: the list starts one screen and that screen starts the form; follow asserts
        // each hop started something.
        Activity form = follow(follow(ac));
        assertEquals(SendDeviceModelName.class, form.getClass());
        ((EditText) form.findViewById(R.id.modelNo)).setText("LG-123");
        // This first click comes before any mail handler is registered, so the no-e-mail toast is
        // what it yields.
        form.findViewById(R.id.email).performClick();
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        mailApp(form.getString(R.string.email));
        form.findViewById(R.id.email).performClick();
        // The started intent is a chooser wrapping the mail intent in EXTRA_INTENT; the
        // scheme-specific part of its mailto data is the address.
        Intent mail = started(form).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(form.getString(R.string.email), mail.getData().getSchemeSpecificPart());
        // The body ends with the typed model after the "Tv Model : " label.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Tv Model : LG-123"));
    }

    @Test
    public void withoutAnEmitterPowerOpensDontHaveIrWhoseBackAsksForARating() throws Exception {
        // reset(false): no emitter, so the power key must transmit nothing.
        ShadowConsumerIr.reset(false);
        SQLiteDatabase db = db();
        // One local Haier TV power row so LocalPowerActivity builds a page here instead of handing
        // straight over to the next screen.
        addKey(db, "Haier TV 1", "Power", "Haier", "TV", "38000", POWER);
        db.close();
        LocalPowerActivity test = start(LocalPowerActivity.class, new Intent()
                .putExtra("STRING_I_NEED", "Haier").putExtra("STRING_I_NEED_FOR_DEVICES", "TV"));
        page(test, 0).findViewById(R.id.power).performClick();
        // No pattern was recorded, so the click started DontHaveIr without transmitting.
        assertTrue(ShadowConsumerIr.patterns.isEmpty());
        Activity noIr = follow(test);
        assertEquals(DontHaveIr.class, noIr.getClass());
        mailApp(noIr.getString(R.string.donothaveiremail));
        noIr.findViewById(R.id.email).performClick();
        assertEquals(Intent.ACTION_SENDTO, ((Intent) started(noIr).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        noIr.onBackPressed(); // the first back only counts a launch (TwoStageRate asks from the 2nd)
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Moves the main looper clock 20 seconds before the second back press.
        idle(20000);
        noIr.onBackPressed();
        idle(0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        RatingBar stars = find(prompt.getWindow().getDecorView(), RatingBar.class);
        // One D-pad right press on the bar sets it from zero to one star.
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog(); // one star: the feedback dialog
        find(feedback.getWindow().getDecorView(), EditText.class).setText("It did not work");
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The typed feedback comes back as the latest toast once the looper has run.
        assertEquals("It did not work", ShadowToast.getTextOfLatestToast());
        // A back press after the rating dialogs starts MainActivity.
        noIr.onBackPressed();
        assertEquals(MainActivity.class.getName(), target(started(noIr)));
    }
}

package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the haier tests: follow the app from screen to screen, tap its views, seed its DB. */
public final class Haier {
    static final String POWER = "340, 170, 21, 63, 21, 3812";

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The intent the activity sent last (earlier ones are dropped), or null. */
    static Intent started(Activity from) {
        Intent last = shadowOf(from).getNextStartedActivity(); // Robolectric hands out the newest first
        while (shadowOf(from).getNextStartedActivity() != null) {
            continue;
        }
        return last;
    }

    /** Builds the activity the given one started last, from the intent the app sent. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = started(from);
        assertNotNull("nothing started by " + from.getClass().getSimpleName(), next);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static String target(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Gives the phone an e-mail app for mailto:{@code to}. */
    public static void mailApp(String to) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "mail";
        info.activityInfo.name = "mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null)), info);
    }

    /** Whether a dialog was hidden but never dismissed, so its window outlives its screen. */
    public static boolean dialogLeftHidden() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() && !shadowOf(dialog).hasBeenDismissed()) {
                return true;
            }
        }
        return false;
    }

    /** The first view under root whose text holds {@code text}, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The view of page {@code position} of the activity's vpPager (FragmentPagerAdapter's fragment tag). */
    static View page(FragmentActivity activity, int position) {
        return page(activity, R.id.vpPager, position);
    }

    static View page(FragmentActivity activity, int pagerId, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    static SQLiteDatabase db() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Adds rows to table remote: key name, frequency and pattern for remote {@code title}. */
    static void addKey(SQLiteDatabase db, String title, String key, String brand, String device, String frequency, String pattern) {
        ContentValues row = new ContentValues();
        row.put("fragment", title);
        row.put("button_fragment", key);
        row.put("device", device);
        row.put("brand", brand);
        row.put("frequency", frequency);
        row.put("main_frame", pattern);
        db.insert("remote", null, row);
    }

    static void saveRemote(SQLiteDatabase db, String title, String device) {
        ContentValues row = new ContentValues();
        row.put("remote_fragment", title);
        row.put("device", device);
        db.insert("fragment_menu_name", null, row);
    }
}

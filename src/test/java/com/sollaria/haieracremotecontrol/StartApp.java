/*
 * Starts the chosen variant's SplashActivity by class name, then walks up to ten screens: each
 * gets five seconds of looper time, its visible texts are printed, and the next activity is built
 * from the intent it started. The walk stops early when nothing is started or the intent names no
 * component, as with a chooser. It then prints every recorded IR transmit and draws the last
 * screen's window into a PNG under target.
 */
package com.sollaria.haieracremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the test run): runs a variant's launcher activity under Robolectric,
 * lets its timers run, follows each activity the app starts and prints each screen reached.
 * -Dvariant=haier|carrier|samsung picks the variant, -Dir=on|off gives the host an IR emitter or not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String variant = System.getProperty("variant", "haier");
        // Any ir value other than "off", including none, reports an emitter.
        ShadowConsumerIr.reset(!"off".equals(System.getProperty("ir", "on")));
        // The variant is spliced into the activity's package, so "carrier" resolves to
        // com.sollaria.carrieracremotecontrol.remotecontrol.SplashActivity, while the intent's
        // package name stays fixed.
        Intent intent = new Intent().setClassName("com.sollaria.haieracremotecontrol",
                "com.sollaria." + variant + "acremotecontrol.remotecontrol.SplashActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // The cap of ten ends a chain of screens that keep starting one another.
        for (int screens = 0; screens < 10; screens++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            System.out.println("SCREEN " + activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView()));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < ShadowConsumerIr.patterns.size(); i++) {
            System.out.println("SENT " + ShadowConsumerIr.frequencies.get(i) + " Hz " + Arrays.toString(ShadowConsumerIr.patterns.get(i)));
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the window has zero width or height, so the last screen must
        // have been laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start-" + variant + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }

    /**
     * Unlike StartTest.texts, keeps only shown views with non-empty text, each wrapped in
     * brackets.
     */
    private static String texts(View view) {
        StringBuilder found = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found.toString();
    }
}

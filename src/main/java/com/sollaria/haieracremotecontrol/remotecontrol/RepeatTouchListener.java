/*
 * Turns a held touch into repeated clicks: one click on press, another after the initial delay,
 * then one every interval until release or cancel. A single Runnable posted on a Handler carries
 * the repeats.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

//this class handles all the buttons long press touch
public class RepeatTouchListener implements View.OnTouchListener {
    private int initialDelay;
    private final int interval;
    private final View.OnClickListener listener;
    private View view;
    /**
     * Created without a Looper, so it posts to the thread that builds the listener, which must
     * have one.
     */
    private Handler handler = new Handler();
    private Runnable repeater = new Runnable() {
        public void run() {
            if (view.isEnabled()) { //for repeating the button click like volume up
                // The next run is posted before clicking; with delay 400 and interval 100, a 650
                // ms hold clicks at 0, 400, 500 and 600 ms.
                handler.postDelayed(this, interval);
                listener.onClick(view);
            } else {
                // A button disabled mid-hold ends the repeating and clears its pressed state.
                handler.removeCallbacks(repeater);
                view.setPressed(false);
                view = null;
            }
        }
    };

    //repeats the click if button is pressed long
    RepeatTouchListener(int delay1, int interval1, View.OnClickListener listener1) {
        if (listener1 == null)
            throw new IllegalArgumentException("null runnable");
        if (delay1 < 0 || interval1 < 0)
            throw new IllegalArgumentException("negative interval");
        initialDelay = delay1;
        interval = interval1;
        listener = listener1;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing any pending run first means a new press never leaves two repeat chains
                // running.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelay);
                view = v;
                view.setPressed(true);
                listener.onClick(v);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:  //this is for releasing the moving like volume up or channel up
                handler.removeCallbacks(repeater);
                v.setPressed(false);
                view = null;
                return true;
        }
        return false;
    }
}

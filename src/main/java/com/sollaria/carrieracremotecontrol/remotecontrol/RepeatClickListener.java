/*
 * Turns a press-and-hold on a View into repeated clicks. ACTION_DOWN fires one click at once and
 * schedules repeatRunnable after initialDelay. The runnable then re-posts itself every
 * repeatInterval ms and clicks again while the view stays enabled. ACTION_UP or ACTION_CANCEL
 * removes the pending runnable and clears pressedView. That field carries the pressed view from
 * onTouch to the runnable between touch events.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatClickListener implements View.OnTouchListener {


    private final int repeatInterval;
    private int initialDelay;
    private final View.OnClickListener clickListener;
    private Handler handler = new Handler();
    private View pressedView;

    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted before the click, so the interval counts from the start of
            // this tick. A disabled view ends the cycle and releases the pressed state.
            if (pressedView.isEnabled()) {
                handler.postDelayed(this, repeatInterval);
                clickListener.onClick(pressedView);
            } else {

                handler.removeCallbacks(repeatRunnable);
                pressedView.setPressed(false);
                pressedView = null;
            }

        }

    };


    /**
     * @param initialDelay           The delay in millisec before the first repeat-click is executed
     * @param repeatInterval         The interval in millisec in which the repeat-clicks should be executed
     * @param clickListener          The OnClickListener, which will be executed
     *                               every defined millisec while the View is pressed.
     */
    RepeatClickListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
        if (clickListener == null) throw new IllegalArgumentException("null runnable");
        // Zero values are accepted, which makes the repeats fire back to back. Only negative
        // values and a null listener are rejected.
        if (initialDelay < 0 || repeatInterval < 0)
            throw new IllegalArgumentException("negative interval");
        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // removeCallbacks drops every pending copy of the runnable, so a second
                // ACTION_DOWN without an UP still leaves only one scheduled.
                handler.removeCallbacks(repeatRunnable);
                // With initialDelay 400 and repeatInterval 100, clicks fire at 0, 400, 500, 600 ms
                // and so on until release.
                handler.postDelayed(repeatRunnable, initialDelay);
                pressedView = v;
                pressedView.setPressed(true);
                clickListener.onClick(v);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                v.setPressed(false);
                pressedView = null;

                return true;
        }
        // Other actions, such as ACTION_MOVE, are reported as not handled.
        return false;
    }
}

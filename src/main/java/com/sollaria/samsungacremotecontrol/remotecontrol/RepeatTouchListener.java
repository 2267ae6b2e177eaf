/*
 * Turns a held touch into repeated clicks. ACTION_DOWN fires one click at once and schedules
 * repeatRunnable after initialDelay. The runnable then re-posts itself every interval milliseconds
 * for as long as the view stays enabled. UP or CANCEL removes the pending runnable and clears the
 * pressed state. pressedView is the state shared between onTouch and the runnable, and the
 * runnable relies on it being set by DOWN.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public class RepeatTouchListener implements View.OnTouchListener{
    private final int interval;
    private int initialDelay;
    private final View.OnClickListener clickListener;
    private Handler handler = new Handler();
    private View pressedView;

    private Runnable repeatRunnable = new Runnable() {
        public void run() {
            // The next run is posted before onClick is called, so the time a click takes does not
            // delay the schedule. If the view becomes disabled during the hold, the repeat stops
            // and the press is released.
            if (pressedView.isEnabled()) {
                handler.postDelayed(this, interval);
                clickListener.onClick(pressedView);
            } else {
                handler.removeCallbacks(repeatRunnable);
                pressedView.setPressed(false);
                pressedView = null;
            }
        }
    };

    RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener) {
        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        if (initialDelay < 0 || interval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing any pending run first keeps a second DOWN, arriving without an UP, from
                // starting a second chain alongside the first.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, this.initialDelay);
                this.pressedView = view;
                this.pressedView.setPressed(true);

                clickListener.onClick(view);

                // Returning true consumes the gesture, so the later UP or CANCEL events of the
                // same touch are delivered to this listener.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                if (this.pressedView != null)
                    this.pressedView.setPressed(false);
                this.pressedView = null;
                return true;
        }
        // Other actions, such as MOVE, are not consumed and leave the repeat schedule running.
        return false;
    }
}

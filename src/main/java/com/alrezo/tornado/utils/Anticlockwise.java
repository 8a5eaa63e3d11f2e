/*
 * Counts whole seconds down to zero on a Chronometer's ticks. Each tick recomputes the remaining
 * time from the time elapsed since the base, instead of decrementing, so a late tick adds no
 * drift. initTime sets mSeconds, onResume copies it into mStartSeconds and resets the base, and
 * the tick listener updates mSeconds and stops at zero.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * A countdown shown as "HH:MM:SS": initTime sets the seconds left, onResume starts counting down, onPause
 * stops it, and the listener hears when zero is reached.
 */
public class Anticlockwise extends Chronometer {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private long mSeconds;
    private long mStartSeconds;
    private OnTimeCompleteListener mListener;

    public Anticlockwise(Context context) {
        this(context, null);
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(chronometer -> {
            // Example: starting from 90 with the base set 30.7 seconds ago, integer division gives
            // 30, so 60 remain. The max keeps a late tick from going below zero.
            mSeconds = Math.max(0, mStartSeconds - (SystemClock.elapsedRealtime() - getBase()) / 1000);
            if (mSeconds <= 0) {
                setText(format(0));
                stop();
                if (mListener != null) mListener.onTimeComplete();
                return;
            }
            setText(format(mSeconds));
        });
    }

    public void initTime(long seconds) {
        mSeconds = Math.max(0, seconds);
        setText(format(mSeconds));
    }

    public void onResume() {
        // Taking this snapshot lets a pause and resume carry on from the last ticked value,
        // because the base is reset to now.
        mStartSeconds = mSeconds;
        setBase(SystemClock.elapsedRealtime());
        start();
    }

    /** Stops counting; the seconds left stay as they are. */
    public void onPause() {
        stop();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    private static String format(long seconds) {
        // Hours do not wrap at 24. For example, 3725 seconds gives 01:02:05.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}

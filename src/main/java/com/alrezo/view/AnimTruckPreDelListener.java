/*
 * Callback pair that reports whether a pre-delete step succeeded or failed.
 */
package com.alrezo.view;

public interface AnimTruckPreDelListener {
    void onPreDelSuccess();

    void onPreDelFailure();
}

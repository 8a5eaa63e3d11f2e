/*
 * Callback pair that reports whether a pre-add step succeeded or failed.
 */
package com.alrezo.view;

public interface AnimTruckPreAddListener {
    void onPreAddSuccess();

    void onPreAddFailure();
}

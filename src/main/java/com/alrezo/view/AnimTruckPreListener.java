/*
 * Notified by AnimTruckButton just before its add or delete action runs.
 */
package com.alrezo.view;

public interface AnimTruckPreListener {
    void onPreAddClick();

    void onPreDelClick();
}

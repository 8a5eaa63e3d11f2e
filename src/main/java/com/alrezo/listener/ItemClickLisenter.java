/*
 * Callback for a tap or a long press on the item at a position.
 */
package com.alrezo.listener;

public interface ItemClickLisenter {
    void onItemClick(int position);
    void onItemLongClick(int position);
}

/*
 * Single-method callback for a click on the item at a position.
 */
package com.alrezo.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

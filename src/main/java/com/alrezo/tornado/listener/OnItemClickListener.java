/*
 * Single-method callback that receives only the position of a clicked item.
 */
package com.alrezo.tornado.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

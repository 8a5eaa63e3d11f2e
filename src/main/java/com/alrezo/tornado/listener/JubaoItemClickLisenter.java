/*
 * Callback contract for click, long-click and a per-item cancel action, each by position.
 */
package com.alrezo.tornado.listener;

public interface JubaoItemClickLisenter {
    void onItemClick(int position);

    void onItemLongClick(int position);

    void onItemCancel_Jubao_Click(int position);
}

/*
 * Position callbacks for a tap, a long press, and cancelling a Jubao.
 */
package com.alrezo.listener;

public interface JubaoItemClickLisenter {
    void onItemClick(int position);
    void onItemLongClick(int position);

    void onItemCancel_Jubao_Click(int position);
}

/*
 * Callback contract: click and long-click by position, plus a data-changed notice.
 */
package com.alrezo.tornado.listener;

public interface ItemClickLisenter {
    void onItemClick(int position);

    void onItemLongClick(int position);
    void onDataChanged();
}

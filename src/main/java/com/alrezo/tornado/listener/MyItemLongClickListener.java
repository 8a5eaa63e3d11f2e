/*
 * Single-method callback that reports a long-pressed item view together with its list position.
 */
package com.alrezo.tornado.listener;

import android.view.View;

public interface MyItemLongClickListener {
    /*
     * 参数说明：
     * view：被点击的item
     * position：被点击的item的位置
     */
    void onItemLongClick(View view, int position);
}

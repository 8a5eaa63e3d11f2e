/*
 * Long-press callback that receives the pressed view and its position.
 */
package com.alrezo.listener;

import android.view.View;

public interface MyItemLongClickListener {
    public void onItemLongClick(View view, int postion);
}

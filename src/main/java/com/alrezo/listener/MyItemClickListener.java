/*
 * Click callback that receives the clicked view and its position.
 */
package com.alrezo.listener;

import android.view.View;

public interface MyItemClickListener {
    public void onItemClick(View view, int postion);
}

package com.alrezo.tornado.listener;

import android.view.View;

/**
 * Click callback that passes the clicked View as well as its position.
 */
public interface MyItemClickListener {

    /**
     * 接口，交给调用RecyclerView.Adapter的类或者Activity等去实现
     *
     * @param view     被点击的View
     * @param position 点击的View的位置
     */
    void onItemClick(View view, int position);
}

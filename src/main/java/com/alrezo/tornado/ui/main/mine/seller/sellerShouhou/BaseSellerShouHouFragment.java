package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.ui.base.BaseFragment;

/**
 * One list of the seller's after-sale screen; the hosting activity loads the pages and hands each
 * one to {@link #onNotiftDataChange}. The list pulls to refresh, loads more at its end and reacts
 * to taps and long presses on its rows.
 */
public abstract class BaseSellerShouHouFragment<T> extends BaseFragment
        implements XRecyclerView.LoadingListener, ItemClickLisenter {

    /**
     * A loaded page, or null when loading failed.
     */
    public abstract void onNotiftDataChange(T t);
}

package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.ShouHouManagerAdapter.ShouhouListBuyerAdapter;
import com.alrezo.tornado.ui.base.BaseFragment;

/**
 * One list of the buyer's after-sale screen; {@link BuyerShouhouActivity} loads the pages and
 * hands each one to {@link #onNotiftDataChange}. The list pulls to refresh, loads more at its end
 * and opens an order or its shop on a tap.
 */
public abstract class BaseShouHouFragment<T> extends BaseFragment
        implements XRecyclerView.LoadingListener, ShouhouListBuyerAdapter.ClickLisenter {

    /**
     * A loaded page, or null when loading failed.
     */
    public abstract void onNotiftDataChange(T t);
}

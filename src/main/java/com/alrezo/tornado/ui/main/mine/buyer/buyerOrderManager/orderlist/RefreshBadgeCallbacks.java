/*
 * Fragment callback contract, typed by a BaseAbsModel subclass, through which fetched order list
 * data is passed upward.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

public interface RefreshBadgeCallbacks<T extends BaseAbsModel> extends FragmentCallbacks {

    /**获取到最新的单据数据后刷新小红点*/
    void onRefreshBadge(T orderListModel);
}

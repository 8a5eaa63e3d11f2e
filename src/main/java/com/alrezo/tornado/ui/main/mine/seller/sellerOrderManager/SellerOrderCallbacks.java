/*
 * Extends FragmentCallbacks with two host hooks: refreshing badges from a MerchantStatisticsModel
 * and switching sale type.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager;

import com.alrezo.tornado.model.bean.MerchantStatisticsModel;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

public interface SellerOrderCallbacks extends FragmentCallbacks{
    void onRefreshBadge(MerchantStatisticsModel model);

    void onWantSwitchSaleType();
}

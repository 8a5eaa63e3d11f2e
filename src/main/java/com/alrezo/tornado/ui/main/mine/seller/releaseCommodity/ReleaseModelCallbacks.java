/*
 * Callbacks that host the commodity release steps: validation results by position, the detail and
 * default express ids it supplies, recommend and wholesale flags, and dialog-driven scroll
 * blocking.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import com.alrezo.tornado.ui.base.FragmentCallbacks;

public interface ReleaseModelCallbacks extends FragmentCallbacks {
    void onCheckValidFailure(int position);

    int onGetCommodityDetailKeyId();

    void onCheckValidSuccess(int position);

    int onGetDefaultExpressId();

    void setRecommended(int position, boolean isChecked);
    /**
     * 做一些批发操作后回调
     * @param isContainWholesale 是零售还是批发
     */
    void onCheckContainWholesale(int position, boolean isContainWholesale);


    /**
     * 弹出dialog时滚动应该停止，用来阻止滑动
     */
    void onSpecificationDialogShow(boolean isShowing);
}

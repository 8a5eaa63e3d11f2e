/*
 * Three order-list queries share the OrderListModel type but report success and failure
 * separately.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ShouHouManager.OrderListModel;

public interface CustomerUserView extends BaseView {
    void getTuihuoTuiKuanDataSuccess(OrderListModel model);

    void getTuihuoTuiKuanDataFail(String msg);

    void getTuikuanDataSuccess(OrderListModel model);
    void getTuikuanDataFail(String msg);

    /**
     * The lower-case huanhuo in these two names differs from the casing of the other pairs.
     */
    void gethuanhuoDataSuccess(OrderListModel model);

    void gethuanhuoDataFail(String msg);

}

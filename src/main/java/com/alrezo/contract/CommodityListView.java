/*
 * Delivers a CommodityBean0 on success or a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CommodityBean0;

public interface CommodityListView extends BaseView {
    void getCommodityListSuccess(CommodityBean0 model);
    void getCommodityListFail(String msg);
}

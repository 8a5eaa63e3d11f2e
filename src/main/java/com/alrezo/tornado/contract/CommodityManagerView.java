/*
 * Success delivers a CommodityBean0, the same model CommodityListView uses, and failure delivers a
 * message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CommodityBean0;

//店铺商品管理
public interface CommodityManagerView extends BaseView {
    void getCommodityManagerDataSuccess(CommodityBean0 list);

    void getCommodityManagerDateFail(String msg);
}

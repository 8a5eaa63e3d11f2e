/*
 * Success delivers a CommodityBean0 to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CommodityBean0;

//店铺搜索商品
public interface CommodityListView extends BaseView {
    void getCommodityListSuccess(CommodityBean0 list);

    void getCommodityListFail(String msg);
}

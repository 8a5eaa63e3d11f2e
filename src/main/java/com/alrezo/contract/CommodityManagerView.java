/*
 * Shares CommodityBean0 with CommodityListView; the failure method is spelled
 * getCommodityManagerDateFail.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CommodityBean0;

public interface CommodityManagerView extends BaseView{

    void getCommodityManagerDataSuccess(CommodityBean0  model);
    void getCommodityManagerDateFail(String msg);
}

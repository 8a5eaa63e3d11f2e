/*
 * Wraps a list of merged orders together with a statistics object for the same payload. Both
 * fields start null and are only filled by their setters, so callers see null when either part was
 * never set.
 */
package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.MerchantStatisticsModel;

import java.util.List;

public class MergeOrderListContentModel extends BaseAbsModel {


    private MerchantStatisticsModel dataNum;

    public void setDataNum(MerchantStatisticsModel dataNum) {
        this.dataNum = dataNum;
    }

    public MerchantStatisticsModel getDataNum() {
        return dataNum;
    }


    private List<MergeShoppingValueModel> data;

    public void setData(List<MergeShoppingValueModel> data) {
        this.data = data;
    }

    public List<MergeShoppingValueModel> getData() {
        return data;
    }
}

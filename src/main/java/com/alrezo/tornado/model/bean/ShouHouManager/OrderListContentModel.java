/*
 * Holds a statistics object and a list of order entries for one payload. toString embeds both
 * through their own toString, so its output depends on MerchantStatisticsModel and
 * OrderListContentDataModel, and it prints null for either one when unset.
 */
package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.bean.MerchantStatisticsModel;

import java.io.Serializable;
import java.util.List;

public class OrderListContentModel implements Serializable {

    private MerchantStatisticsModel dataNum;

    public void setDataNum(MerchantStatisticsModel dataNum) {
        this.dataNum = dataNum;
    }

    public MerchantStatisticsModel getDataNum() {
        return dataNum;
    }


    private List<OrderListContentDataModel> data;

    public void setData(List<OrderListContentDataModel> data) {
        this.data = data;
    }

    public List<OrderListContentDataModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "OrderListContentModel{" +
                "dataNum=" + dataNum +
                ", data=" + data +
                '}';
    }
}

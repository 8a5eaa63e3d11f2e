/*
 * Pairs one OrderListContentDataNumModel summary of counts with a list of
 * OrderListContentDataModel rows, both stored and returned by reference.
 */
package com.alrezo.model.bean.ShouHouManager;

import java.io.Serializable;
import java.util.List;

public class OrderListContentModel implements Serializable{
    private OrderListContentDataNumModel dataNum;
    private List<OrderListContentDataModel> data;

    public void setDataNum(OrderListContentDataNumModel dataNum) {
        this.dataNum = dataNum;
    }

    public OrderListContentDataNumModel getDataNum() {
        return dataNum;
    }

    public void setData(List<OrderListContentDataModel> data) {
        this.data = data;
    }

    public List<OrderListContentDataModel> getData() {
        return data;
    }

    /**
     * A null dataNum or data prints as the text null through string concatenation. Otherwise the
     * nested toString methods decide the output, and the list's own toString determines how the
     * rows appear.
     */
    @Override
    public String toString() {
        return "OrderListContentModel{" +
                "dataNum=" + dataNum +
                ", data=" + data +
                '}';
    }
}

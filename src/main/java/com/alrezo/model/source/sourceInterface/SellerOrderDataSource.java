/*
 * Declares one paged, time-bounded order query whose OrderListModel, or a failure message, is
 * handed to the nested callback instead of being returned.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ShouHouManager.OrderListModel;

public interface SellerOrderDataSource {


    void getSellerOrderData(int type,String startTime,String endTime,int currentPageIndex,SellerOrderDataCallback callback);


    interface SellerOrderDataCallback {

        void onDataLoaded(OrderListModel loadedMerchantListModel);

        void onDataNotAvailable(String msg);
    }

}

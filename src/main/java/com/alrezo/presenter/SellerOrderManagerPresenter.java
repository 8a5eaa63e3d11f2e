/*
 * Fetches one page of a seller's order list from RemoteSellerOrderDataSource, filtered by sale
 * type, state string and keywords, and reports to the SellerOrderManagerView. detachPresenter
 * clears the view reference and each callback checks it first, so replies that arrive after
 * detaching never reach the view. A loaded OrderListModel goes whole to getSellerDataSuccess only
 * when its result is "success". Otherwise its error text, or the source's error string, goes to
 * getSellerDataFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SellerOrderManagerView;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.source.remoteSource.RemoteSellerOrderDataSource;
import com.alrezo.model.source.sourceInterface.SellerOrderDataSource;

/**
 * 商家的订单管理的Presenter
 */

public class SellerOrderManagerPresenter extends BasePresenter<SellerOrderManagerView> {

    private SellerOrderManagerView sellerOrderManagerView;
    private RemoteSellerOrderDataSource remoteSellerOrderDataSource;

    public SellerOrderManagerPresenter(SellerOrderManagerView sellerOrderManagerView) {
        this.sellerOrderManagerView = sellerOrderManagerView;
        attachPresenter(this.sellerOrderManagerView);
        remoteSellerOrderDataSource = new RemoteSellerOrderDataSource();
    }

    /**
     * 获取商家订单数据
     * @param saleType
     * @param states
     * @param keyWords
     * @param page
     */
    public void getSellerOrderData(int saleType,String states,String keyWords,int page){
        remoteSellerOrderDataSource.getSellerOrderData(saleType, states, keyWords, page, new SellerOrderDataSource.SellerOrderDataCallback() {
            @Override
            public void onDataLoaded(OrderListModel orderListModel) {
                // This branch is empty, so a detached presenter drops the loaded data without any
                // call.
                if(sellerOrderManagerView==null){
                }else {
                    if(orderListModel.getResult().equals("success")){
                        sellerOrderManagerView.getSellerDataSuccess(orderListModel);
                    }else {
                        sellerOrderManagerView.getSellerDataFail(orderListModel.getError());
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String error) {
                if(sellerOrderManagerView!=null){
                    sellerOrderManagerView.getSellerDataFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        sellerOrderManagerView=null;
    }
}

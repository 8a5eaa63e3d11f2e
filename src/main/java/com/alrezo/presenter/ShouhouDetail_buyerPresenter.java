/*
 * Requests a buyer's after-sales detail for one order from a remote source and hands the outcome
 * to the view kept in a field. The constructor stores the view, passes it to attachPresenter and
 * creates the source, so getshouhouDetail_buyerView can be called any time after construction.
 * Replies flow through an anonymous callback that sends them to the view's success or fail hook,
 * and detachPresenter nulls the field so later replies are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ShouhouDetail_buyerView;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.model.source.remoteSource.RemoteShouHouDetailSource;
import com.alrezo.model.source.sourceInterface.ShouHouDetailSource;

/**
 * 类描述：买家售后详情的Presenter
 */
public class ShouhouDetail_buyerPresenter extends BasePresenter<ShouhouDetail_buyerView>{
    /**
     * Nulled by detachPresenter, and each callback checks it before touching the view.
     */
    private ShouhouDetail_buyerView shouhouDetail_buyerView;
    private RemoteShouHouDetailSource remoteShouHouDetailApiSource;
    public ShouhouDetail_buyerPresenter(ShouhouDetail_buyerView shouhouDetail_buyerView){
        this.shouhouDetail_buyerView=shouhouDetail_buyerView;
        attachPresenter(this.shouhouDetail_buyerView);
        remoteShouHouDetailApiSource=new RemoteShouHouDetailSource();
    }
    public void getshouhouDetail_buyerView(String orderNo){
        remoteShouHouDetailApiSource.getShouHouDetail(orderNo, new ShouHouDetailSource.ShouHouDetailRemoteCallback() {
            @Override
            public void onShouHouLoaded(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
                if (shouhouDetail_buyerView!=null) {
                    if (shouhouDetailBuyerModel.getResult().equals("success")) {
                        shouhouDetail_buyerView.getShouhouDetail_buyerSuccess(shouhouDetailBuyerModel);
                    } else {
                        shouhouDetail_buyerView.getShouhouDetail_buyerFail(shouhouDetailBuyerModel.getError());
                    }
                }
            }

            @Override
            public void onShouHouNotAvailable(String error) {
                if (shouhouDetail_buyerView!=null){
                    shouhouDetail_buyerView.getShouhouDetail_buyerFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        shouhouDetail_buyerView=null;
    }
}
